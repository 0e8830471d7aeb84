package app.trackers;

import android.view.View;
import android.widget.TextView;

import app.common.ViewHolderBase;

public final class LabelViewHolder extends ViewHolderBase {

  /**
   * The constructor leaves this null, so it must be assigned before binding.
   */
  public TextView label;

  public LabelViewHolder(View itemView){
    super(itemView);
  }

}
