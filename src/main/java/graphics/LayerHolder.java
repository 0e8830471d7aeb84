package graphics;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Two drawable layers cross-faded together on a host view (target of AnimatorUpdateHandler kind
 * 3).
 */
public class LayerHolder {
    public Drawable firstLayer;
    public Drawable secondLayer;
    /**
     * The view the two layers are drawn on while they fade.
     */
    public View host;
}
