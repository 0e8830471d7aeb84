package camera;

import android.content.Intent;
import android.hardware.camera2.CameraManager;

import velratec.hackerspywareremoval.camblock.BlockerActivity;
import velratec.hackerspywareremoval.camblock.CameraBlockerService;

/**
 * Camera availability watcher of CameraBlockerService: when a camera becomes unavailable to this
 * app (another app opened it), the warning screen BlockerActivity comes up.
 */
public final class CameraCallback extends CameraManager.AvailabilityCallback {
    public final CameraBlockerService service;

    public CameraCallback(CameraBlockerService service) {
        this.service = service;
    }

    @Override
    public void onCameraUnavailable(String cameraId) {
        super.onCameraUnavailable(cameraId);
        Intent intent = new Intent(service, BlockerActivity.class);
        // A Service has no task to start an activity into. Without this flag, startActivity
        // throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(intent);
    }
}
