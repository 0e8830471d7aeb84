package app.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.compat.MultiCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

// Adapter listing selectable app items
public final class ItemAdapter extends RecyclerView.Adapter {

  public MultiCallback listener;
  public List items = new ArrayList();
  public final LayoutInflater inflater;
  public final int layoutRes;
  public boolean showRating = true;

  public ItemAdapter(final Context context) {
    this.inflater = LayoutInflater.from(context);
    layoutRes = 2131558553;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder view, final int position) {
    final ItemViewHolder holder = (ItemViewHolder) view;
    // The list must hold SelectableItem objects; anything else fails this cast.
    SelectableItem currentItem =
        (SelectableItem) items.get(position); // Get generic item and cast
    var info = currentItem.info; // Access the AppInfo part

    // Bind data to ViewHolder views
    holder.iconView.setImageDrawable(currentItem.icon); // Set icon
    holder.titleView.setText(info.name); // Set title
    // installTime must be non-null because it is unboxed to build the Date.
    holder.dateView.setText(
        new SimpleDateFormat("yyyy-MM-dd").format(new Date(info.installTime))); // Set date
    // Set checkbox state from the item's selection
    holder.checkBox.setChecked(currentItem.selected);

    // The rating is formatted with one decimal in the default locale, so 3.14 becomes "3.1", or
    // "3,1" where the locale uses a comma.
    if (showRating)
      holder.ratingView.setText(
          String.format(Locale.getDefault(), "%.1f", info.rating)); // Set rating
    else holder.ratingLayout.setVisibility(View.GONE);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    final var view = inflater.inflate(layoutRes, parent, false);
    return new ItemViewHolder(this, view);
  }

  /** Selects/Deselects all items */
  public final void selectAll(final boolean select) {
    // Every item gets the same state and all rows are refreshed at once; an empty list only
    // triggers the refresh.
    for (Object item : items) ((SelectableItem) item).selected = select;
    notifyDataSetChanged();
  }

  // --- Helper Methods ---

  /** Helper method to get total rating */
  public final Double totalRating() {
    double totalRating = 0;
    // Returns the sum of all ratings, or 0.0 for an empty list. Each rating must be non-null
    // because it is unboxed.
    for (Object item : items) totalRating += ((SelectableItem) item).info.rating;
    return totalRating;
  }
}
