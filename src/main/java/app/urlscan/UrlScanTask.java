/*
 * Runs one blocking Safe Browsing lookup and reports to the URL-check screen through UI-thread
 * posts: checking first, then either the result or an error. It returns Unit so it can run as a
 * Kotlin block, such as the target of a TaskThread.
 */
package app.urlscan;

import com.google.api.services.safebrowsing.Safebrowsing;
import com.google.api.services.safebrowsing.model.FindThreatMatchesRequest;
import com.google.api.services.safebrowsing.model.FindThreatMatchesResponse;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import velratec.hackerspywareremoval.urlcheck.UrlCheckActivity;

/**
 * Sends one Safe Browsing threatMatches:find request off the UI thread and shows the answer on
 * the URL-check screen: no matches means safe, any match means unsafe.
 */
public final class UrlScanTask implements Function0<Unit> {
    public final Safebrowsing safebrowsing;
    public final FindThreatMatchesRequest request;
    public final UrlCheckActivity activity;

    public UrlScanTask(Safebrowsing safebrowsing, FindThreatMatchesRequest request, UrlCheckActivity activity) {
        this.safebrowsing = safebrowsing;
        this.request = request;
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // Posted before the network call, so the screen shows its checking state while execute
        // blocks.
        activity.runOnUiThread(() -> activity.showChecking());
        try {
            // execute blocks this thread until the server answers, so invoke must not run on the
            // UI thread.
            FindThreatMatchesResponse response = safebrowsing.threatMatches().find(request).execute();
            List matches = response.getMatches();
            // A reply with no threats may carry null matches, so null and empty both mean safe;
            // one match gives unsafe true.
            boolean unsafe = matches != null && !matches.isEmpty();
            activity.runOnUiThread(() -> activity.showResult(unsafe));
        } catch (IOException e) {
            activity.runOnUiThread(() -> activity.showError());
        }
        return Unit.INSTANCE;
    }
}
