/*
 * View binding for a RelativeLayout root with title and subtitle TextViews, set once in the
 * constructor and exposed as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
   public final RelativeLayout root;
   public final TextView title;
   public final TextView subtitle;

   public TwoTextBinding(RelativeLayout root, TextView title, TextView subtitle) {
      this.root = root;
      this.title = title;
      this.subtitle = subtitle;
   }

   @Override
   public final View getRoot() {
      return root;
   }
}
