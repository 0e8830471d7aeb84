/*
 * View binding for a LinearLayout root holding a FrameLayout container and a RecyclerView list.
 * Its references are fixed at construction, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FrameListBinding implements ViewBinding {
   public final LinearLayout root;
   public final FrameLayout container;
   public final RecyclerView list;

   public FrameListBinding(LinearLayout root, FrameLayout container, RecyclerView list) {
      this.root = root;
      this.container = container;
      this.list = list;
   }

   @Override
   public final View getRoot() {
      return root;
   }
}
