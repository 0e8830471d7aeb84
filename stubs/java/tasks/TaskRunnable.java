// Stand-in for Play Services measurement's worker task (Firebase Analytics internals) that
// ActionReceiver type 6 posts when triggers are available; this build has no measurement backend.
package tasks;

import measurement.MeasurementService;

/**
 * Merged Runnable: what it runs depends on kind.
 * - kind 18 (ActionReceiver type 6, on the measurement worker): target = the MeasurementService
 *   told that triggers are available.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public Object target;

    public TaskRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 18: {
                // The triggers would go to the measurement backend, which this build does not have.
                MeasurementService service = (MeasurementService) target;
                MeasurementService.checkInitialized(service.logger);
                service.logger.debug.log("No measurement backend: available triggers are not uploaded");
                return;
            }
            default:
                return;
        }
    }
}
