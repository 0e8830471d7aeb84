/*
 * Holds one row's view for StringAdapter, with the title TextView assigned after inflation.
 */
package app.compat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
	public TextView titleView;

	public TextViewHolder(View view) {
		super(view);
	}
}
