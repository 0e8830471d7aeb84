/*
 * Adds no behaviour to Impl28; the constructor only forwards both arguments.
 */
package view;

import android.view.WindowInsets;

/**
 * AndroidX WindowInsetsCompat.Impl29.
 */
public class Impl29 extends Impl28 {
    public Impl29(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }
}
