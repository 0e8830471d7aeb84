// Stand-in for firebase-messaging's FirebaseMessaging (not part of this build): the members
// ActionReceiver type 1 calls, b = the app context and b(task, delay) = enqueueTaskWithDelaySeconds.
package com.google.firebase.messaging;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class FirebaseMessaging {
    private static final ScheduledExecutorService syncExecutor = Executors.newSingleThreadScheduledExecutor();

    public Context b;

    public static void b(Runnable task, long delaySeconds) {
        syncExecutor.schedule(task, delaySeconds, TimeUnit.SECONDS);
    }
}
