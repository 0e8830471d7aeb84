// Stand-in for androidx.viewbinding.ViewBinding (the view-binding runtime, not served by Maven Central):
// the one interface the bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
