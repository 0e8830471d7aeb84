/*
 * Shared static helpers plus app-wide state. The SafeParcel readers work in a fixed order:
 * readHeader reads the object header and returns the end offset, and each field header the caller
 * reads goes to readSize or to a typed reader that validates or skips by that size. checkEnd then
 * confirms the position landed exactly on the end. Static fields hold the Application, billing
 * state and the instant-app cache used by isInstantApp and getSubscriptionState. The remaining
 * methods are independent helpers for view animation, streams, strings and components.
 */
package app.util;

import app.compat.MultiCallback;

import app.compat.MultiHandler;

import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;

import billing.BillingManager;

import androidx.core.view.ViewCompat;

import com.google.android.material.shape.CornerTreatment;

import prefs.AppPreferences;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import matcher.SignatureMatcher;
import app.network.InputContentWrapper;

import kotlin.jvm.functions.Function0;

import callbacks.LibraryVersionFactory;

import components.ComponentSpec;
import components.ComponentSpecBuilder;
import components.DependencySpec;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.platforminfo.LibraryVersion;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public abstract class AnimationUtils2
{
    public static Function0 preferences;
    public static Context appContext;
    /**
     * Cached result of isInstantApp. It is valid only while appContext is the same application
     * context, and both fields are read and written under the class lock.
     */
    public static Boolean instantAppCache;
    /**
     * When true, getSubscriptionState reports 1 whatever the stored preference holds.
     */
    public static boolean subscribedFlag;
    /**
     * SkuPriceInfo reads this for its Resources, so it must be set before any offer is priced.
     */
    public static Application application;
    public static BillingManager manager;
    /**
     * Both this field and billingClient are volatile, so a write on one thread is visible to reads
     * on other threads without locking.
     */
    public static volatile Object analyticsInstance;
    public static volatile InputContentWrapper billingClient;
    /** Runs when the paywall closes without a purchase flow (set by whoever opens it); may be null. */
    public static Runnable closeAction;
    /** A purchase waiting to be shown; cleared before the paywall opens. */
    public static Object pending;
    /** Whether billing has finished connecting. */
    public static boolean ready;
    
    /**
     * No-op hooks that subclasses may override, as with end.
     */
    public void begin() {
    }
    
    public void end() {
    }
    
    /**
     * Returns the same instance when the string has no ASCII capital, so no copy is made. For
     * example AbC becomes abc, while non-ASCII letters are left as they are.
     */
    public static String toLowerAscii(final String s) {
        final int length = s.length();
        for (int i = 0; i < length; ++i) {
            final char ch = s.charAt(i);
            // The rewrite starts at the first capital found, because every earlier character is
            // already known to lie outside A to Z.
            if (ch >= 'A' && ch <= 'Z') {
                final char[] charArray = s.toCharArray();
                for (; i < length; ++i) {
                    final char c = charArray[i];
                    if (c >= 'A' && c <= 'Z') {
                        // An ASCII capital differs from its lowercase form only in bit 0x20, so
                        // the XOR maps A to a.
                        charArray[i] = (char)(c ^ 0x20);
                    }
                }
                return String.valueOf(charArray);
            }
        }
        return s;
    }
    
    /**
     * Returns the absolute offset where the object's fields end. Callers read fields up to that
     * offset and then call checkEnd.
     */
    public static int readHeader(final Parcel parcel) {
        final int header = parcel.readInt();
        final int size = readSize(parcel, header);
        final int dataPosition = parcel.dataPosition();
        // Only the low 16 bits are compared with the fixed object tag. The size half of the
        // header, including any extended size int, has already been consumed by readSize.
        if ((char)header != '\u4f45') {
            final StringBuilder sb = new StringBuilder("Expected object header. Got 0x");
            sb.append(Integer.toHexString(header));
            throw new SafeParcelReader.ParseException(sb.toString(), parcel);
        }
        // For a payload that starts at position 100 with size 40, end is 140, and it must not
        // exceed the parcel's data size.
        final int end = size + dataPosition;
        // The end < dataPosition test catches int overflow: a size near Integer.MAX_VALUE added to
        // the position wraps negative.
        if (end >= dataPosition && end <= parcel.dataSize()) {
            return end;
        }
        final StringBuilder builder = new StringBuilder("Size read is invalid start=");
        builder.append(dataPosition);
        builder.append(" end=");
        builder.append(end);
        throw new SafeParcelReader.ParseException(builder.toString(), parcel);
    }
    
    /**
     * Scales the view up to 1.5 times while fading it to fully transparent. The view keeps alpha 0
     * and the larger scale afterwards, so a caller reusing it must restore both.
     */
    public static void pulseView(final View view) {
        view.animate().scaleX(1.5f).scaleY(1.5f).setDuration(2000L).setInterpolator(new DecelerateInterpolator());
        view.animate().alpha(0.0f).setDuration(400L);
    }
    
    // Murmur3-style mixing of the key.
    public static int hashInt(final int key) {
        // Multiplying as long and casting back keeps the low 32 bits, the same wraparound that int
        // multiplication would give.
        return (int)(461845907L * Integer.rotateLeft((int)(-862048943L * key), 15));
    }
    
    /**
     * actual is the size read and expected the size expected; any difference throws.
     */
    public static void validateSize(final Parcel parcel, final int actual, final int expected) {
        // For expected 4 and actual 8, the message reads Expected size 4 got 8 (0x8).
        if (actual == expected) {
            return;
        }
        final String hexString = Integer.toHexString(actual);
        final StringBuilder sb = new StringBuilder("Expected size ");
        sb.append(expected);
        sb.append(" got ");
        sb.append(actual);
        sb.append(" (0x");
        throw new SafeParcelReader.ParseException(sb.append(hexString).append(")").toString(), parcel);
    }
    
    /**
     * Checks a fixed-width field: readInt and readBoolean require 4 bytes and readLong 8. With an
     * extended size, the size int is consumed before the check, so on failure the parcel is
     * already past it.
     */
    public static void validateSizeAt(final Parcel parcel, final int header, final int expected) {
        final int size = readSize(parcel, header);
        if (size == expected) {
            return;
        }
        final String hexString = Integer.toHexString(size);
        final StringBuilder sb = new StringBuilder("Expected size ");
        sb.append(expected);
        sb.append(" got ");
        sb.append(size);
        sb.append(" (0x");
        throw new SafeParcelReader.ParseException(sb.append(hexString).append(")").toString(), parcel);
    }
    
    /**
     * When t is null, a close failure propagates. Otherwise the failure is added to t as a
     * suppressed exception instead of being thrown. Checked exceptions escape undeclared through rethrow.
     */
    public static final void closeFinally(final Closeable closeable, final Throwable t) {
        // Pass the exception already in flight as t so that it stays the primary one; a null
        // closeable does nothing.
        try {
            if (closeable != null) {
                if (t == null) {
                    closeable.close();
                }
                else {
                    try {
                        closeable.close();
                    }
                    catch (final Throwable closeError) {
                        t.addSuppressed(closeError);
                    }
                }
            }
        }
        catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    /**
     * Copies in 4 KB chunks until end of stream. The output stream is never closed here, and the
     * input is closed only when closeInput is set, even if the copy fails.
     */
    public static void copyStream(final InputStream inputStream, final OutputStream outputStream, final boolean closeInput) {
        // An IOException from reading, writing or closing reaches the caller unwrapped, through
        // rethrow.
        try {
            try {
                final byte[] buffer = new byte[4096];
                while (true) {
                    final int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
            }
            finally {
                // Runs both after the normal end of the stream and after a failure; an exception
                // from close here replaces any exception thrown by the copy.
                if (closeInput) {
                    inputStream.close();
                }
            }
        }
        catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    /**
     * Builds a component that provides LibraryVersion from a value created right now, with no
     * declared dependencies, unlike createContextVersionComponent.
     */
    public static ComponentSpec createVersionComponent(final String libraryName, final String version) {
        final LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        final ComponentSpecBuilder builder = ComponentSpec.builder(LibraryVersion.class);
        builder.type = 1;
        builder.factory = new MultiCallback(21, libraryVersion);
        return builder.build();
    }
    
    /**
     * A zero size marks an absent field and returns null without reading. Otherwise the position
     * is set to start plus size after the read, so the next field begins at the right offset
     * however many bytes the nested read consumed.
     */
    public static Bundle readBundle(final Parcel parcel, final int header) {
        final int size = readSize(parcel, header);
        final int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        final Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(dataPosition + size);
        return bundle;
    }
    
    /**
     * Family 1 yields a cut corner; 0 and every other value yield a rounded one.
     */
    public static CornerTreatment createCornerTreatment(final int family) {
        switch (family) {
            default: {
                return new RoundedCornerTreatment();
            }
            case 1: {
                return new CutCornerTreatment();
            }
            case 0: {
                return new RoundedCornerTreatment();
            }
        }
    }
    
    /**
     * Same size-and-reposition pattern as readBundle, with creator building the value from the
     * parcel.
     */
    public static Parcelable readParcelable(final Parcel parcel, final int header, final Parcelable.Creator creator) {
        final int size = readSize(parcel, header);
        final int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        final Parcelable parcelable = (Parcelable)creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + size);
        return parcelable;
    }
    
    /**
     * Same pattern as readBundle: zero size gives null, and otherwise the position moves to the
     * end of the field.
     */
    public static String readString(final Parcel parcel, final int header) {
        final int size = readSize(parcel, header);
        final int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        final String string = parcel.readString();
        parcel.setDataPosition(dataPosition + size);
        return string;
    }
    
    /**
     * Same pattern as readBundle, with the array built through creator.
     */
    public static Object[] readTypedArray(final Parcel parcel, final int header, final Parcelable.Creator creator) {
        final int size = readSize(parcel, header);
        final int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        final Object[] typedArray = parcel.createTypedArray(creator);
        parcel.setDataPosition(dataPosition + size);
        return typedArray;
    }
    
    /**
     * end is the end returned by readHeader. Stopping short of it or reading past it both throw.
     */
    public static void checkEnd(final Parcel parcel, final int end) {
        if (parcel.dataPosition() == end) {
            return;
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
    }
    
    // Bit 2 of the mask selects the default index, bit 4 the default flag.
    public static List matchWithDefaults(final SignatureMatcher matcher, final String text, final int kind, final boolean firstOnly, final int defaults) {
        // For example, defaults 6 forces index 0 and firstOnly false, while defaults 0 passes kind
        // and firstOnly through unchanged.
        int index = kind;
        if ((defaults & 0x2) != 0x0) {
            index = 0;
        }
        boolean useFirstOnly = firstOnly;
        if ((defaults & 0x4) != 0x0) {
            useFirstOnly = false;
        }
        return matcher.find(index, text, useFirstOnly);
    }
    
    /**
     * Unlike createVersionComponent, the LibraryVersion is produced later by the factory, and the
     * component declares a required Context dependency.
     */
    public static ComponentSpec createContextVersionComponent(final String libraryName, final MultiHandler multiHandler) {
        final ComponentSpecBuilder builder = ComponentSpec.builder(LibraryVersion.class);
        builder.type = 1;
        builder.add(DependencySpec.required(Context.class));
        builder.factory = new LibraryVersionFactory(libraryName, 5, multiHandler);
        return builder.build();
    }
    
    /**
     * Returns 1 when the in-memory flag is set or any other non-empty value is stored, 2 when the
     * subscribed preference is missing or empty, and 3 when it equals NOT_SUPPORTED.
     * AppPreferences.preferences must already be initialized, since it is read even when the flag
     * is set.
     */
    public static final int getSubscriptionState() {
        final SharedPreferences prefs = AppPreferences.preferences;
        final String string = prefs.getString("subscribed", (String)null);
        int intValue;
        if (AnimationUtils2.subscribedFlag) {
            intValue = 1;
        }
        else {
            if (string != null && string.length() != 0) {
                int n;
                if (string.equals("NOT_SUPPORTED")) {
                    n = 3;
                }
                else {
                    n = 1;
                }
                intValue = n;
            }
            else {
                intValue = 2;
            }
        }
        return intValue;
    }
    
    public static boolean hasUsageStatsAccess(final Context context) {
        final AppOpsManager appOpsManager = (AppOpsManager)context.getSystemService("appops");
        final int myUid = android.os.Process.myUid();
        final String packageName = context.getPackageName();
        final int checkOpNoThrow = appOpsManager.checkOpNoThrow("android:get_usage_stats", myUid, packageName);
        // 3 is AppOpsManager.MODE_DEFAULT, where the op defers to the permission, so the
        // PACKAGE_USAGE_STATS grant decides. In every other case only MODE_ALLOWED (0) counts as
        // access.
        if (checkOpNoThrow == 3) {
            return context.checkCallingOrSelfPermission("android.permission.PACKAGE_USAGE_STATS") == 0;
        }
        return checkOpNoThrow == 0;
    }
    
    /**
     * Synchronized so that the cache pair is read and updated together. The cache is keyed by the
     * identity of the application context, so a call with a different one recomputes from
     * PackageManager.isInstantApp and replaces the cached value.
     */
    public static synchronized boolean isInstantApp(final Context context) {
        final Context applicationContext = context.getApplicationContext();
        final Context appContext = AnimationUtils2.appContext;
        if (appContext != null) {
            final Boolean instantAppCache = AnimationUtils2.instantAppCache;
            if (instantAppCache != null && appContext == applicationContext) {
                return instantAppCache;
            }
        }
        AnimationUtils2.instantAppCache = null;
        AnimationUtils2.instantAppCache = applicationContext.getPackageManager().isInstantApp();
        AnimationUtils2.appContext = applicationContext;
        return AnimationUtils2.instantAppCache;
    }
    
    public static void attachParentViews(final InputConnection inputConnection, final EditorInfo editorInfo, final View parent) {
        if (inputConnection != null && editorInfo.hintText == null) {
            // Walks up the view hierarchy without acting on any parent.
            for (ViewParent viewParent = parent.getParent(); viewParent instanceof View; viewParent = viewParent.getParent()) {
            }
        }
    }
    
    /**
     * Any non-zero int reads as true.
     */
    public static boolean readBoolean(final Parcel parcel, final int header) {
        validateSizeAt(parcel, header, 4);
        return parcel.readInt() != 0;
    }
    
    /**
     * Same pattern as readBundle, reading a strong binder.
     */
    public static IBinder readBinder(final Parcel parcel, final int header) {
        final int size = readSize(parcel, header);
        final int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        final IBinder strongBinder = parcel.readStrongBinder();
        parcel.setDataPosition(dataPosition + size);
        return strongBinder;
    }
    
    public static int readInt(final Parcel parcel, final int header) {
        validateSizeAt(parcel, header, 4);
        return parcel.readInt();
    }
    
    public static long readLong(final Parcel parcel, final int header) {
        validateSizeAt(parcel, header, 8);
        return parcel.readLong();
    }
    
    // The upper 16 bits of the header hold the size, unless they are all set; then the size follows as an int.
    public static int readSize(final Parcel parcel, final int header) {
        // For header 0x0008000C the size is 8; for 0xFFFF000C the next int in the parcel is read
        // as the size. The char cast removes the sign extension of the shift, so sizes up to
        // 0xFFFE stay positive.
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            return (char)(header >> 16);
        }
        return parcel.readInt();
    }
    
    /**
     * With repeat set, starts an endlessly repeating rotation from 0 to degrees about the view's
     * center and returns it. Otherwise it queues a one-shot property rotation and returns whatever
     * Animation is already attached to the view, which may be null.
     */
    public static Animation rotate(final View target, final int degrees, final int duration, final boolean repeat) {
        if (repeat) {
            final RotateAnimation animation = new RotateAnimation(0.0f, (float)degrees, 1, 0.5f, 1, 0.5f);
            animation.setDuration((long)duration);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            // -1 is Animation.INFINITE, so the rotation runs until the view's animation is cleared
            // or the returned animation is cancelled.
            animation.setRepeatCount(-1);
            animation.setFillAfter(true);
            animation.setFillBefore(true);
            target.startAnimation((Animation)animation);
            return (Animation)animation;
        }
        target.animate().rotation((float)degrees).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration((long)duration);
        return target.getAnimation();
    }
    
    /**
     * Sets the drawable's parent elevation to the sum of the elevations of all View ancestors; for
     * example, parents at 2 and 4 give 6. Nothing happens when the elevation overlay is disabled.
     */
    public static void updateRotation(final View view, final MaterialShapeDrawable shapeBackground) {
        if (shapeBackground.isElevationOverlayEnabled()) {
            float elevation = 0.0f;
            for (ViewParent viewParent = view.getParent(); viewParent instanceof View; viewParent = viewParent.getParent()) {
                final View element = (View)viewParent;
                elevation += ViewCompat.getElevation(element);
            }
            // Set only when the value changes, which avoids redundant updates to the drawable.
            if (shapeBackground.getParentAbsoluteElevation() != elevation) {
                shapeBackground.setParentAbsoluteElevation(elevation);
            }
        }
    }
    
    /**
     * Moves past a field's payload using its header size, without any check against the object
     * end; checkEnd catches an overrun afterwards.
     */
    public static void skipField(final Parcel parcel, final int header) {
        final int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }
    
    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so no throws clause is needed. The
        // RuntimeException return type lets callers write throw rethrow(...) to satisfy flow
        // analysis, though the method never returns normally.
        throw (T)thrown;
    }
}
