/*
 * Tags one untyped value with an int kind, and each constructor picks both, so one class can stand
 * in for many small adapters and callbacks. Each method casts value to the type it needs and does
 * not check kind, so a caller may only use the methods that match how the instance was built. The
 * kinds cover consent maps kept as a flag string, Lottie network cache names and files, keyframe
 * lists, status listener fan-out, key/value lookups, ViewModel lookup, and forwarding of
 * connection, install, menu and content callbacks. toString is the one place that switches on
 * kind.
 */
package app.network;

import analytics.AppSession;
import analytics.ConsentStatus;
import analytics.ConsentType;
import analytics.LogChannel;
import analytics.LogLevelSwitch;

import animation.Animation;
import animation.ListTransform;
import animation.StaticAnimation;

import androidx.core.util.Preconditions;

import client.FailureCallback;
import client.ResultCallback;
import client.ServiceClient;

import com.google.android.gms.common.ConnectionResult;

import enums.LevelOrdinals;

import events.StatusChange;
import events.StatusItem;

import extras.DefaultExtras;

import com.airbnb.lottie.value.Keyframe;

import kotlinsupport.ClassRef;
import kotlinsupport.ClassRefs;
import kotlin.jvm.internal.Intrinsics;

import app.billing.InputContentHolder;

import com.google.android.gms.common.internal.BaseGmsClient.BaseOnConnectionFailedListener;

import menu.MenuItemModel;
import menu.MenuPresenter;

import model.AnimatableSource;

import app.compat.MultiCallback;

import profile.InstallResultCallback;

import com.airbnb.lottie.animation.content.TrimPathContent;

import status.StatusListener;

import androidx.core.content.ContextCompat;

import support.KeyValuePair;
import support.ViewModelResolver;

import com.airbnb.lottie.utils.Utils;

import view.CompatInsetsHelper;
import viewcompat.ContentInfoSource;

import menu.MenuCallback;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Path;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;

public final class InputContentWrapper implements StatusListener, ContentInfoSource, ResultCallback, FailureCallback, AnimatableSource, MenuPresenter, MenuCallback, InstallResultCallback {

    /**
     * Says what value holds; toString reads it, with 6 meaning a ContentInfo and 24 a ConsentType
     * EnumMap.
     */
    public int kind;
    /**
     * The wrapped object; its runtime type must match whatever the called method casts it to.
     */
    public Object value;

    /**
     * Sets only the kind and leaves value null; the char argument only selects this overload.
     */
    public InputContentWrapper(char c, int kind) {
        this.kind = kind;
    }

    public InputContentWrapper(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    // Creates the empty container used by the given kind
    public InputContentWrapper(int kind, byte b) {
        this.kind = kind;
        // Kind 17 gets the list that drawPath and getList read, and kind 24 gets the EnumMap used
        // by setConsent and toString; any other kind gets a SparseArray. The byte argument only
        // selects this overload.
        switch (kind) {
            case 17:
                this.value = new ArrayList<>();
                return;
            case 24:
                this.value = new EnumMap(ConsentType.class);
                return;
            default:
                this.value = new SparseArray();
                return;
        }
    }

    /**
     * The array starts with every slot null, and getValue reads each entry's key, so every slot
     * must be filled before any lookup.
     */
    public InputContentWrapper(int size) {
        this.kind = 5;
        this.value = new KeyValuePair[size];
    }

    /**
     * Copies the entries into a new map, so later setConsent calls change this instance and not
     * the caller's map.
     */
    public InputContentWrapper(EnumMap enumMap) {
        this.kind = 24;
        EnumMap consents = new EnumMap(ConsentType.class);
        this.value = consents;
        consents.putAll(enumMap);
    }

    public InputContentWrapper(View view) {
        this.kind = 7;
        // Kind 7 either way: on API 30 and up the view goes into a CompatInsetsHelper, below that
        // into an InputContentHolder.
        if (Build.VERSION.SDK_INT >= 30) {
            CompatInsetsHelper insetsHelper = new CompatInsetsHelper(view);
            insetsHelper.view = view;
            this.value = insetsHelper;
        } else {
            this.value = new InputContentHolder(view);
        }
    }

    public InputContentWrapper(Context context) {
        this.kind = 3;
        // Kind 3 wraps these preferences. Backup does not restore the no-backup directory, so a
        // missing marker file next to non-empty preferences means the preferences came back from a
        // restore, and they are cleared.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.value = sharedPreferences;
        File noBackupDir = ContextCompat.getNoBackupFilesDir(context);
        File file = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
        // The marker exists, so this install has run before and the preferences stay.
        if (file.exists()) {
            return;
        }
        try {
            // If createNewFile returns false, another caller created the marker first, and the
            // preferences are left alone.
            if (file.createNewFile()) {
                boolean empty;
                // Each read or write of the preferences here is guarded by this instance's lock.
                synchronized (this) {
                    empty = sharedPreferences.getAll().isEmpty();
                }
                if (!empty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state");
                    synchronized (this) {
                        // commit writes synchronously, so the clear is on disk before the
                        // constructor returns.
                        sharedPreferences.edit().clear().commit();
                    }
                }
            }
        } catch (IOException e) {
            // A failure to create the marker is only logged, and only when the tag allows DEBUG
            // (level 3); the preferences are kept.
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                String message = e.getMessage();
                StringBuilder builder = new StringBuilder("Error creating file in no backup dir: ");
                builder.append(message);
                Log.d("FirebaseMessaging", builder.toString());
            }
        }
    }

