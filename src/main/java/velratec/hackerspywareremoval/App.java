package velratec.hackerspywareremoval;

import callbacks.ConfigCallback;

import billing.BillingManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import app.util.AnimationUtils2;

import prefs.AppPreferences;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.TypedValue;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

/**
 * Application entry point; onCreate runs before any activity, so the billing state and remote
 * config defaults set here are in place when screens start.
 */
public class App extends Application {

    public static App instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;

        Log.d("MYTAG (Billing)", "Initialization of billing...");
        AnimationUtils2.application = this;
        AnimationUtils2.ready = false;
        // The billing manager is created with ready left false, so code reading the shared state
        // must not treat billing as usable yet.
        AnimationUtils2.componentRegistry = new BillingManager(3);

        Context context = this.getApplicationContext();
        context.getTheme().applyStyle(R.style.Theme_AppTheme, false);
        SharedPreferences prefs = context.getSharedPreferences("billing", 0);
        // getSharedPreferences should not return null; this check stops startup early instead of
        // storing a null into AppPreferences.
        Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere\u2026ES, Context.MODE_PRIVATE)");
        AppPreferences.preferences = prefs;
        FirebaseRemoteConfig remoteConfigManager = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfigManager, "getInstance()");
        HashMap map = new HashMap();
        FirebaseRemoteConfig configManager = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(configManager, "getInstance()");
        // Every key with a value; each value knows whether it comes from the defaults.
        Map values = configManager.getAll();

        // Only values that come from the defaults are carried over
        for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
            String key = (String) entry.getKey();
            FirebaseRemoteConfigValue configValue = (FirebaseRemoteConfigValue) entry.getValue();
            // Only source 1 entries pass, so the inner source 0 branch never runs here; active
            // values are left out of the defaults map.
            if (configValue.getSource() == FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT) {
                Intrinsics.checkNotNullExpressionValue(key, "key");
                String text;
                if (configValue.getSource() == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
                    text = "";
                } else {
                    text = configValue.asString();
                    if (text == null) {
                        // A default whose text is null stops startup with this exception rather
                        // than storing a null in the map.
                        throw new IllegalArgumentException("Value is null, and cannot be converted to the desired type.");
                    }
                }

                map.put(key, text);
            }
        }
        TypedValue trial = new TypedValue();
        TypedValue premium = new TypedValue();
        // The trial and premium values come from theme attributes, so the Theme_AppTheme style
        // applied above must define both or coerceToString yields null and the checks fail.
        context.getTheme().resolveAttribute(R.attr.premium, premium, true);
        context.getTheme().resolveAttribute(R.attr.trial, trial, true);
        CharSequence trialText = trial.coerceToString();
        Intrinsics.checkNotNullExpressionValue(trialText, "trial.coerceToString()");
        // These entries are written after the copied defaults, so they replace any remote defaults
        // with the same keys.
        map.put("sub_trial", trialText);
        CharSequence premiumText = premium.coerceToString();
        Intrinsics.checkNotNullExpressionValue(premiumText, "premium.coerceToString()");
        map.put("sub_premium", premiumText);
        HashMap defaultsMap = new HashMap();

        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object entryValue = entry.getValue();
            // Byte arrays are turned into text with the platform charset; every other value goes
            // through toString, so all defaults end up as strings.
            if (entryValue instanceof byte[]) {
                defaultsMap.put((String) entry.getKey(), new String((byte[]) entryValue));
                continue;
            }
            defaultsMap.put((String) entry.getKey(), entryValue.toString());
        }

        Task task = remoteConfigManager.setDefaultsAsync(defaultsMap);

        // The listener runs once the defaults are stored.
        task.addOnCompleteListener(new ConfigCallback(remoteConfigManager));
    }
}
