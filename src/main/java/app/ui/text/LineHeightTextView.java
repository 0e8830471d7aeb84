/*
 * Text view that applies a line height taken from a text appearance whenever that appearance is
 * set, provided the theme check allows it. resolveDimension tries the given attribute indices in
 * order and follows theme attribute references. It stops at the first pixel size that is zero or
 * more.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import helpers.BufferUtils;

import velratec.hackerspywareremoval.R;

public final class LineHeightTextView extends AppCompatTextView {

   public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }

   // Returns the first dimension found among the given indices, following theme attribute references.
   public static int resolveDimension(Context context, TypedArray array, int... indices) {
      // A value of -1 means nothing has been found yet. The loop ends as soon as any index yields
      // a non-negative size, so earlier indices take priority.
      int lineHeight = -1;

      for(int i = 0; i < indices.length && lineHeight < 0; ++i) {
         int index = indices[i];
         TypedValue value = new TypedValue();
         TypedArray attr;
         // Type 2 is TypedValue.TYPE_ATTRIBUTE, so data holds a theme attribute id that must be
         // resolved against the current theme to get a size.
         if (array.getValue(index, value) && value.type == 2) {
            attr = context.getTheme().obtainStyledAttributes(new int[]{value.data});
            lineHeight = attr.getDimensionPixelSize(0, -1);
            attr.recycle();
         } else {
            lineHeight = array.getDimensionPixelSize(index, -1);
         }
      }

      return lineHeight;
   }

   @Override
   public final void setTextAppearance(Context context, int resId) {
      super.setTextAppearance(context, resId);
      if (BufferUtils.resolveBoolean(R.attr.textAppearanceLineHeightEnabled, context, true)) {
         TypedArray array = context.getTheme().obtainStyledAttributes(resId, R.styleable.MaterialTextAppearance);
         int lineHeight = resolveDimension(this.getContext(), array, 1, 2);
         array.recycle();
         // A negative result means neither index held a dimension, so the existing line height is
         // kept.
         if (lineHeight >= 0) {
            this.setLineHeight(lineHeight);
         }
      }

   }
}
