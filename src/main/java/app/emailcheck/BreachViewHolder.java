package app.emailcheck;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.ViewHolderBase;

/**
 * All view fields stay null until PermissionAdapter.onCreateViewHolder fills them. The constructor
 * sets none.
 */
public final class BreachViewHolder extends ViewHolderBase {
    public TextView descriptionView;
    public LinearLayout detailsLayout;
    public ImageView entryImage;
    public ImageView expandIcon;
    public View itemView;
    public TextView subtitleView;
    public TextView titleView;

    public BreachViewHolder(View view) {
        super(view);
    }
}
