/*
 * Android compatibility helpers that choose a framework call by API level. checkPermissionAndOp
 * combines a runtime permission check with the matching app-op check, and ReceiverCompat calls it
 * before it registers receivers. getColorStateListCompat looks in a shared cache keyed by
 * Resources and Theme, inflates XML color lists itself on a miss, and stores the results under
 * ResourceCache.cacheLock. registerReceiverCompat and checkSelfPermission take the native path on
 * API 33 and later and a fallback below it.
 */
package app.compat;

import android.app.AppOpsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.core.app.AppOpsManagerCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.res.ColorStateListInflaterCompat;

import java.util.Objects;
import java.util.WeakHashMap;

import resources.ColorStateListEntry;
import resources.ColorStateListKey;
import resources.ResourceCache;

public abstract class ContextUtils {
    public static final Object lock = null;

    // Returns 0 when granted, -1 when the permission is denied and -2 when its app op is denied.
    public static int checkPermissionAndOp(Context context, String permission) {
        // These are the pid and uid of this process, so the check is made for the app itself, not
        // for a caller.
        int myPid = Process.myPid();
        int myUid = Process.myUid();
        String packageName = context.getPackageName();
        // A -1 from checkPermission means denied, so the app op is consulted only once the
        // permission itself is held.
        if (context.checkPermission(permission, myPid, myUid) == -1) {
            return -1;
        }
        // A permission with no associated app op (null) counts as granted at this point.
        String op = AppOpsManagerCompat.permissionToOp(permission);
        if (op == null) {
            return 0;
        }
        // With no package name, the first package registered under this uid is used; a uid with no
        // packages is treated as denied.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        // These values are read again and compared with the ones used so far; when packageName
        // came from the uid lookup and differs from getPackageName, the proxy-op path below is
        // taken.
        int currentUid = Process.myUid();
        String currentPackage = context.getPackageName();
        int mode;
        if (currentUid == myUid && Objects.equals(currentPackage, packageName)) {
            // On API 29 and later the op is checked first against the Binder calling uid and, only
            // if that is allowed (mode 0), again against this uid and its op package name, so both
            // must allow.
            if (Build.VERSION.SDK_INT >= 29) {
                AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                mode = appOpsManager.checkOpNoThrow(op, Binder.getCallingUid(), packageName);
                if (mode == 0) {
                    mode = appOpsManager.checkOpNoThrow(op, myUid, context.getOpPackageName());
                }
            } else {
                // Below API 29, noteProxyOpNoThrow notes and checks the op for packageName in one
                // call.
                mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
            }
        } else {
            mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
        }
        // Any mode other than 0 (MODE_ALLOWED) is reported as -2.
        return mode != 0 ? -2 : 0;
    }

    /**
     * Lookup order is the cache, then this class's own XML inflation, then the framework's
     * getColorStateList with the same theme.
     */
    public static ColorStateList getColorStateListCompat(Context context, int id) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        // The key pairs Resources with Theme, so the same id resolved under two themes is cached
        // separately.
        ColorStateListKey key = new ColorStateListKey(resources, theme);
        ColorStateList cached = null;
        synchronized (ResourceCache.cacheLock) {
            SparseArray entries = (SparseArray) ResourceCache.colorStateCaches.get(key);
            if (entries != null && entries.size() > 0) {
                ColorStateListEntry entry = (ColorStateListEntry) entries.get(id);
                if (entry != null) {
                    // An entry is used only if it was built under the current Configuration and
                    // the same theme hash, with 0 standing for no theme; a stale entry is removed
                    // so a fresh inflation replaces it.
                    if (entry.configuration.equals(resources.getConfiguration())
                            && (theme == null && entry.themeHash == 0 || theme != null && entry.themeHash == theme.hashCode())) {
                        cached = entry.value;
                    } else {
                        entries.remove(id);
                    }
                }
            }
        }
        if (cached != null) {
            return cached;
        }
        // One TypedValue per thread is reused across lookups; getValue overwrites its contents
        // each time.
        ThreadLocal threadLocal = ResourceCache.typedValueCache;
        TypedValue typedValue = (TypedValue) threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        // resolveRefs is true, so references are followed and type describes the final resource.
        resources.getValue(id, typedValue, true);
        int type = typedValue.type;
        ColorStateList inflated = null;
        // Color values (types 28..31) are left to the framework.
        if (type < 28 || type > 31) {
            // Any other type is parsed as XML; if that throws, the failure is logged, inflated
            // stays null and the framework path below is used.
            XmlResourceParser xml = resources.getXml(id);
            try {
                inflated = ColorStateListInflaterCompat.createFromXml(resources, xml, theme);
            } catch (Exception e) {
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }
        // Only successful inflations are cached, and the configuration stored is read from the
        // key's Resources at insertion time.
        if (inflated != null) {
            synchronized (ResourceCache.cacheLock) {
                WeakHashMap caches = ResourceCache.colorStateCaches;
                SparseArray entries = (SparseArray) caches.get(key);
                if (entries == null) {
                    entries = new SparseArray<>();
                    caches.put(key, entries);
                }
                // SparseArray.append replaces an existing mapping for id just as put does, so the
                // entry for this id is overwritten.
                entries.append(id, new ColorStateListEntry(inflated, key.resources.getConfiguration(), theme));
            }
            return inflated;
        }
        return resources.getColorStateList(id, theme);
    }

    /**
     * Flag value 2 is RECEIVER_EXPORTED. Below API 33 it reaches ReceiverCompat, where bit 4 is
     * clear and 2 & 1 is 0, so the receiver is registered with no permission and no flags.
     */
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        return Build.VERSION.SDK_INT >= 33 ? context.registerReceiver(broadcastReceiver, intentFilter, null, null, 2) : ReceiverCompat.registerReceiverCompat(context, broadcastReceiver, intentFilter, null, null, 2);
    }

    /**
     * Below API 33 POST_NOTIFICATIONS has no runtime grant, so the answer is whether notifications
     * are enabled (0) or not (-1). Every other permission goes to checkPermission for this
     * process, and a null permission throws NullPointerException.
     */
    public static int checkSelfPermission(Context context, String permission) {
        if (permission != null) {
            return (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) ? NotificationManagerCompat.from(context).areNotificationsEnabled() ? 0 : -1 : context.checkPermission(permission, Process.myPid(), Process.myUid());
        }
        throw new NullPointerException("permission must be non-null");
    }
}
