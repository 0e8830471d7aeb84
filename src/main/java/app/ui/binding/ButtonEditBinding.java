/*
 * View binding for a layout with a MaterialButton and an EditText under a RelativeLayout root. Its
 * fields are set once in the constructor, and getRoot hands that root to ViewBinding callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonEditBinding implements ViewBinding {
   public final RelativeLayout root;
   public final MaterialButton button;
   public final EditText input;

   public ButtonEditBinding(RelativeLayout root, MaterialButton button, EditText input) {
      this.root = root;
      this.button = button;
      this.input = input;
   }

   @Override
   public final View getRoot() {
      return root;
   }
}
