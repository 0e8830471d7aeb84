/*
 * At application start, this stores the singleton and billing globals, then builds a set of
 * defaults for remote config and submits it. It merges the keys from the store's active and
 * default caches and keeps only the values that resolved from the defaults. It adds the theme's
 * trial and premium attribute strings and turns every value into a String. The settings task goes
 * to a ConfigCallback bound to the same manager. If the JSON cannot be built, an already completed
 * task is used instead.
 */
package velratec.hackerspywareremoval;

import app.compat.MultiHandler;

import callbacks.ConfigCallback;

import billing.BillingManager;

import remoteconfig.RemoteConfigManager;

import configstore.ConfigCache;
import configstore.ConfigDefaultsBuilder;
import configstore.ConfigSettings;
import configstore.ConfigValue;
import configstore.ConfigValueStore;


import app.util.AnimationUtils2;

import prefs.AppPreferences;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.TypedValue;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import tasks.PendingTask;

import executors.ImmediateExecutor;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public class App extends Application {

    public static App instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Assigned before any other setup, so code reached from the rest of onCreate can already
        // use App.instance.
        instance = this;

        Log.d("MYTAG (Billing)", "Initialization of billing...");
        // Billing state lives in static fields of AnimationUtils2; ready is reset to false each
        // time the process starts.
        AnimationUtils2.application = this;
        AnimationUtils2.ready = false;
        AnimationUtils2.manager = new BillingManager(3);

        Context context = this.getApplicationContext();
        context.getTheme().applyStyle(R.style.Theme_AppTheme, false);
        // Mode 0 is MODE_PRIVATE, as the null-check message shows; other code reads these
        // preferences through AppPreferences.preferences.
        SharedPreferences prefs = context.getSharedPreferences("billing", 0);
        Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere\u2026ES, Context.MODE_PRIVATE)");
        AppPreferences.preferences = prefs;
        RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfigManager, "getInstance()");
        // Collects the key to value pairs that become the new defaults; it holds Strings from the
        // store and CharSequences from the theme.
        HashMap map = new HashMap();
        RemoteConfigManager configManager = RemoteConfigManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(configManager, "getInstance()");
        ConfigValueStore store = configManager.store;
        store.getClass();
        // The union of keys from both caches; the HashSet keeps a key found in both caches from
        // being resolved twice.
        HashSet keys = new HashSet();
        ConfigCache active = store.active;
        keys.addAll(ConfigValueStore.keysOf(active));
        ConfigCache defaults = store.defaults;
        keys.addAll(ConfigValueStore.keysOf(defaults));
        HashMap values = new HashMap();

        for (String key : (HashSet<String>) keys) {
            String activeValue = ConfigValueStore.stringOf(active, key);
            ConfigValue configValue;
            // Priority per key: an active value wins (source 2) and listeners are told about it;
            // otherwise a default value is used (source 1); otherwise an empty string with source
            // 0 is stored and the key is logged as missing.
            if (activeValue != null) {
                store.notifyListeners(key, active.current());
                configValue = new ConfigValue(activeValue, 2);
            } else {
                String defaultValue = ConfigValueStore.stringOf(defaults, key);
                if (defaultValue != null) {
                    configValue = new ConfigValue(defaultValue, 1);
                } else {
                    ConfigValueStore.logMissing(key, "FirebaseRemoteConfigValue");
                    configValue = new ConfigValue("", 0);
                }
            }
            values.put(key, configValue);
        }

        // Only values that come from the defaults are carried over
        for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
            String key = (String) entry.getKey();
            ConfigValue configValue = (ConfigValue) entry.getValue();
            // Only source 1 passes, so a key that also has an active value is dropped. For
            // example, a key in both caches resolves to source 2 and never reaches map.
            if (configValue.source == 1) {
                Intrinsics.checkNotNullExpressionValue(key, "key");
                String text;
                if (configValue.source == 0) {
                    text = "";
                } else {
                    text = configValue.text;
                    if (text == null) {
                        throw new IllegalArgumentException("Value is null, and cannot be converted to the desired type.");
                    }
                }

                map.put(key, text);
            }
        }
        // The attributes are resolved with references followed; their string forms are stored
        // under sub_trial and sub_premium and replace any store value with the same key.
        TypedValue trial = new TypedValue();
        TypedValue premium = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.premium, premium, true);
        context.getTheme().resolveAttribute(R.attr.trial, trial, true);
        CharSequence trialText = trial.coerceToString();
        Intrinsics.checkNotNullExpressionValue(trialText, "trial.coerceToString()");
        map.put("sub_trial", trialText);
        CharSequence premiumText = premium.coerceToString();
        Intrinsics.checkNotNullExpressionValue(premiumText, "premium.coerceToString()");
        map.put("sub_premium", premiumText);
        HashMap defaultsMap = new HashMap();

        // Every value becomes a String: byte arrays are decoded with the platform default charset,
        // and anything else uses toString.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object entryValue = entry.getValue();
            if (entryValue instanceof byte[]) {
                defaultsMap.put((String) entry.getKey(), new String((byte[]) entryValue));
                continue;
            }
            defaultsMap.put((String) entry.getKey(), entryValue.toString());
        }

        PendingTask task;
        // The labeled block lets the JSON failure path set a finished task and skip the put, so
        // both paths reach the listener below.
        setDefaults: {
            ConfigSettings settings;
            try {
                ConfigDefaultsBuilder builder = ConfigSettings.builder();
                builder.defaults = new JSONObject(defaultsMap);
                settings = builder.build();
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                task = PendingTask.forResult(null);
                break setDefaults;
            }

            // On success, the follow-up step runs on ImmediateExecutor, which is the calling
            // thread, with MultiHandler mode 10.
            task = remoteConfigManager.remoteConfig.put(settings).continueOnSuccess(ImmediateExecutor.INSTANCE, new MultiHandler(10));
        }

        // The callback is attached on both paths, including the one that already completed with a
        // null result.
        task.addListener(new ConfigCallback(remoteConfigManager));
    }
}
