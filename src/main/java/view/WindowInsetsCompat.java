/*
 * Wraps platform WindowInsets in an implementation chosen by SDK level at construction (Impl30,
 * Impl29, Impl28 or Impl21, or ImplBase for the no-argument form) and routes reads, equality and
 * hashing through it. computeForView builds one and, when the view is attached, also records the
 * root insets and root view in the implementation. CONSUMED likewise comes from Impl30 on API 30
 * and up and from ImplBase below that.
 */
package view;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;

import java.util.Objects;

public final class WindowInsetsCompat {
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
    public static Insets subtractInsets(Insets insets, int left, int top, int right, int bottom) {
        // Example: insets (10, 20, 0, 5) minus (4, 30, 0, 0) give (6, 0, 0, 5); when no side
        // changes, the same Insets instance is returned rather than a new one.
        int newLeft = Math.max(0, insets.left - left);
        int newTop = Math.max(0, insets.top - top);
        int newRight = Math.max(0, insets.right - right);
        int newBottom = Math.max(0, insets.bottom - bottom);
        if (newLeft == insets.left && newTop == insets.top && newRight == insets.right && newBottom == insets.bottom) {
            return insets;
        }
        return Insets.of(newLeft, newTop, newRight, newBottom);
    }

    public static WindowInsetsCompat computeForView(View rootView, WindowInsets rootWindowInsets) {
        // Null platform insets throw NullPointerException here, before the view is checked.
        WindowInsetsCompat windowInsetsCompat = new WindowInsetsCompat((WindowInsets) Objects.requireNonNull(rootWindowInsets));
        // A null or detached view leaves the root insets and root view unset.
        if (rootView != null && rootView.isAttachedToWindow()) {
            WindowInsetsCompat rootInsets = RootInsetsHelper.getRootWindowInsets(rootView);
            ImplBase implBase = windowInsetsCompat.impl;
            implBase.setRootWindowInsets(rootInsets);
            implBase.setRootView(rootView.getRootView());
        }
        return windowInsetsCompat;
    }

    public final WindowInsets getWindowInsets() {
        ImplBase implBase = this.impl;
        // Only Impl20 implementations carry platformInsets; any other implementation yields null.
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
            return Objects.equals(this.impl, ((WindowInsetsCompat) obj).impl);
        }
        return false;
    }

    public final int getBottom() {
        // Each side getter reads the system window insets from the implementation.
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

    public WindowInsetsCompat(WindowInsets windowInsets) {
        // Checks run from the newest level down, so API 31 gets Impl30 and API 27 gets Impl21.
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
