/*
 * A thin wrapper over one Context. It provides package-manager lookups, a check of whether the
 * binder caller is an instant app, and access to the measurement service's logger. The logger is
 * passed through checkInitialized before it is used.
 */
package app.util;

import java.util.Objects;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import measurement.MeasurementService;
import measurement.MeasurementLogger;

public final class PackageQueries
{
    public final Context context;
    
    /**
     * Mode 1 rejects a null context at once. Any other mode stores the context as given, so a null
     * only fails at the first lookup.
     */
    public PackageQueries(final Context context, final int mode) {
        switch (mode) {
            case 1: {
                Objects.requireNonNull(context);
                this.context = context;
                return;
            }
            default: {
                this.context = context;
                return;
            }
        }
    }
    
    public final ApplicationInfo getApplicationInfo2(final String packageName, final int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }
    
    public final PackageInfo getPackageInfo2(final String packageName, final int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }
    
    /**
     * Meaningful inside a binder call; outside one, the calling uid is this process's own uid.
     */
    public final boolean isCallerInstantApp() {
        final int callingUid = Binder.getCallingUid();
        final int myUid = android.os.Process.myUid();
        final Context context = this.context;
        // A call from this app's own uid uses the cached check in AnimationUtils2. Other callers
        // are resolved through their package name, and a uid with no name counts as not instant.
        if (callingUid == myUid) {
            return AnimationUtils2.isInstantApp(context);
        }
        final String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
        return nameForUid != null && context.getPackageManager().isInstantApp(nameForUid);
    }
    
    /**
     * Gets the service instance for this context and requires it to be initialized before logging
     * the startup message.
     */
    public final void startMeasurementService() {
        final MeasurementLogger log = MeasurementService.getInstance(this.context, null, null).logger;
        MeasurementService.checkInitialized(log);
        log.verbose.log("Local AppMeasurementService is starting up");
    }
    
    public final MeasurementLogger getMeasurementLogger() {
        final MeasurementLogger log = MeasurementService.getInstance(this.context, null, null).logger;
        MeasurementService.checkInitialized(log);
        return log;
    }
}
