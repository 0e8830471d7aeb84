/*
 * Volley request for the breach lookup: it sends the app's package name as User-Agent plus an
 * hibp-api-key header, parses the reply into a JSONArray on Volley's worker thread, and hands it
 * to the ActivityRef response listener on delivery. Failures, including bodies that do not parse,
 * go to the error listener passed to the base Request.
 */
package app.emailcheck;

import velratec.hackerspywareremoval.emailchecker.EmailChecker2Activity;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;

public final class BreachRequest extends Request {
    public final String body;
    public final EmailChecker2Activity activity;
    public final Object lock;
    public final ActivityRef responseListener;

    public BreachRequest(EmailChecker2Activity activity, String url, ActivityRef responseListener, ActivityRef errorListener) {
        super(url, errorListener);
        this.lock = new Object();
        this.activity = activity;
        this.responseListener = responseListener;
        // body is always null here, so getBody returns null.
        this.body = null;
    }

    @Override
    public final byte[] getBody() {
        String str = this.body;
        if (str == null) {
            return null;
        }
        try {
            return str.getBytes("utf-8");
        } catch (UnsupportedEncodingException unused) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", str, "utf-8");
            return null;
        }
    }

    @Override
    public final HashMap getHeaders() {
        HashMap hashMap = new HashMap();
        hashMap.put("User-Agent", this.activity.getPackageName());
        hashMap.put("hibp-api-key", "YOUR_HIBP_API_KEY");
        return hashMap;
    }

    /** Decodes the body with the charset from the headers and parses it as a JSON array. */
    @Override
    public final Response parseNetworkResponse(NetworkResponse networkResponse) {
        try {
            // Example: a body such as {"a":1} is not a JSON array, so the JSONException becomes a
            // VolleyError with no network response, and ActivityRef shows it as a toast instead of
            // treating it as no breaches.
            return Response.success(new JSONArray(new String((byte[]) networkResponse.data, HttpHeaderParser.parseCharset((Map) networkResponse.headers))), HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (UnsupportedEncodingException e4) {
            return Response.error((VolleyError) new VolleyError(e4));
        } catch (JSONException e5) {
            return Response.error((VolleyError) new VolleyError((Throwable) e5));
        }
    }

    /** Hands the parsed answer to the response listener (Volley's JsonRequest does the same under its lock). */
    @Override
    protected final void deliverResponse(Object response) {
        synchronized (this.lock) {
            // The cast relies on parseNetworkResponse producing a JSONArray for every successful
            // response.
            this.responseListener.onResponse((JSONArray) response);
        }
    }
}
