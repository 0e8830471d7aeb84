/*
 * One BroadcastReceiver whose behaviour is picked by type at construction, with value holding the
 * object each branch acts on. Branches 0, 2, 3 and 4 react to package removal by dropping the
 * removed package from a screen's list and refreshing it. Type 1 waits for connectivity to start a
 * messaging sync once and then unregisters itself. Type 5 forwards to a listener, and other types
 * route measurement trigger broadcasts to a worker. registerConnectivityReceiver registers the
 * type-1 variant.
 */
package app.scan;

import sync.BackgroundSync;

import tasks.TaskRunnable;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.Log;

import velratec.hackerspywareremoval.admin.DeviceAdminActivity;
import velratec.hackerspywareremoval.appmanager.AppManagerActivity;
import velratec.hackerspywareremoval.appmanager.InstalledAppsFragment;
import velratec.hackerspywareremoval.hiddenapps.HiddenAppsActivity;
import velratec.hackerspywareremoval.oblavia.OblaViaActivity;

import app.items.SelectableItem;

import app.oblavia.ui.UnsafeAppItem;

import com.google.android.gms.internal.measurement.PhenotypeFlags;
import com.google.firebase.messaging.FirebaseMessaging;

import listener.BroadcastListener;

import measurement.MeasurementFlags;
import measurement.MeasurementLogger;
import measurement.MeasurementService;
import measurement.WorkerScheduler;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One receiver class serves several screens. type decides both the branch and the class value must
 * hold. 0 is DeviceAdminActivity, 1 BackgroundSync, 2 AppManagerActivity, 3 HiddenAppsActivity, 4
 * OblaViaActivity, 5 BroadcastListener, and any other value MeasurementService. A mismatched
 * pair fails with a ClassCastException.
 */
public final class ActionReceiver extends BroadcastReceiver {
    /**
     * The no-argument constructor sets 1 and the MeasurementService constructor sets 6.
     */
    public final int type;
    /**
     * Not final because the type-1 branch clears it after the sync starts, so later broadcasts to
     * that branch do nothing.
     */
    public Object value;

