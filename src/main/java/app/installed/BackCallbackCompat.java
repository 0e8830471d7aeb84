/*
 * Static helpers for the platform back-navigation API. One casts a loosely typed object to a back
 * callback, and the other registers a callback at a fixed priority.
 */
package app.installed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbackCompat {
    /**
     * Throws ClassCastException when the object is not an OnBackInvokedCallback.
     */
    public static OnBackInvokedCallback toBackCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback listener) {
        // The first argument is the priority. Higher priorities are invoked before lower ones, so
        // this callback runs ahead of any registered at the default priority 0.
        dispatcher.registerOnBackInvokedCallback(1000000, listener);
    }
}
