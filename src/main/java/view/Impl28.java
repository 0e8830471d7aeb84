/*
 * Adds no behaviour to Impl21; the constructor only forwards both arguments.
 */
package view;

import android.view.WindowInsets;

/**
 * AndroidX WindowInsetsCompat.Impl28.
 */
public class Impl28 extends Impl21 {
    public Impl28(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }
}
