/*
 * Layer drawable for progress bars whose tintable layers are found by the platform layer ids.
 */
package app.tint;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class ProgressLayerDrawable extends LayerDrawable {

  public ProgressLayerDrawable(Drawable[] layers) {
    super(layers);
  }

  public final TintDrawable findTintLayer(int id) {
    Drawable currentLayer = findDrawableByLayerId(id);
    if (id != android.R.id.background) {
      // The background layer is returned as is, progress layers are unwrapped from their
      // ClipDrawable, and any other id throws.
      if (id != android.R.id.progress && id != android.R.id.secondaryProgress) throw new RuntimeException();
      currentLayer = ((ClipDrawable)currentLayer).getDrawable();
    }
    return (TintDrawable)currentLayer;
  }

}
