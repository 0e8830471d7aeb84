package view;

import android.view.WindowInsets;

/**
 * AndroidX WindowInsetsCompat.Impl30; its consumed instance wraps the platform's.
 */
public class Impl30 extends Impl29 {
    /**
     * WindowInsets.CONSUMED exists only from API 30, so this class must only be initialized on API
     * 30 or later.
     */
    public static final WindowInsetsCompat CONSUMED = new WindowInsetsCompat(WindowInsets.CONSUMED);

    public Impl30(WindowInsetsCompat host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }
}
