package app.emailcheck;

import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

import velratec.hackerspywareremoval.emailchecker.EmailChecker2Activity;

/**
 * Wraps the activity so it can be handed to a request as a listener.
 * A breach-lookup answer fills {@link EmailChecker2Activity#breaches}; a not-found (404) answer
 * means the account has no breaches. Either way the progress animation then runs on to screen 3.
 */
public final class ActivityRef implements Response.Listener<JSONArray>, Response.ErrorListener {
    public final EmailChecker2Activity activity;

    public ActivityRef(EmailChecker2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONArray response) {
        EmailChecker2Activity.breaches.clear();
        for (int i = 0; i < response.length(); i++) {
            JSONObject breach = response.optJSONObject(i);
            if (breach == null) {
                continue;
            }
            BreachEntry entry = new BreachEntry();
            entry.title = breach.optString("Title", breach.optString("Name"));
            entry.subtitle = breach.optString("Domain", breach.optString("BreachDate"));
            entry.details = breach.optString("Description");
            entry.imageUrl = breach.isNull("LogoPath") ? null : breach.optString("LogoPath", null);
            EmailChecker2Activity.breaches.add(entry);
        }
        this.activity.startProgressAnimation();
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        EmailChecker2Activity.breaches.clear();
        NetworkResponse networkResponse = error.networkResponse;
        // 404 is the lookup's answer for an account found in no breach.
        if (networkResponse == null || networkResponse.statusCode != 404) {
            String message = error.getMessage() != null ? error.getMessage()
                    : networkResponse != null ? "HTTP " + networkResponse.statusCode : error.toString();
            Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
        }
        this.activity.startProgressAnimation();
    }
}