    public ActionReceiver() {
        this.value = null;
        this.type = 1;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The branches handle null differently. 0 and 4 check context and intent through
        // Intrinsics, 2 and 3 read the intent directly, and the default branch logs a null intent.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // For PACKAGE_REMOVED the data Uri has the form "package:<name>", so its
                // scheme-specific part is the package name.
                if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.PACKAGE_REMOVED")) {
                    Uri data = intent.getData();
                    String packageName = data != null ? data.getEncodedSchemeSpecificPart() : null;
                    if (packageName != null) {
                        DeviceAdminActivity deviceAdminActivity = (DeviceAdminActivity) this.value;
                        // A linear search finds the first row with this package. Only that row is
                        // removed, and nothing happens when no row matches.
                        int index = -1;
                        int position = 0;
                        for (AdminAppItem adminAppItem : (List<AdminAppItem>) deviceAdminActivity.adapter.getItems()) {
                            if (adminAppItem.item.getAppPackage().equals(packageName)) {
                                index = position;
                                break;
                            }
                            position++;
                        }
                        if (index >= 0) {
                            deviceAdminActivity.adapter.removeItem(index);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                BackgroundSync sync = (BackgroundSync) this.value;
                // Work is done only once the device is connected; broadcasts received while
                // offline leave the receiver registered.
                if (sync != null && sync.isDeviceConnected()) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }
                    BackgroundSync currentSync = (BackgroundSync) this.value;
                    FirebaseMessaging firebaseMessaging = (FirebaseMessaging) currentSync.messaging;
                    firebaseMessaging.getClass();
                    // FirebaseMessaging.b gets the sync and 0L. The receiver is then unregistered
                    // from the same messaging.b it was registered on in
                    // registerConnectivityReceiver, and value is cleared so the branch runs once.
                    FirebaseMessaging.b(currentSync, 0L);
                    ((FirebaseMessaging) ((BackgroundSync) this.value).messaging).b.unregisterReceiver(this);
                    this.value = null;
                    return;
                }
                return;
            case 2:
                String action = intent.getAction();
                Uri data2 = intent.getData();
                if (action != null && data2 != null && action.equals("android.intent.action.PACKAGE_REMOVED")) {
                    final String packageName = data2.getEncodedSchemeSpecificPart();
                    // The apps list is locked while it is edited, and every matching row is
                    // removed, not only the first.
                    synchronized (((AppManagerActivity) this.value).apps) {
                        Iterator it = ((AppManagerActivity) this.value).apps.iterator();
                        while (it.hasNext()) {
                            if (((SelectableItem) it.next()).info.packageName.equals(packageName)) {
                                it.remove();
                            }
                        }
                        // Each fragment still attached rebuilds its list; detached fragments are
                        // skipped.
                        Iterator fragmentIterator = ((AppManagerActivity) this.value).fragments.values().iterator();
                        while (fragmentIterator.hasNext()) {
                            InstalledAppsFragment fragment = (InstalledAppsFragment) fragmentIterator.next();
                            if (fragment.isAdded()) {
                                fragment.refreshList();
                            }
                        }
                    }
                    return;
                }
                return;
            case 3:
                String action2 = intent.getAction();
                Uri data3 = intent.getData();
                if (action2 != null && data3 != null && action2.equals("android.intent.action.PACKAGE_REMOVED")) {
                    final String packageName = data3.getEncodedSchemeSpecificPart();
                    HiddenAppsActivity hiddenAppsActivity = (HiddenAppsActivity) this.value;
                    // All matching rows are removed, then the adapter is notified once for the
                    // whole change.
                    Iterator it = hiddenAppsActivity.apps.iterator();
                    while (it.hasNext()) {
                        if (((SelectableItem) it.next()).info.packageName.equals(packageName)) {
                            it.remove();
                        }
                    }
                    hiddenAppsActivity.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.PACKAGE_REMOVED")) {
                    Uri uri = intent.getData();
                    String removedPackage = uri != null ? uri.getEncodedSchemeSpecificPart() : null;
                    if (removedPackage != null) {
                        // This is the same first-match search as type 0, run over the unsafe-app
                        // source.
                        OblaViaActivity oblaViaActivity = (OblaViaActivity) this.value;
                        int index = -1;
                        int position = 0;
                        for (UnsafeAppItem unsafeItem : (List<UnsafeAppItem>) oblaViaActivity.appSource.getItems()) {
                            if (unsafeItem.app.getAppPackage().equals(removedPackage)) {
                                index = position;
                                break;
                            }
                            position++;
                        }
                        if (index >= 0) {
                            oblaViaActivity.appSource.removeItem(index);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Any broadcast is forwarded to the listener without inspecting the intent.
            case 5:
                ((BroadcastListener) this.value).onBroadcast();
                return;
            default:
                MeasurementService service = (MeasurementService) this.value;
                // A null intent, a null action and an unknown action are each logged as a warning
                // and ignored.
                if (intent == null) {
                    MeasurementLogger logger = service.logger;
                    MeasurementService.checkInitialized(logger);
                    logger.warning.log("App receiver called with null intent");
                    return;
                }
                String action3 = intent.getAction();
                if (action3 == null) {
                    MeasurementLogger logger = service.logger;
                    MeasurementService.checkInitialized(logger);
                    logger.warning.log("App receiver called with null action");
                    return;
                } else {
                    if (!action3.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                        MeasurementLogger logger = service.logger;
                        MeasurementService.checkInitialized(logger);
                        logger.warning.log("App receiver called with unknown action");
                        return;
                    }
                    // Flags are loaded before the config check, and work is posted only when
                    // appReceiverTriggers is enabled.
                    PhenotypeFlags.load();
                    if (service.config.isEnabled(null, MeasurementFlags.appReceiverTriggers)) {
                        MeasurementLogger logger = service.logger;
                        MeasurementService.checkInitialized(logger);
                        logger.debug.log("App receiver notified triggers are available");
                        WorkerScheduler scheduler = service.scheduler;
                        MeasurementService.checkInitialized(scheduler);
                        // The task is posted to the scheduler rather than run inline; its kind and
                        // target are set before posting.
                        TaskRunnable task = new TaskRunnable(18);
                        task.target = service;
                        scheduler.post(task);
                        return;
                    }
                    return;
                }
        }
    }

    /**
     * Type 6 has no case of its own, so it takes the default measurement branch.
     */
    public ActionReceiver(MeasurementService service) {
        this.type = 6;
        this.value = service;
    }

    /**
     * Nothing here ties value to type; the cast happens in onReceive on the first broadcast.
     */
    public ActionReceiver(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Valid only for type 1, where value must be a BackgroundSync. The receiver then listens for
     * CONNECTIVITY_CHANGE until the sync branch unregisters it.
     */
    public void registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        ((FirebaseMessaging) ((BackgroundSync) this.value).messaging).b.registerReceiver(this, intentFilter);
    }
}
