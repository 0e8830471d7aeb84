/*
 * Recycler adapter that shows each string of a list in one inflated row. The inflater, layout id
 * and list are set from outside before the adapter is attached. The list is read live, so its
 * current size and contents are what the view shows.
 */
package app.compat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

public final class StringAdapter extends RecyclerView.Adapter {
	public LayoutInflater inflater;
	public int layoutId;
	public List items;

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		TextViewHolder textViewHolder = (TextViewHolder) holder;
		// Each element must be a String; any other type fails the cast.
		String text = (String) StringAdapter.this.items.get(position);
		textViewHolder.titleView.setText(text);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		View inflate = StringAdapter.this.inflater.inflate(StringAdapter.this.layoutId, viewGroup, false);
		TextViewHolder textViewHolder = new TextViewHolder(inflate);
		textViewHolder.titleView = (TextView) inflate.findViewById(2131362005);
		return textViewHolder;
	}

	@Override
	public final int getItemCount() {
		return StringAdapter.this.items.size();
	}
}
