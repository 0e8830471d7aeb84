// Stand-in for firebase-messaging's SyncTask (not part of this build): the token sync that
// ActionReceiver type 1 restarts once the device is online again. The sync itself is Firebase's.
package sync;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.messaging.FirebaseMessaging;

public abstract class BackgroundSync implements Runnable {
    public FirebaseMessaging messaging;

    public boolean isDeviceConnected() {
        ConnectivityManager manager = (ConnectivityManager) messaging.b.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        return network != null && network.isConnected();
    }
}
