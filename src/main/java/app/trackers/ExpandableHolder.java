/*
 * Recycler view holder for an expandable row that looks up its child views once and keeps a
 * reference to the owning adapter.
 */
package app.trackers;

import velratec.hackerspywareremoval.R;

import app.emailcheck.PermissionAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;



public final class ExpandableHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

  public final PermissionAdapter adapter;
  public final ImageView        iconView;
  public final ImageView        arrowView;
  public final TextView         nameView;
  public final TextView         countView;
  public final LinearLayout     detailsLayout;
  public final RecyclerView     listView;

  public final View           rootView;

  public ExpandableHolder(PermissionAdapter adapter, View itemView){
    super(itemView);
    this.adapter = adapter;
    // rootView is the same view passed to the superclass as itemView.
    this.rootView = itemView;
    this.iconView = itemView.findViewById(R.id.iconView);
    this.arrowView = itemView.findViewById(R.id.arrowView);
    this.nameView = itemView.findViewById(R.id.nameView);
    this.countView = itemView.findViewById(R.id.countView);
    this.detailsLayout = itemView.findViewById(R.id.detailsLayout);
    this.listView = itemView.findViewById(R.id.listView);
    // The nested list gets its own LinearLayoutManager, vertical by default and built from the
    // row's context; a RecyclerView needs a layout manager before it can lay out children.
    listView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
  }

  @Override
  public void onClick(View v) {
    adapter.getClass();
  }

}
