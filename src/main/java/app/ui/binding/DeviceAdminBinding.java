/*
 * Holds typed references to the device-admin screen's views so the activity reaches them without
 * repeated lookups; inflate builds the layout and resolves each view once by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import velratec.hackerspywareremoval.R;

/**
 * View binding of activity_device_admin: the header (selection count), the list with its loading
 * and empty views, and the uninstall button.
 */
public final class DeviceAdminBinding implements ViewBinding {
   public final LinearLayout root;
   public final TextView headerText;
   public final RecyclerView recyclerView;
   public final ProgressBar loadingView;
   public final TextView emptyText;
   public final MaterialButton actionButton;

   public DeviceAdminBinding(LinearLayout root, TextView headerText, RecyclerView recyclerView, ProgressBar loadingView, TextView emptyText, MaterialButton actionButton) {
      this.root = root;
      this.headerText = headerText;
      this.recyclerView = recyclerView;
      this.loadingView = loadingView;
      this.emptyText = emptyText;
      this.actionButton = actionButton;
   }

   /**
    * Inflates with a null parent and attachToRoot false, so the root's layout_ attributes are not
    * applied and the caller attaches the root itself.
    */
   public static DeviceAdminBinding inflate(LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.activity_device_admin, null, false);
      // The cast requires the layout's root to be a LinearLayout; an id missing from the layout
      // leaves that field null instead of failing here.
      return new DeviceAdminBinding((LinearLayout) root, root.findViewById(R.id.header_text), root.findViewById(R.id.recycler_view),
            root.findViewById(R.id.loading_view), root.findViewById(R.id.empty_text), root.findViewById(R.id.action_button));
   }

   @Override
   public final View getRoot() {
      // Returns the inflated layout root, the view a caller attaches to show the screen.
      return root;
   }
}
