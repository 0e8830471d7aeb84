/*
 * View binding for a row with a checkbox, an icon, a title and a subtitle inside a RelativeLayout.
 * inflate builds the row from a layout resource and finds each child by id. If any child is absent
 * it throws instead of returning a partly bound holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velratec.hackerspywareremoval.R;

public final class ItemHolder implements ViewBinding {
   public final RelativeLayout root;
   public final MaterialCheckBox checkBox;
   public final ImageView icon;
   public final TextView title;
   public final TextView subtitle;

   public ItemHolder(RelativeLayout root, MaterialCheckBox checkBox, ImageView icon, TextView title, TextView subtitle) {
      this.root = root;
      this.checkBox = checkBox;
      this.icon = icon;
      this.title = title;
      this.subtitle = subtitle;
   }

   public static ItemHolder inflate(LayoutInflater inflater, ViewGroup parent) {
      // The row is not attached here; parent only supplies layout parameters, and the caller
      // attaches the row later.
      View root = inflater.inflate(2131558564, parent, false);
      // id tracks the view being looked up, so on failure the message names the first missing
      // child. For example, it names the icon id when checkBox was found but icon was not.
      int id = R.id.checkBox;
      MaterialCheckBox checkBox = (MaterialCheckBox)ViewBindings.findChildViewById(root, R.id.checkBox);
      if (checkBox != null) {
         id = R.id.icon;
         ImageView icon = (ImageView)ViewBindings.findChildViewById(root, R.id.icon);
         if (icon != null) {
            id = R.id.title;
            TextView title = (TextView)ViewBindings.findChildViewById(root, R.id.title);
            if (title != null) {
               id = R.id.subtitle;
               TextView subtitle = (TextView)ViewBindings.findChildViewById(root, R.id.subtitle);
               if (subtitle != null) {
                  // The cast assumes the inflated layout's root is a RelativeLayout.
                  return new ItemHolder((RelativeLayout)root, checkBox, icon, title, subtitle);
               }
            }
         }
      }

      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   public final View getRoot() {
      return root;
   }
}
