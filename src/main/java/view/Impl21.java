/*
 * Adds no behaviour to Impl20; the constructor only forwards both arguments.
 */
package view;

import android.view.WindowInsets;

/**
 * AndroidX WindowInsetsCompat.Impl21.
 */
public class Impl21 extends Impl20 {
    public Impl21(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }
}
