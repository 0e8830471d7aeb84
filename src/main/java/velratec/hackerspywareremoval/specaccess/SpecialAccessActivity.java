/*
 * Builds a screen of eleven special-access items and gives each one a SpecialAccessClickListener.
 * createBinding inflates the special_access layout and checks twenty-three views in a fixed nested
 * order. It keeps eleven title, description and card views for a SpecialAccessBinding and checks
 * the other twelve (ten icons, the toolbar and the title) only for presence. Any missing view ends
 * the chain in an exception. onCreate reads this.binding after super.onCreate, casts it to
 * SpecialAccessBinding and attaches a listener to each of its eleven items, with codes that do not
 * follow item order.
 */
package velratec.hackerspywareremoval.specaccess;

import velratec.hackerspywareremoval.R;

import app.activity.ToolbarActivity;

import bindings.SpecialAccessBinding;

import access.SpecialAccessClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpecialAccessActivity extends ToolbarActivity {
    public static final int DEFAULT_FLAGS = 0;

    // Inflates the layout and fails with the id of the first required view that is missing
    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent, so nothing is attached here; the root is cast to LinearLayout
        // when the binding is built, so the layout's root view must be a LinearLayout or that cast
        // throws ClassCastException.
        View rootView = this.getLayoutInflater().inflate(R.layout.special_access, null, false);
        // id always holds the id being checked, so the exception below names exactly the view
        // that was not found.
        int id = R.id.item1_icon1;
        // item1_icon1 through item1_icon5 are checked for presence only; their results are
        // discarded, so the binding never receives an icon view.
        if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.item1_icon1) != null) {
            id = R.id.item1_icon2;
            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.item1_icon2) != null) {
                id = R.id.item1_icon3;
                if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.item1_icon3) != null) {
                    id = R.id.item1_icon4;
                    if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.item1_icon4) != null) {
                        id = R.id.item1_icon5;
                        if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.item1_icon5) != null) {
                            // From item1_title on, each found view is held in a local because the
                            // SpecialAccessBinding constructor at the end takes it. A null at any
                            // step skips every deeper check and reaches the throw with id already
                            // pointing at that view.
                            id = R.id.item1_title;
                            TextView item1Title = (TextView) ViewBindings.findChildViewById(rootView, R.id.item1_title);
                            if (item1Title != null) {
                                id = R.id.item1_desc;
                                TextView item1Desc = (TextView) ViewBindings.findChildViewById(rootView, R.id.item1_desc);
                                if (item1Desc != null) {
                                    id = R.id.item3_title;
                                    TextView item3Title = (TextView) ViewBindings.findChildViewById(rootView, R.id.item3_title);
                                    if (item3Title != null) {
                                        // Checks do not follow item numbering, e.g. item1_card
                                        // comes after item3_title; when several views are missing,
                                        // the message names only the one that comes first in this
                                        // chain.
                                        id = R.id.item1_card;
                                        CardView item1Card = (CardView) ViewBindings.findChildViewById(rootView, R.id.item1_card);
                                        if (item1Card != null) {
                                            id = R.id.item3_desc;
                                            TextView item3Desc = (TextView) ViewBindings.findChildViewById(rootView, R.id.item3_desc);
                                            if (item3Desc != null) {
                                                id = R.id.item4_title;
                                                TextView item4Title = (TextView) ViewBindings.findChildViewById(rootView, R.id.item4_title);
                                                if (item4Title != null) {
                                                    // Both item1 sub cards are required and both are
                                                    // passed on to the binding.
                                                    id = R.id.item1_sub_card1;
                                                    CardView item1SubCard1 = (CardView) ViewBindings.findChildViewById(rootView, R.id.item1_sub_card1);
                                                    if (item1SubCard1 != null) {
                                                        id = R.id.item1_sub_card2;
                                                        CardView item1SubCard2 = (CardView) ViewBindings.findChildViewById(rootView, R.id.item1_sub_card2);
                                                        if (item1SubCard2 != null) {
                                                            id = R.id.item2_title;
                                                            TextView item2Title = (TextView) ViewBindings.findChildViewById(rootView, R.id.item2_title);
                                                            if (item2Title != null) {
                                                                // For item3, sub cards 1 and 3 are required here and
                                                                // both are kept for the binding.
                                                                id = R.id.item3_sub_card1;
                                                                CardView item3SubCard1 = (CardView) ViewBindings.findChildViewById(rootView, R.id.item3_sub_card1);
                                                                if (item3SubCard1 != null) {
                                                                    id = R.id.item3_sub_card3;
                                                                    CardView item3SubCard3 = (CardView) ViewBindings.findChildViewById(rootView, R.id.item3_sub_card3);
                                                                    if (item3SubCard3 != null) {
                                                                        // The item4 icons repeat the item1 pattern: five
                                                                        // presence checks whose results are not kept.
                                                                        id = R.id.item4_icon1;
                                                                        if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.item4_icon1) != null) {
                                                                            id = R.id.item4_icon2;
                                                                            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.item4_icon2) != null) {
                                                                                id = R.id.item4_icon3;
                                                                                if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.item4_icon3) != null) {
                                                                                    id = R.id.item4_icon4;
                                                                                    if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.item4_icon4) != null) {
                                                                                        id = R.id.item4_icon5;
                                                                                        if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.item4_icon5) != null) {
                                                                                            // Toolbar and title are the last two requirements;
                                                                                            // they are checked but not stored, so the binding
                                                                                            // holds no reference to them.
                                                                                            id = R.id.toolbar;
                                                                                            if ((Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar) != null) {
                                                                                                id = R.id.title;
                                                                                                if ((TextView) ViewBindings.findChildViewById(rootView, R.id.title) != null) {
                                                                                                    // Reached only when all twenty-three lookups
                                                                                                    // returned non-null. The arguments after the root
                                                                                                    // follow the order in which the kept views were
                                                                                                    // looked up, not their item numbers.
                                                                                                    return new SpecialAccessBinding(
                                                                                                            (LinearLayout) rootView,
                                                                                                            item1Title,
                                                                                                            item1Desc,
                                                                                                            item3Title,
                                                                                                            item1Card,
                                                                                                            item3Desc,
                                                                                                            item4Title,
                                                                                                            item1SubCard1,
                                                                                                            item1SubCard2,
                                                                                                            item2Title,
                                                                                                            item3SubCard1,
                                                                                                            item3SubCard3
                                                                                                    );
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view up to item2_title is found but item3_sub_card1 is missing, id was
        // last set to R.id.item3_sub_card1, so the message ends with that view's resource name
        // even if later views are missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // this.binding is read only after super.onCreate returns. Each item gets its own listener
        // with a distinct code from 0 to 10: item1 gets 0, item2 through item9 get 3 through 10,
        // and item10 and item11 get 1 and 2.
        super.onCreate(savedInstanceState);
        ((SpecialAccessBinding) this.binding).item1.setOnClickListener(new SpecialAccessClickListener(this, 0));
        ((SpecialAccessBinding) this.binding).item2.setOnClickListener(new SpecialAccessClickListener(this, 3));
        ((SpecialAccessBinding) this.binding).item3.setOnClickListener(new SpecialAccessClickListener(this, 4));
        ((SpecialAccessBinding) this.binding).item4.setOnClickListener(new SpecialAccessClickListener(this, 5));
        ((SpecialAccessBinding) this.binding).item5.setOnClickListener(new SpecialAccessClickListener(this, 6));
        ((SpecialAccessBinding) this.binding).item6.setOnClickListener(new SpecialAccessClickListener(this, 7));
        ((SpecialAccessBinding) this.binding).item7.setOnClickListener(new SpecialAccessClickListener(this, 8));
        ((SpecialAccessBinding) this.binding).item8.setOnClickListener(new SpecialAccessClickListener(this, 9));
        ((SpecialAccessBinding) this.binding).item9.setOnClickListener(new SpecialAccessClickListener(this, 10));
        ((SpecialAccessBinding) this.binding).item10.setOnClickListener(new SpecialAccessClickListener(this, 1));
        ((SpecialAccessBinding) this.binding).item11.setOnClickListener(new SpecialAccessClickListener(this, 2));
    }
}
