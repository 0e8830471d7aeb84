/*
 * Row holder for ItemAdapter. It looks up the row's icon, title, date, rating and checkbox views
 * once, when created, and forwards taps on the row to the adapter's listener together with the row
 * position.
 */
package app.items;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.compat.MultiCallback;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  public final ImageView iconView;
  public final TextView titleView;
  public final TextView dateView;
  public final TextView ratingView;
  public final CheckBox checkBox;
  public final LinearLayout ratingLayout;
  public final ItemAdapter adapter;

  public ItemViewHolder(final ItemAdapter adapter, final View itemView) {
    super(itemView);
    this.adapter = adapter;
    iconView = itemView.findViewById(2131362100);
    titleView = itemView.findViewById(2131362412);
    ratingView = itemView.findViewById(2131362413);
    dateView = itemView.findViewById(2131362409);
    checkBox = (CheckBox) itemView.findViewById(2131361953);
    final var dateLayout = (LinearLayout) itemView.findViewById(2131362410);
    // The adapter hides this layout when it is not showing ratings.
    ratingLayout = (LinearLayout) itemView.findViewById(2131362414);
    // A tap anywhere on the row goes to onClick below.
    itemView.setOnClickListener(this);
  }

  @Override
  public final void onClick(final View view) {
    // The listener is read at click time, so a listener set after the holder is created still
    // receives clicks.
    final MultiCallback listener = adapter.listener;
    // With no listener set, taps do nothing. getAdapterPosition can be NO_POSITION (-1) while the
    // row is being laid out or removed.
    if (listener != null) listener.onCheckboxToggled(view, getAdapterPosition());
  }
}