    public InputContentWrapper(ViewModelStore store, ViewModelProvider.Factory factory) {
        this.kind = 18;
        Intrinsics.checkNotNullParameter(store, "store");
        DefaultExtras defaultExtras = DefaultExtras.EMPTY;
        this.kind = 18;
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(defaultExtras, "defaultCreationExtras");
        // getViewModel relies on this resolver. It is built with empty default extras.
        this.value = new ViewModelResolver(store, factory, defaultExtras);
    }

    public InputContentWrapper(WindowInsetsController windowInsetsController) {
        this.kind = 7;
        // Unlike the View constructor, there is no view here, only the given controller.
        CompatInsetsHelper insetsHelper = new CompatInsetsHelper(null);
        insetsHelper.controller = windowInsetsController;
        this.value = insetsHelper;
    }

    public InputContentWrapper(EditText editText) {
        this.kind = 16;
        Preconditions.checkNotNull(editText, "editText cannot be null");
        // A null editText fails at once through checkNotNull.
        this.value = new EditTextWrapper(editText);
    }

    public InputContentWrapper(Object info) {
        this.kind = 12;
        // The cast fails here, at construction, if info is not an InputContentInfo;
        // requestPermission relies on it.
        this.value = (InputContentInfo) info;
    }

    public InputContentWrapper(ContentInfo contentInfo) {
        this.kind = 6;
        // getClass() makes a null argument throw at once.
        contentInfo.getClass();
        this.value = (ContentInfo) contentInfo;
    }

    public static InputContentWrapper fromFlagString(String flagString) {
        EnumMap enumMap = new EnumMap(ConsentType.class);
        // Reads the format that toString writes for kind 24: a '1' and then one status char per
        // ConsentType in enum order. With N types the string needs at least N+1 chars. A shorter
        // string, or one that does not start with '1', gives an empty map, and chars past position
        // N are ignored.
        if (flagString.length() > ConsentType.values().length && flagString.charAt(0) == '1') {
            // Position 0 holds the leading '1', so statuses start at 1.
            int position = 1;
            for (ConsentType consentType : ConsentType.values()) {
                int nextPosition = position + 1;
                char c = flagString.charAt(position);
                ConsentStatus consentStatus;
                ConsentStatus[] values = ConsentStatus.values();
                int count = values.length;
                int statusIndex = 0;
                // Linear search for the status whose code equals the char; a char that matches
                // none becomes UNSET.
                while (true) {
                    if (statusIndex >= count) {
                        consentStatus = ConsentStatus.UNSET;
                        break;
                    } else {
                        consentStatus = values[statusIndex];
                        if (consentStatus.code == c) {
                            break;
                        }
                    }
                    statusIndex = statusIndex + 1;
                }
                enumMap.put(consentType, consentStatus);
                position = nextPosition;
            }
            return new InputContentWrapper(enumMap);
        }
        return new InputContentWrapper(24, (byte) 0);
    }

