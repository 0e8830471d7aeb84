package actionbar;

import android.view.Window;

import androidx.appcompat.widget.DecorToolbar;

/** The parts of appcompat's ToolbarActionBar that InputContentHolder.onMenuModeChange reads. */
public final class ToolbarPanelHost {
    /**
     * decor reports whether the overflow menu shows, and windowCallback receives the panel open
     * and close calls.
     */
    public DecorToolbar decor;
    public Window.Callback windowCallback;
}
