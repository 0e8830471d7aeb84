/*
 * Backs a RecyclerView in one of three fixed modes chosen by which constructor runs: installed app
 * threats, file threats with selection checkboxes, or menu entries. Every callback switches on
 * mode to pick the holder class, layout and binding, and holders reach back through host to the
 * screen that owns the list.
 */
package app.result;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.installed.InstalledApp;
import androidx.core.content.ContextCompat;

import app.items.ListItem;
import app.ui.MenuViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ResultAdapter extends RecyclerView.Adapter {
    /**
     * Only the Activity constructor sets this; in the other modes it stays null until assigned,
     * and holders cast it to their own callback type.
     */
    public Object host;
    // 0: app threats, 1: file threats, otherwise menu entries
    public final int mode;
    public LayoutInflater inflater;
    /**
     * The no-argument constructor leaves this and the inflater null, so both must be set before
     * the list is shown.
     */
    public List items;

    public ResultAdapter(Activity activity, ArrayList items) {
        super();
        this.mode = 2;
        this.host = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // All three branches return the list size.
        switch (this.mode) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.mode) {
            case 2:
                // Menu mode always reports type 1, so onCreateViewHolder only ever takes its first
                // menu layout; the fetch still fails if the entry is not a ListItem.
                ListItem entry = (ListItem) this.items.get(position);
                return 1;
            default:
                // Other modes keep the default single view type.
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.mode) {
            case 0:
                ThreatViewHolder threatViewHolder = (ThreatViewHolder) viewHolder;
                // Icons are loaded with the inflater's context, since this mode's constructor
                // never sets the host.
                Context context = this.inflater.getContext();
                AppThreatEntry threatEntry = (AppThreatEntry) this.items.get(position);
                InstalledApp installedApp = threatEntry.info;
                threatViewHolder.icon.setImageDrawable(installedApp.getIcon(context));
                threatViewHolder.title.setText(installedApp.appName);
                threatViewHolder.subtitle.setText(threatEntry.label);
                return;
            case 1:
                FileViewHolder fileViewHolder = (FileViewHolder) viewHolder;
                FileEntry fileEntry = (FileEntry) this.items.get(position);
                File file = fileEntry.file;
                fileViewHolder.name.setText(file.getName());
                fileViewHolder.detail.setText(fileEntry.name);
                // Rebinding resets the checkbox from the entry, so a recycled row cannot keep
                // another file's check state.
                fileViewHolder.checkBox.setChecked(fileEntry.selected);
                return;
            default:
                MenuViewHolder menuViewHolder = (MenuViewHolder) viewHolder;
                ListItem menuEntry = (ListItem) this.items.get(position);
                // The entry's id is used as a drawable resource for the leading icon, and a fixed
                // drawable goes at the end.
                int iconRes = menuEntry.id;
                Drawable drawable = ContextCompat.getDrawable((Activity) this.host, iconRes);
                Drawable endDrawable = ContextCompat.getDrawable((Activity) this.host, 2131230947);
                menuViewHolder.label.setText(menuEntry.label);
                menuViewHolder.label.setCompoundDrawablesWithIntrinsicBounds(drawable, null, endDrawable, null);
                // The entry's click listener is attached to the holder's container view.
                menuViewHolder.container.setOnClickListener(menuEntry.listener);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        switch (this.mode) {
            case 0:
                return new ThreatViewHolder(this, this.inflater.inflate(2131558554, viewGroup, false));
            case 1:
                return new FileViewHolder(this, this.inflater.inflate(2131558558, viewGroup, false));
            default:
                LayoutInflater layoutInflater = this.inflater;
                // Types 1, 2 and 3 map to three menu layouts; any other type passes a null view to
                // MenuViewHolder.
                if (viewType != 1) {
                    if (viewType != 2) {
                        if (viewType != 3) {
                            view = null;
                        } else {
                            view = layoutInflater.inflate(2131558566, viewGroup, false);
                        }
                    } else {
                        view = layoutInflater.inflate(2131558565, viewGroup, false);
                    }
                } else {
                    view = layoutInflater.inflate(2131558567, viewGroup, false);
                }
                return new MenuViewHolder(this, view, viewType);
        }
    }

    public ResultAdapter(Context context, ArrayList items) {
        super();
        this.mode = 0;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    public ResultAdapter() {
        super();
        this.mode = 1;
    }
}
