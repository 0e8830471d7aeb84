/*
 * Row holder with one label field, which the constructor leaves unset for callers to assign.
 */
package app.trackers;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;



public final class LabelViewHolder extends RecyclerView.ViewHolder {

  public TextView label;

  public LabelViewHolder(View itemView){
    super(itemView);
  }

}
