/*
 * Runs one breach lookup for the email given in the launching intent and shows its progress.
 * onCreate stores the scan time, clears the static breaches list and calls checkEmail. checkEmail
 * URL-encodes the address, builds the breachedaccount request against the configured base address
 * and adds a BreachRequest to a new Volley queue. breaches is static, and EmailChecker3Activity
 * reads it directly. If encoding throws, a toast shows the message and an ActivityRunnable is
 * posted half a second later.
 */
package velratec.hackerspywareremoval.emailchecker;

import velratec.hackerspywareremoval.R;

import app.activity.ToolbarActivity;

import animation.AnimatorEndHandler;
import animation.AnimatorUpdateHandler;

import app.emailcheck.ActivityRef;
import app.emailcheck.ActivityRunnable;
import app.emailcheck.BreachRequest;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class EmailChecker2Activity extends ToolbarActivity   {

    public TextView statusText;
    public ProgressBar progressBar;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean retryPending = true;
    /**
     * Static and shared with EmailChecker3Activity, which reads the same object. It is cleared in
     * every onCreate, so entries from an earlier check do not carry over. It is a raw type, so
     * element types are not checked.
     */
    public static final ArrayList breaches = new ArrayList<>();
    /** The latest check's queue, stopped with the screen so its dispatcher threads end. */
    public RequestQueue requestQueue;

    /**
     * Drives a value from 0 to 100 over 1.5 seconds with ease-in and ease-out. Each frame and the
     * end are passed to handler objects built with code 2 and this activity.
     */
    public final void startProgressAnimation() {
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(1500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new AnimatorUpdateHandler(2, this));

        animator.addListener(new AnimatorEndHandler(2, this));

        animator.start();
    }

    public final void checkEmail(String email) throws UnsupportedEncodingException {
        // Encoding keeps characters such as @ and + from breaking the path; for example, @ becomes
        // %40 and + becomes %2B. UTF-8 is a charset Java always supports, so the checked exception
        // is not expected in practice.
        String encodedEmail = URLEncoder.encode(email, "UTF-8");
        String breachUrl = "https://haveibeenpwned.com/api/v3/breachedaccount/" + encodedEmail + "?truncateResponse=false";
        // The lookup's base address is a setting (endpoints/breach_api), the real API by default.
        String api = getSharedPreferences("endpoints", MODE_PRIVATE).getString("breach_api", "https://haveibeenpwned.com/api/v3/");
        // Only the base prefix is swapped, so the encoded account path and the
        // truncateResponse=false query stay as they are after whatever base is configured.
        breachUrl = breachUrl.replace("https://haveibeenpwned.com/api/v3/", api);
        String pasteUrl = "https://haveibeenpwned.com/api/v3/pasteaccount/" + encodedEmail + "?truncateResponse=false";

        Context applicationContext = getApplicationContext();

        // The request is only built here; nothing is sent until it is added to the queue at the
        // end of this method.
        Request request = new BreachRequest(
                this,
                breachUrl,
                new ActivityRef(this),
                new ActivityRef(this));
        if (!TextUtils.isEmpty(pasteUrl)) {
            Uri uri = Uri.parse(pasteUrl);
            if (uri != null) {
                uri.getHost();
            }
        }
        // Register the request with the queue and hand it to the cache or network queue
        requestQueue = Volley.newRequestQueue(applicationContext);
        requestQueue.add(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when checkEmail never got as far as creating the queue, for example when encoding
        // threw.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_checker2);

        statusText = findViewById(R.id.statusText);
        progressBar = findViewById(R.id.progressBar);

        setupToolbar();

        long currentTime = System.currentTimeMillis();
        SharedPreferences sharedPref = getSharedPreferences("email_checker", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong("last_scan", currentTime);
        // commit writes synchronously, so the timestamp is stored before the lookup is queued.
        editor.commit();
        Intent in = getIntent();
        // The intent must carry this extra. A null email makes URLEncoder.encode throw
        // NullPointerException, which the catch below does not handle.
        String email = in.getStringExtra("email");
        // Cleared before the request is queued, so the list holds only this check's results.
        breaches.clear();

        try {
            checkEmail(email);
        } catch (UnsupportedEncodingException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();

            retryPending = true;
            breaches.clear();
            handler.postDelayed(new ActivityRunnable(this, 0), 500);
        }
    }
}
