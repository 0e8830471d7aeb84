/*
 * Footer row holder for the result list. It keeps its adapter and view, plus a label view for
 * style 1.
 */
package app.items;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import app.result.ResultAdapter;

public final class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  public TextView labelView;
  public final View itemView;
  public final ResultAdapter adapter;

  public FooterViewHolder(
      final ResultAdapter adapter, final View itemView, final int footerStyle) {
    super(itemView);
    this.adapter = adapter;
    this.itemView = itemView;

    // For any other footer style, labelView stays null.
    if (footerStyle == 1) {
      labelView = (TextView) itemView.findViewById(2131362365);
    }
  }

  @Override
  public final void onClick(final View view) {
    adapter.getClass();
  }
}