    public static String buildCacheFileName(String cacheKey, FileExtension fileExtension, boolean isTemp) {
        String extension = fileExtension.toString();
        if (isTemp) {
            extension = ".temp".concat(extension);
        }
        String fileName = cacheKey.replaceAll("\\W+", "");
        // The 13-char "lottie_cache_" prefix plus at most 242 chars of name and extension keeps
        // the result within 255 chars. For example ".temp.json" is 10 chars, so a name over 232
        // chars is replaced.
        int MAX_FILE_NAME_LENGTH = 242;
        if (fileName.length() > (MAX_FILE_NAME_LENGTH - extension.length())) {
            try {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                byte[] digest = md5.digest(fileName.getBytes());
                StringBuilder stringBuilder = new StringBuilder();
                int index = 0;
                while (index < digest.length) {
                    // "%02x" on a Byte gives two lowercase hex digits even for negative bytes, so
                    // the 16-byte MD5 digest becomes a 32-char name.
                    stringBuilder.append(String.format("%02x", Byte.valueOf(digest[index])));
                    index++;
                }
                fileName = stringBuilder.toString();
            } catch (NoSuchAlgorithmException unused) {
                // Without MD5 the name is cut to the length that still fits the limit.
                fileName = fileName.substring(0, MAX_FILE_NAME_LENGTH - extension.length());
            }
        }
        return "lottie_cache_" + fileName + extension;
    }

    public void logEvent(int level, String message, List list, boolean fromService, boolean fromMonitor) {

        // Maps the level's ordinal to a channel: 1 debug, 2 error, 3 warning, 4 verbose, and
        // anything else info. value must be an AppSession.
        int channelIndex = LogLevelSwitch.map[LevelOrdinals.ordinalOf(level)];
        AppSession appSession = (AppSession) this.value;
        LogChannel logger;
        switch (channelIndex) {
            case 1:
                logger = appSession.getLogger().debugLog;
                break;
            case 2:
                // For errors and warnings, fromService takes precedence over fromMonitor, and the
                // plain channel is used when both are false.
                logger = fromService ? appSession.getLogger().serviceErrorLog : fromMonitor ? appSession.getLogger().monitorErrorLog : appSession.getLogger().errorLog;
                break;
            case 3:
                logger = fromService ? appSession.getLogger().serviceWarningLog : fromMonitor ? appSession.getLogger().monitorWarningLog : appSession.getLogger().warningLog;
                break;
            case 4:
                logger = appSession.getLogger().verboseLog;
                break;
            default:
                logger = appSession.getLogger().infoLog;
                break;
        }

        // Lists of one to three arguments go to the matching arg overloads. An empty list, or one
        // with more than three, logs only the message, and the arguments are dropped.
        switch (list.size()) {
            case 1:
                logger.logWithArg(list.get(0), message);
                break;
            case 2:
                logger.logWithTwoArgs(list.get(0), message, list.get(1));
                break;
            case 3:
                logger.logWithThreeArgs(message, list.get(0), list.get(1), list.get(2));
                break;
            default:
                logger.log(message);
                break;
        }
    }

    /**
     * value must be the kind 24 EnumMap; an existing entry for the type is replaced.
     */
    public void setConsent(ConsentType consentType, ConsentStatus consentStatus) {
        ((EnumMap) this.value).put(consentType, consentStatus);
    }

    public void setConsentFromCode(ConsentType consentType, int code) {
        ConsentStatus consentStatus = ConsentStatus.UNSET;
        // Both 0 and -20 map to API. Any code not listed, such as 10, leaves UNSET, which is still
        // stored.
        switch (code) {
            case -30:
                consentStatus = ConsentStatus.TCF;
                break;
            case -20:
                consentStatus = ConsentStatus.API;
                break;
            case -10:
                consentStatus = ConsentStatus.MANIFEST;
                break;
            case 0:
                consentStatus = ConsentStatus.API;
                break;
            case 30:
                consentStatus = ConsentStatus.INITIALIZATION;
                break;
            default:
                break;
        }
        ((EnumMap) this.value).put(consentType, consentStatus);
    }

