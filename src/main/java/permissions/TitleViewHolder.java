/*
 * Holder for a title row; titleView starts null and must be assigned by whoever creates the
 * holder.
 */
package permissions;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class TitleViewHolder extends ViewHolder {
    public TextView titleView;

    public TitleViewHolder(View view) {
        super(view);
    }
}
