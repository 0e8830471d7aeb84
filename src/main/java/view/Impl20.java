/*
 * Answers system window insets from the wrapped platform WindowInsets instead of ImplBase's empty
 * result.
 */
package view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

/**
 * Insets backed by the platform WindowInsets (AndroidX WindowInsetsCompat.Impl20).
 */
public class Impl20 extends ImplBase {
    public final WindowInsets platformInsets;

    public Impl20(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host);
        this.platformInsets = platformInsets;
    }

    @Override
    public Insets getSystemWindowInsets() {
        // Each side is read separately and packed into an androidx Insets, e.g. left 0, top 24,
        // right 0, bottom 48 gives Insets.of(0, 24, 0, 48).
        return Insets.of(platformInsets.getSystemWindowInsetLeft(), platformInsets.getSystemWindowInsetTop(),
                platformInsets.getSystemWindowInsetRight(), platformInsets.getSystemWindowInsetBottom());
    }
}
