/*
 * Each override switches on variant: the TintDrawable form answers with platform defaults or the
 * stored instance, while the ConstantState form forwards every call to the delegate.
 */
package app.tint;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Drawable.ConstantState;

import androidx.core.graphics.drawable.DrawableCompat;

// Variant 0 hands out its TintDrawable; variant 1 wraps drawables created by a delegate constant state.
public final class TintConstantState extends Drawable.ConstantState {

  public final Object delegate;
  public final int   variant;

  /**
   * Variant 0 is the TintDrawable form and variant 1 the delegate form; each method casts delegate
   * to match its variant.
   */
  public TintConstantState(TintDrawable drawable) {variant = 0; this.delegate = drawable;}
  public TintConstantState(ConstantState constantState) {variant = 1; this.delegate = constantState;}

  @Override
  public boolean canApplyTheme() {
    switch (variant) {
      default: return super.canApplyTheme();
      case 1: return ((ConstantState)delegate).canApplyTheme();
    }
  }

  @Override
  public final int getChangingConfigurations() {
    switch (variant) {
      // The shared instance declares no configuration changes.
      default: return 0;
      case 1: return ((ConstantState)delegate).getChangingConfigurations();
    }
  }

  @Override
  public final Drawable newDrawable() {
    switch (variant) {
      // Returns the stored instance itself, not a copy, so every caller shares its bounds, alpha
      // and tint.
      default: return (TintDrawable)delegate;
      case 1:
        // Wrapping points the new inner drawable's callback at the wrapper, so invalidations
        // from the inner drawable pass through the wrapper.
        Drawable drawable = DrawableCompat.wrap(((ConstantState)delegate).newDrawable());
        return drawable;
    }
  }

  @Override
  public Drawable newDrawable(Resources res) {
    switch (variant) {
      // The platform default forwards to newDrawable(), so this also yields the shared instance.
      default: return super.newDrawable(res);
      case 1:
        Drawable drawable = DrawableCompat.wrap(((ConstantState)delegate).newDrawable(res));
        return drawable;
    }
  }

  @Override
  public Drawable newDrawable(Resources res, Resources.Theme theme) {
    switch (variant) {
      // Likewise forwards through newDrawable(res) to the shared instance.
      default: return super.newDrawable(res, theme);
      case 1:
        Drawable drawable = DrawableCompat.wrap(((ConstantState)delegate).newDrawable(res, theme));
        return drawable;
    }
  }

}
