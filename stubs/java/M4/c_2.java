// Stands in for the view-binding runtime's child lookup (ViewBindings.findChildViewById, not served), under the name this code uses.
package M4;

import android.view.View;

public final class c_2 {
    public static View l(View root, int id) { return lookup.ViewLookup.findChild(root, id); }
}
