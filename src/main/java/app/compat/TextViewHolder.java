package app.compat;

import android.view.View;
import android.widget.TextView;

import recycler.ViewHolderBase;

/**
 * The constructor leaves titleView null, so it must be set before binding, as StringAdapter does.
 */
public final class TextViewHolder extends ViewHolderBase {
	public TextView titleView;

	public TextViewHolder(View view) {
		super(view);
	}
}
