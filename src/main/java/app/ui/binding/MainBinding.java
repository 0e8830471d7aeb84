/*
 * View binding for a RelativeLayout root holding a TabLayout and a ViewPager2, fixed at
 * construction; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class MainBinding implements ViewBinding {
   public final RelativeLayout root;
   public final TabLayout tabs;
   public final ViewPager2 pager;

   public MainBinding(RelativeLayout root, TabLayout tabs, ViewPager2 pager) {
      this.root = root;
      this.tabs = tabs;
      this.pager = pager;
   }

   @Override
   public final View getRoot() {
      return root;
   }
}