    @Override
    public ClipData getClip2() {
        // This delegate, getFlags2, getSource2 and getContentInfo all need a kind 6 instance that
        // holds a ContentInfo.
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public void onResult(ConnectionResult result) {
        // An error code of 0 is ConnectionResult.SUCCESS. On success the client fetches with its
        // own scopes; on failure the result goes to the client's failure callback, or is dropped
        // when none is set.
        boolean isSuccess = result.getErrorCode() == 0;
        ServiceClient serviceClient = (ServiceClient) this.value;
        if (isSuccess) {
            serviceClient.fetchService(null, serviceClient.getServiceScopes());
            return;
        }

        FailureCallback callback = serviceClient.failureCallback;
        if (callback != null) {
            callback.onEvent(result);
        }
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public void onInstallResult(int resultCode, Serializable serializable) {
        String name;
        // Codes 9 and above 11, and any other unlisted code, give an empty name.
        switch (resultCode) {
            case 1:
                name = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                name = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                name = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                name = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                name = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                name = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                name = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                name = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                name = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                name = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;

            default:
                name = "";
                break;
        }

        switch (resultCode) {
            case 6: // RESULT_BASELINE_PROFILE_NOT_FOUND
            case 7: // RESULT_IO_EXCEPTION
            case 8: // RESULT_PARSE_EXCEPTION
                // For codes 6 to 8 the serializable is cast to Throwable and logged as an error,
                // so it must be a Throwable or null; other codes log the name at debug level.
                Log.e("ProfileInstaller", name, (Throwable) serializable);
                break;
            default:
                Log.d("ProfileInstaller", name);
                break;
        }
        ((BroadcastReceiver) this.value).setResultCode(resultCode);
    }

    @Override
    public void onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onEvent(ConnectionResult result) {
        BaseOnConnectionFailedListener listener = (BaseOnConnectionFailedListener) this.value;
        // value must be a BaseOnConnectionFailedListener; the failed result is forwarded
        // unchanged.
        listener.onConnectionFailed(result);
    }

    @Override
    public void onMenuChanged(MenuItemModel menuRoot) {
        // The menuRoot argument is not used; only the view's own menu is told.
        ActionMenuView actionMenuView = (ActionMenuView) this.value;
        // The view's menu callbacks are private to it; its menu's changeMenuMode() hands the
        // change on to them.
        ((MenuBuilder) actionMenuView.getMenu()).changeMenuMode();
    }

    @Override
    public boolean onMenuItemSelected(MenuItemModel item, MenuItem event) {
        ActionMenuView actionMenuView = (ActionMenuView) this.value;
        // The view's item listener (and the toolbar's menu providers and listener behind it) are
        // private to it; performing the item on the view's menu dispatches the selection to them.
        return actionMenuView.getMenu().performIdentifierAction(event.getItemId(), 0);
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) value;
    }

    @Override
    public void onStart(StatusItem item) {
        StatusListener[] listeners = (StatusListener[]) this.value;
        // Every array member is called in array order; if a listener throws, the listeners after
        // it are not called.
        for (StatusListener listener : listeners) {
            listener.onStart(item);
        }
    }

    @Override
    public void onStop(StatusItem item) {
        StatusListener[] listeners = (StatusListener[]) this.value;
        for (StatusListener listener : listeners) {
            listener.onStop(item);
        }
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public Animation createAdapter() {
        List keyframes = (List) this.value;
        // The first keyframe decides the adapter for the whole list, so the list must not be
        // empty. A static first keyframe gives a StaticAnimation over all keyframes, and otherwise
        // a ListTransform.
        if (((Keyframe) keyframes.get(0)).isStatic()) {
            return new StaticAnimation(1, keyframes);
        } else {
            return new ListTransform(keyframes);
        }
    }

    @Override
    public void onBind(ViewModelResolver group) {
        StatusListener[] listeners = (StatusListener[]) this.value;
        for (StatusListener listener : listeners) {
            listener.onBind(group);
        }
    }

    @Override
    public List getList() {
        return (List) value;
    }

    @Override
    public void onChange(StatusChange checkedRange) {
        StatusListener[] listeners = (StatusListener[]) this.value;
        for (StatusListener listener : listeners) {
            listener.onChange(checkedRange);
        }
    }

    @Override
    public boolean isSingleCompleted() {
        List keyframes = (List) this.value;
        // True only for a single static keyframe; a list with a static first keyframe and more
        // entries gives false.
        return keyframes.size() == 1 && ((Keyframe) keyframes.get(0)).isStatic();
    }

    public void drawPath(Path path) {
        ArrayList shapes = (ArrayList) this.value;
        // Walks the list from last to first and skips null or hidden entries. Start and end are
        // percentages and offset is in degrees; for example 25, 75 and 90 become 0.25, 0.75 and
        // 0.25.
        for (int index = shapes.size() - 1; index >= 0; --index) {
            TrimPathContent trimPath = (TrimPathContent) shapes.get(index);
            if (trimPath != null && !trimPath.isHidden()) {
                Utils.applyTrimPathIfNeeded(path, trimPath.getStart().getValue() / 100.0f, trimPath.getEnd().getValue() / 100.0f, trimPath.getOffset().getValue() / 360.0f);
            }
        }
    }

    public ViewModel getViewModel(Class cls) {
        ClassRef classRef = ClassRefs.get(cls);
        Class jClass = classRef.jClass;
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        // Qualified name of the class, with primitive arrays mapped to their Kotlin array names
        String qualifiedName = null;
        // Anonymous and local classes keep the null name and are rejected below. An int[] becomes
        // the primitive's mapped name plus "Array", and other arrays become "kotlin.Array". A
        // plain class uses its mapped name, or its canonical name when it has no mapping.
        if (!jClass.isAnonymousClass() && !jClass.isLocalClass()) {
            HashMap classNames = ClassRef.classNames;
            if (jClass.isArray()) {
                Class componentType = jClass.getComponentType();
                if (componentType.isPrimitive()) {
                    String primitiveName = (String) classNames.get(componentType.getName());
                    if (primitiveName != null) {
                        qualifiedName = primitiveName.concat("Array");
                    }
                }
                if (qualifiedName == null) {
                    qualifiedName = "kotlin.Array";
                }
            } else {
                qualifiedName = (String) classNames.get(jClass.getName());
                if (qualifiedName == null) {
                    qualifiedName = jClass.getCanonicalName();
                }
            }
        }
        if (qualifiedName != null) {
            // The prefixed name is the key the resolver uses for the model, so one class maps to
            // one key.
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName);
            return ((ViewModelResolver) value).get(classRef, key);
        } else {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 6:
                return "ContentInfoCompat{" + ((ContentInfo) value) + "}";
            case 24:
                // Writes the kind 24 flag string that fromFlagString reads back: '1' plus one code
                // per ConsentType, with missing entries written as UNSET.
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    Object status = ((EnumMap) value).get(consentType);
                    if (status == null) {
                        status = ConsentStatus.UNSET;
                    }
                    sb.append(((ConsentStatus) status).code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * A missing key gives false; parseBoolean is true only for "true" in any case, and false for
     * any other text.
     */
    public boolean getBoolean(String key) {
        String value = getValue(key);
        if (value == null) {
            return false;
        }
        return Boolean.parseBoolean(value);
    }

    public Long getLong(String key) {
        String value = getValue(key);
        if (value == null) {
            return null;
        }
        // Only a lowercase "0x" prefix is read as hex, so "0x1F" gives 31, while "0X1F" or any
        // other malformed text throws NumberFormatException. A missing key gives null.
        if (value.startsWith("0x")) {
            return Long.valueOf(value.substring(2), 16);
        }
        return Long.valueOf(value);
    }

    public String getValue(String key) {
        // value must be the kind 5 array. This is a linear scan where the first matching key wins,
        // so later duplicates are never seen.
        KeyValuePair[] entries = (KeyValuePair[]) value;
        KeyValuePair entry = null;
        for (KeyValuePair e : entries) {
            if (((String) e.key).equals(key)) {
                entry = e;
                break;
            }
        }

        if (entry == null) {
            return null;
        }
        return (String) entry.value;
    }

    public File getCacheDir() {
        MultiCallback c = (MultiCallback) value;
        c.getClass();
        // value must be a MultiCallback whose owner is a Context; the folder sits under the app
        // cache directory.
        File cacheDir = new File(((Context) c.owner).getCacheDir(), "lottie_network_cache");
        // A plain file with this name would stop mkdirs, so it is deleted first; the results of
        // delete and mkdirs are not checked.
        if (cacheDir.isFile()) {
            cacheDir.delete();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    public File writeToCache(String url, InputStream stream, FileExtension extension) throws IOException {
        // The file gets the ".temp" name, for example "lottie_cache_httpsabcjson.temp.json", and
        // the returned file keeps that name.
        String filename = buildCacheFileName(url, extension, true);
        File file = new File(getCacheDir(), filename);
        try {
            // Copies in 1 KB chunks. The nested finally blocks close the file and then the input
            // stream even when a read or write throws, and the IOException still reaches the
            // caller.
            OutputStream fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int read;
            try {
                while ((read = stream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            stream.close();
        }
        return file;
    }

    /**
     * Needs a kind 12 instance whose value is the InputContentInfo.
     */
    public void requestPermission() {
        ((InputContentInfo) value).requestPermission();
    }

}
