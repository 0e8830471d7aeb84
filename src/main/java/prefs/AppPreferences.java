package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import app.items.AppInfo;
import app.util.AppActions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's one preferences helper: the "billing" SharedPreferences set by App.onCreate, a cached
 * PackageManager, the stored list of apps the periodic cleaner acts on. It is also the base of the
 * window-insets controllers in view/, whose three methods it declares.
 */
public abstract class AppPreferences {

    /** SharedPreferences "billing" (keys "subscribed", "first_time"); set in App.onCreate. */
    public static SharedPreferences preferences;

    /** Cached by AppInfo.getIcon on first use. */
    public static PackageManager packageManager;

    /**
     * The file "apps" and the key "list" hold the JSON array. Renaming either makes loadApps miss
     * lists saved earlier.
     */
    private static final String APPS_FILE = "apps";
    private static final String APPS_KEY = "list";

    /** The apps stored by saveApps (the hidden-apps action); empty when none were stored. */
    public static ArrayList<AppInfo> loadApps(Context context) {
        ArrayList<AppInfo> apps = new ArrayList<>();
        // Null when saveApps never ran; the empty list is returned then.
        String stored = context.getSharedPreferences(APPS_FILE, Context.MODE_PRIVATE).getString(APPS_KEY, null);
        if (stored == null) {
            return apps;
        }
        try {
            // Expected shape: [{"name": ..., "packageName": ...}, ...], as saveApps writes it.
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                AppInfo app = new AppInfo();
                // A missing name reads as an empty string.
                app.name = item.optString("name");
                // A missing packageName throws and ends the loop. The apps read before it are
                // still returned.
                app.packageName = item.getString("packageName");
                apps.add(app);
            }
        } catch (JSONException e) {
            // Corrupt data is only logged. The caller gets the apps read so far, possibly none.
            Log.e("AppPreferences", "Stored app list could not be read.", e);
        }
        return apps;
    }

    /** Replaces the stored list that loadApps returns. */
    public static void saveApps(Context context, List<AppInfo> apps) {
        JSONArray array = new JSONArray();
        try {
            for (AppInfo app : apps) {
                // org.json leaves out a key whose value is null. A null packageName is then stored
                // without that key, and loadApps stops at that entry.
                array.put(new JSONObject().put("name", app.name).put("packageName", app.packageName));
            }
        } catch (JSONException e) {
            Log.e("AppPreferences", "App list could not be stored.", e);
            // Nothing is written on failure, so the previously stored list stays.
            return;
        }
        // apply writes in the background; reads through the same preferences see the new list at
        // once.
        context.getSharedPreferences(APPS_FILE, Context.MODE_PRIVATE).edit().putString(APPS_KEY, array.toString()).apply();
    }

    /** Asks the system to uninstall the package (the user confirms in the system dialog). */
    public static void removeApp(Context context, String packageName) {
        AppActions.uninstallApp(context, packageName);
    }

    /** The installed apps with their permissions rated for the permission scanner (see permissions.PermissionThreatList). */
    public static ArrayList<AppInfo> getInstalledApps(Context context, int sorting) {
        return permissions.PermissionThreatList.getInstalledApps(context, sorting);
    }

    /**
     * Implemented by the window-insets controllers, not by the preferences code.
     */
    public abstract void hide();

    public abstract void setLightNavigationBars(boolean light);

    public abstract void setLightStatusBars(boolean light);
}
