package app.messaging;

import android.content.Intent;
import android.util.Log;

/** Logs a messaging intent (Firebase Messaging's intent logging), the member MultiCallback 8 uses. */
public final class IntentLogger {
    private IntentLogger() {
    }

    public static void logIntent(Intent intent) {
        // Logged at debug level under tag FirebaseMessaging, using the intent's toString.
        Log.d("FirebaseMessaging", "Intent: " + intent);
    }
}
