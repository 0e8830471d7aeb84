package view;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;

import java.util.Objects;
import java.util.WeakHashMap;

public final class WindowInsetsCompat {
    /**
     * Shared "consumed" instance, chosen once per process by SDK level.
     */
    public static WindowInsetsCompat CONSUMED;

    public final ImplBase impl;

    static {
        if (Build.VERSION.SDK_INT >= 30) {
            CONSUMED = Impl30.CONSUMED;
        } else {
            CONSUMED = ImplBase.CONSUMED;
        }
    }

    /** Shrinks each side by the given amount, clamped at zero. */
    public static Insets subtractInsets(Insets insets, int i4, int i6, int i7, int i8) {
        int max = Math.max(0, insets.left - i4);
        int max2 = Math.max(0, insets.top - i6);
        int max3 = Math.max(0, insets.right - i7);
        int max4 = Math.max(0, insets.bottom - i8);
        if (max == insets.left && max2 == insets.top && max3 == insets.right && max4 == insets.bottom) {
            return insets;
        }
        return Insets.of(max, max2, max3, max4);
    }

    /**
     * Throws NullPointerException if rootWindowInsets is null. Root insets and root view are
     * recorded only when the view is attached to a window.
     */
    public static WindowInsetsCompat computeForView(View rootView, WindowInsets rootWindowInsets) {
        WindowInsetsCompat windowInsetsCompat = new WindowInsetsCompat((WindowInsets) Objects.requireNonNull(rootWindowInsets));
        if (rootView != null && rootView.isAttachedToWindow()) {
            WeakHashMap viewMap = ViewCompatHelper.viewMap;
            WindowInsetsCompat rootInsets = RootInsetsHelper.getRootWindowInsets(rootView);
            ImplBase implBase = windowInsetsCompat.impl;
            implBase.setRootWindowInsets(rootInsets);
            implBase.setRootView(rootView.getRootView());
        }
        return windowInsetsCompat;
    }

    /**
     * Returns null when the implementation is not an Impl20, as with the no-argument constructor.
     */
    public final WindowInsets getWindowInsets() {
        ImplBase implBase = this.impl;
        if (implBase instanceof Impl20) {
            return ((Impl20) implBase).platformInsets;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof WindowInsetsCompat) {
            // Equality is delegated entirely to the implementation objects.
            return Objects.equals(this.impl, ((WindowInsetsCompat) obj).impl);
        }
        return false;
    }

    /**
     * The four side getters read the system window insets.
     */
    public final int getBottom() {
        return this.impl.getSystemWindowInsets().bottom;
    }

    public final int getLeft() {
        return this.impl.getSystemWindowInsets().left;
    }

    public final int getRight() {
        return this.impl.getSystemWindowInsets().right;
    }

    public final int getTop() {
        return this.impl.getSystemWindowInsets().top;
    }

    @Override
    public final int hashCode() {
        ImplBase implBase = this.impl;
        if (implBase == null) {
            return 0;
        }
        return implBase.hashCode();
    }

    /**
     * Picks the implementation by SDK level: 30 and up, 29, 28, otherwise Impl21.
     */
    public WindowInsetsCompat(WindowInsets windowInsets) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.impl = new Impl30(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 29) {
            this.impl = new Impl29(this, windowInsets);
        } else if (Build.VERSION.SDK_INT >= 28) {
            this.impl = new Impl28(this, windowInsets);
        } else {
            this.impl = new Impl21(this, windowInsets);
        }
    }

    public WindowInsetsCompat() {
        this.impl = new ImplBase(this);
    }
}
