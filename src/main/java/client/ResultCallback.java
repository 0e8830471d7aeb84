package client;

import com.google.android.gms.common.ConnectionResult;

/** Told how binding to a Play services service went (BaseGmsClient.ConnectionProgressReportCallbacks). */
public interface ResultCallback {
    /**
     * Called on both success and failure, so check result.isSuccess().
     */
    void onResult(ConnectionResult result);
}
