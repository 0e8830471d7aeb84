/*
 * Background job, shaped as a Kotlin zero-argument function. It builds the tracker list from a
 * bundled JSON asset, keeps the entries that have a signature, and queues one ScanTask per
 * non-system installed app on the given executor. It then shuts the executor down, waits for the
 * queued scans and posts a ThreadTask to the activity's UI thread. After that the executor accepts
 * no further tasks.
 */
package app.trackers;

import velratec.hackerspywareremoval.trackers.TrackersActivity;

import app.installed.InstalledApp;
import app.installed.InstalledAppScanner;

import tasks.ThreadTask;

import app.tasks.ScanTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TrackerLoadTask extends Lambda implements Function0 {

  public final TrackersActivity activity;
  public final ExecutorService executor;

  public TrackerLoadTask(TrackersActivity activity, ExecutorService executor){
    super(0);
    this.activity = activity;
    this.executor = executor;
  }

  // Loads the tracker list from assets and scans every non-system app for tracker signatures.
  @Override
  public final Object invoke() {
    try {
      TrackersActivity activity = this.activity;
      activity.getClass();
      ArrayList trackers = new ArrayList<>();
      // The stream is closed automatically; an IOException is swallowed, leaving trackers empty
      // while the app scan still goes ahead.
      try (InputStream stream = activity.getAssets().open("trackers/trackers.json")) {
        Intrinsics.checkNotNullExpressionValue(stream, "assets.open(\"trackers/trackers.json\")");
        byte[] bytes = new byte[stream.available()];
        stream.read(bytes);
        Charset charset = StandardCharsets.UTF_8;
        Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
        JSONArray array = new JSONArray(new String(bytes, charset));
        int length = array.length();
        for (int index = 0; index < length; index++) {
          JSONObject json = array.getJSONObject(index);
          // Missing keys become empty strings, so an entry without code_signature is parsed here
          // but dropped by the filter below.
          String name = json.optString("name", "");
          Intrinsics.checkNotNullExpressionValue(name, "json.optString(\"name\", \"\")");
          String signature = json.optString("code_signature", "");
          Intrinsics.checkNotNullExpressionValue(signature, "json.optString(\"code_signature\", \"\")");
          trackers.add(new TrackerInfo(name, signature));
        }
      }
      catch (IOException e) {
      }

      ArrayList signedTrackers = new ArrayList<>();
      for (Object tracker : trackers) {
        if (((TrackerInfo)tracker).signature.length() > 0) {
          signedTrackers.add(tracker);
        }
      }

      ArrayList installedApps = InstalledAppScanner.getInstalledAppsWithDefaults(22, activity, false);
      ArrayList userApps = new ArrayList<>();
      for (Object app : installedApps) {
        if (!((InstalledApp)app).system) {
          userApps.add(app);
        }
      }

      Iterator iterator = userApps.iterator();
      while (iterator.hasNext()) {
        InstalledApp app = (InstalledApp)iterator.next();
        executor.execute(new ScanTask(app, activity, signedTrackers, 3));
      }

      executor.shutdown();
      // Shutdown still lets queued scans run; awaitTermination waits up to 5 minutes and its
      // result is not checked, so the UI task is posted even if scans are still running at the
      // timeout.
      executor.awaitTermination(5L, TimeUnit.MINUTES);
      activity.runOnUiThread(new ThreadTask(16, activity));
      return Unit.INSTANCE;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Throws its argument unchanged: the unchecked cast to T lets a checked exception leave a method
   * that declares none. The RuntimeException return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
