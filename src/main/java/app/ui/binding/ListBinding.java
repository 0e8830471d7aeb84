/*
 * View binding that pairs a RelativeLayout root with a single RecyclerView list; both are set in
 * the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {
   public final RelativeLayout root;
   public final RecyclerView list;

   public ListBinding(RelativeLayout root, RecyclerView list) {
      this.root = root;
      this.list = list;
   }

   @Override
   public final View getRoot() {
      return root;
   }
}
