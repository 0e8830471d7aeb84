/*
 * View binding for a LinearLayout root with a LinearLayout header and a RecyclerView list, all
 * fixed at construction; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class LinearListBinding implements ViewBinding {
   public final LinearLayout root;
   public final LinearLayout header;
   public final RecyclerView list;

   public LinearListBinding(LinearLayout root, LinearLayout header, RecyclerView list) {
      this.root = root;
      this.header = header;
      this.list = list;
   }

   @Override
   public final View getRoot() {
      return root;
   }
}
