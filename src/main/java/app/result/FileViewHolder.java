/*
 * Holds one file row and turns a tap anywhere on the row into a checkbox toggle, whose new state
 * is copied into the matching FileEntry of the owning activity's adapter.
 */
package app.result;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import velratec.hackerspywareremoval.fulltest.FileThreatActivity;

import app.compat.MultiCallback;

public final class FileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final CheckBox checkBox;
    public final ResultAdapter adapter;
    public final TextView detail;
    public final TextView name;

    public FileViewHolder(ResultAdapter resultAdapter, View view) {
        super(view);
        this.adapter = resultAdapter;
        this.name = (TextView) view.findViewById(2131362432);
        this.detail = (TextView) view.findViewById(2131362467);
        this.checkBox = (CheckBox) view.findViewById(2131361956);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // The host is null under the no-argument adapter constructor, so taps do nothing until a
        // MultiCallback is assigned.
        MultiCallback multiCallback = (MultiCallback) this.adapter.host;
        if (multiCallback != null) {
            int position = getAdapterPosition();
            FileThreatActivity fileThreatActivity = (FileThreatActivity) multiCallback.owner;
            CheckBox toggle = (CheckBox) view.findViewById(2131361956);
            // The checkbox is flipped first and then read back, so the stored selected flag equals
            // what the row shows.
            toggle.setChecked(!toggle.isChecked());
            ((FileEntry) fileThreatActivity.adapter.items.get(position)).selected = toggle.isChecked();
        }
    }
}
