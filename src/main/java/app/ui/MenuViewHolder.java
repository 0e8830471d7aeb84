package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.result.ResultAdapter;

import velratec.hackerspywareremoval.R;

/**
 * One menu row of ResultAdapter (mode 2): the label shows the entry's icon, title and chevron;
 * a tap anywhere on the row (container) runs the entry's action.
 */
public final class MenuViewHolder extends RecyclerView.ViewHolder {
    public final ResultAdapter adapter;
    public final int viewType;
    public final TextView label;
    public final View container;

    public MenuViewHolder(ResultAdapter adapter, View view, int viewType) {
        super(view);
        this.adapter = adapter;
        this.viewType = viewType;
        // The label is looked up once here, so binding a row needs no further tree search.
        this.label = view.findViewById(R.id.menu_label);
        // The whole row takes taps, so a tap outside the label still runs the action.
        this.container = view;
    }
}
