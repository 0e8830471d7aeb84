package client;

import com.google.android.gms.common.ConnectionResult;

/** Told when a Play services connection fails (BaseGmsClient.BaseOnConnectionFailedListener). */
public interface FailureCallback {
    /**
     * result holds the error code of the failed connection.
     */
    void onEvent(ConnectionResult result);
}
