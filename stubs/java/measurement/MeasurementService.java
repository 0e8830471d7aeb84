// Stand-in for Play Services measurement's service core (Firebase Analytics internals, which have no
// public API): the members ActionReceiver (type 6) and app.util.PackageQueries call. This build has
// no measurement backend.
package measurement;

import android.content.Context;

public final class MeasurementService {
    private static volatile MeasurementService instance;

    public final Context context;
    public final MeasurementLogger logger = new MeasurementLogger();
    public final MeasurementFlags config = new MeasurementFlags();
    public final WorkerScheduler scheduler = new WorkerScheduler();

    private MeasurementService(Context context) {
        this.context = context;
    }

    /** The one service of the process; the last two arguments (init parameters, start time) are unused here. */
    public static MeasurementService getInstance(Context context, Object parameters, Object startTime) {
        if (instance == null) {
            synchronized (MeasurementService.class) {
                if (instance == null) {
                    instance = new MeasurementService(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
