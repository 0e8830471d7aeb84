/*
 * Holds the views of one breach row; the constructor sets none of them, so they stay null until
 * the type-0 branch of PermissionAdapter.onCreateViewHolder fills them.
 */
package app.emailcheck;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BreachViewHolder extends RecyclerView.ViewHolder {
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
