/*
 * Holds the views of one inflated layout as final fields, so an activity reaches each row directly
 * instead of looking it up by id; getRoot returns the LinearLayout, which is the outermost view of
 * the ViewBinding contract.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout special_access: the root and its eleven clickable rows, item1..item11 in
 * the order SpecialAccessActivity passes them.
 */
public final class SpecialAccessBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView item1;
    public final TextView item2;
    public final TextView item3;
    /**
     * The rows mix types: item4, item7, item8, item10 and item11 are CardViews, the rest
     * TextViews, so code that casts or styles a row must use the type declared here.
     */
    public final CardView item4;
    public final TextView item5;
    public final TextView item6;
    public final CardView item7;
    public final CardView item8;
    public final TextView item9;
    public final CardView item10;
    public final CardView item11;

    /**
     * Views are taken in field order and stored as given; none is checked for null.
     */
    public SpecialAccessBinding(LinearLayout root, TextView item1, TextView item2, TextView item3,
            CardView item4, TextView item5, TextView item6, CardView item7, CardView item8,
            TextView item9, CardView item10, CardView item11) {
        this.root = root;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
        this.item7 = item7;
        this.item8 = item8;
        this.item9 = item9;
        this.item10 = item10;
        this.item11 = item11;
    }

    /**
     * Returns the same LinearLayout passed in; the binding creates no views of its own.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
