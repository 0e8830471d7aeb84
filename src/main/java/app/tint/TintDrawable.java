/*
 * Draws another drawable scaled to the height of its own bounds. The copies are either tiled
 * across the width or spaced as a fixed number of centred copies. Its own alpha and colour filter
 * are applied to the inner drawable at draw time. updateTintFilter turns the tint list and tint
 * mode into a cached PorterDuffColorFilter and runs from the tint setters and on state changes; an
 * explicit colorFilter takes precedence over that tint filter.
 */
package app.tint;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class TintDrawable extends Drawable {

  public TintConstantState constantState;
  public Drawable      drawable;
  /**
   * A negative value tiles across the width; zero or more draws that many evenly spaced copies, so
   * zero draws nothing.
   */
  public int           tileCount;

  public ColorFilter       colorFilter;
  public PorterDuffColorFilter tintFilter;
  public int               alpha;
  public PorterDuff.Mode tintMode;
  public ColorStateList    tintList;

  @Override
  public int getAlpha() {
    return alpha;
  }

  @Override
  public ColorFilter getColorFilter() {
    return colorFilter;
  }

  @Override
  public ConstantState getConstantState() {
    return constantState;
  }

  @Override
  public int getOpacity() {
    return -3;
  }

  @Override
  public boolean isStateful() {
    // Only a state-dependent tint makes this drawable react to state changes.
    return tintList != null && tintList.isStateful();
  }

  @Override
  public Drawable mutate() {
    // Mutates only the inner drawable and returns this wrapper.
    drawable = drawable.mutate();
    return this;
  }

  @Override
  public boolean onStateChange(int[] state) {
    boolean changed = updateTintFilter();
    return changed;
  }

  @Override
  public void setAlpha(int alpha) {
    if (this.alpha != alpha) {
      this.alpha = alpha;
      invalidateSelf();
    }
  }

  public void setTileCount(int count) {
    tileCount = count;
    invalidateSelf();
  }

  @Override
  public void setColorFilter(ColorFilter filter) {
    colorFilter = filter;
    invalidateSelf();
  }

  @Override
  public void setTint(int tintColor) {
    setTintList(ColorStateList.valueOf(tintColor));
  }

  @Override
  public void setTintList(ColorStateList tint) {
    tintList = tint;
    if (updateTintFilter()) invalidateSelf();
  }

  @Override
  public void setTintMode(PorterDuff.Mode tintMode) {
    this.tintMode = tintMode;
    if (updateTintFilter()) invalidateSelf();
  }

  public final boolean updateTintFilter() {
    // The result says whether a redraw is needed. It is true whenever a filter is built, even with
    // an unchanged colour, and true on clearing only if a filter existed. The colour comes from
    // the current state, falling back to 0 when the list has no match.
    if (tintList == null || tintMode == null) {
      boolean tintFilterNotNull = tintFilter != null;
      tintFilter = null;
      return tintFilterNotNull;
    }
    int stateColor = tintList.getColorForState(getState(), 0);
    tintFilter = new PorterDuffColorFilter(stateColor, tintMode);
    return true;
  }

  @Override
  public final void draw(Canvas canvas) {
    Rect rectangle = getBounds();
    // Zero-size bounds return before the canvas is saved, so no restore is needed.
    if (rectangle.width() == 0 || rectangle.height() == 0) return;
    int saveCount = canvas.save();
    canvas.translate(rectangle.left, rectangle.top);
    int boundsWidth = rectangle.width();
    int boundsHeight = rectangle.height();
    drawable.setAlpha(alpha);
    ColorFilter colorFilter = this.colorFilter;
    if (colorFilter == null) colorFilter = tintFilter;
    if (colorFilter != null) drawable.setColorFilter(colorFilter);
    int intrinsicHeight = drawable.getIntrinsicHeight();
    // Example: bounds of 100×20 with a 10×10 inner drawable give a scale of 2 and 50 units of
    // width to fill; tiling then draws 5 copies at x 0, 10, 20, 30 and 40.
    float scale = (float)boundsHeight / (float)intrinsicHeight;
    canvas.scale(scale, scale);
    float drawableBoundsWidth = (float)boundsWidth / scale;
    int tileCount = this.tileCount;
    if (tileCount < 0) {
      // Repeat the drawable across the full width
      for (int i = 0, intrinsicWidth = drawable.getIntrinsicWidth(); i < drawableBoundsWidth; i += intrinsicWidth) {
        drawable.setBounds(i, 0, i + intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
      }
    }
    else {
      // Center a fixed number of copies in equal slots
      float unroundedWidth = drawableBoundsWidth / (float)tileCount;
      for (int i = 0, j; i < tileCount; i = j) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        float unroundedCenterX = ((float)i + 0.5F) * unroundedWidth;
        float leftDiff = unroundedCenterX - (float)intrinsicWidth / 2.0F;
        float rightDiff = unroundedCenterX + (float)intrinsicWidth / 2.0F;
        drawable.setBounds(Math.round(leftDiff), 0, Math.round(rightDiff), intrinsicHeight);
        drawable.draw(canvas);
        j = i + 1;
      }
    }
    // Restores the translation and scale so the caller's canvas is unchanged.
    canvas.restoreToCount(saveCount);
  }

}
