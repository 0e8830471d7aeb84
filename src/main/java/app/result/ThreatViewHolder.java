/*
 * Holds one app threat row whose button removes that app: it clears the app's package from
 * preferences, drops the entry from the callback's threat list and refreshes the adapter.
 */
package app.result;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import velratec.hackerspywareremoval.fulltest.AppThreatActivity;

import app.callback.AppThreatCallback;
import app.installed.InstalledApp;
import prefs.AppPreferences;

import java.util.ArrayList;

public final class ThreatViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ResultAdapter adapter;
    /**
     * These initializers run right after super(view) stores itemView, so the lookups see the
     * inflated row.
     */
    public final ImageView icon = ((ImageView) this.itemView.findViewById(2131362100));
    public final TextView title = ((TextView) this.itemView.findViewById(2131362412));
    public final TextView subtitle = ((TextView) this.itemView.findViewById(2131362467));

    public ThreatViewHolder(ResultAdapter resultAdapter, View view) {
        super(view);
        this.adapter = resultAdapter;
        ((Button) view.findViewById(2131361909)).setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // Only the button is wired, so taps elsewhere on the row do nothing; a null host also
        // makes the click a no-op.
        AppThreatCallback callback = (AppThreatCallback) this.adapter.host;
        if (callback != null) {
            int position = getAdapterPosition();
            AppThreatActivity appThreatActivity = (AppThreatActivity) callback.owner;
            InstalledApp installedApp = ((AppThreatEntry) appThreatActivity.adapter.items.get(position)).info;
            // The entry is read again at the same position before notifyDataSetChanged, so the
            // removed object is the one whose package was cleared.
            AppPreferences.removeApp(appThreatActivity, installedApp.appPackage);
            ((ArrayList) callback.threats).remove((AppThreatEntry) appThreatActivity.adapter.items.get(position));
            appThreatActivity.adapter.notifyDataSetChanged();
        }
    }
}
