// Stand-in for androidx.viewbinding.ViewBinding (the view-binding runtime, not served by Maven Central):
// the one interface the bindings implement.
package bindings;

import android.view.View;

public interface ItemBinder {
    View getRoot();
}
