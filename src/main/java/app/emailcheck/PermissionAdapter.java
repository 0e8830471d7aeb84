/*
 * One RecyclerView adapter serving four kinds of list, chosen by the viewType fixed at
 * construction: 0 shows breach entries with expandable details and remotely loaded logos, 1 shows
 * permission titles, 2 shows tracker labels, and any other value shows installed apps, each with a
 * count and a nested type-2 list of its trackers. onCreateViewHolder and onBindViewHolder both
 * switch on the field, so every row in one adapter uses the same holder type. The context field
 * holds a LayoutInflater for types 0 to 2 and a Context for the app type, and items must hold the
 * matching element class.
 */
package app.emailcheck;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import velratec.hackerspywareremoval.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.installed.InstalledApp;
import app.items.AppPermission;
import app.trackers.ExpandableHolder;
import app.trackers.ItemState;
import app.trackers.LabelViewHolder;
import app.trackers.NameExtractor;
import app.trackers.TrackerInfo;
import permissions.TitleViewHolder;
import permissions.ToggleRotateListener;

public final class PermissionAdapter extends RecyclerView.Adapter {
    /**
     * Typed Object because it holds either a LayoutInflater or a Context depending on viewType;
     * the wrong kind fails with ClassCastException on the first create or bind.
     */
    public Object context;
    public List items;
    public final int viewType;

    /**
     * Leaves context and items null; the caller must set both before the RecyclerView asks for a
     * count, as BreachListFragment does.
     */
    public PermissionAdapter(int viewType) {
        this.viewType = viewType;
    }

    public PermissionAdapter(Context context, ArrayList items, int viewType) {
        this.viewType = viewType;
        // Only viewType 3 keeps the raw Context, which the app branches cast back; every other
        // type stores an inflater built from it.
        switch (viewType) {
            case 3:
                this.context = context;
                this.items = items;
                return;
            default:
                this.context = LayoutInflater.from(context);
                this.items = items;
                return;
        }
    }

    @Override
    public final int getItemCount() {
        // Every branch returns items.size(), so items must be non-null for any viewType.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                BreachViewHolder breachViewHolder = (BreachViewHolder) holder;
                BreachEntry breachEntry = (BreachEntry) this.items.get(position);
                breachViewHolder.titleView.setText(breachEntry.title);
                breachViewHolder.subtitleView.setText(breachEntry.subtitle);
                // Flag 63 is Html.FROM_HTML_MODE_COMPACT, turning the description's HTML markup
                // into styled text.
                Spanned fromHtml = Html.fromHtml(breachEntry.details, 63);
                TextView textView = breachViewHolder.descriptionView;
                boolean z = false;
                textView.setText(fromHtml);
                // Expanded rows show the icon at 0 degrees and collapsed rows at 180, and the
                // details layout is shown only when expanded; BreachExpandListener flips the flag
                // and rebinds this row.
                if (breachEntry.expanded) {
                    breachViewHolder.expandIcon.setRotation(0.0f);
                } else {
                    breachViewHolder.expandIcon.setRotation(180.0f);
                }
                LinearLayout linearLayout = breachViewHolder.detailsLayout;
                if (breachEntry.expanded) {
                    z = true;
                }
                linearLayout.setVisibility(z ? View.VISIBLE : View.GONE);
                // A new listener is made on every bind so it captures this row's current entry and
                // position.
                breachViewHolder.itemView.setOnClickListener(new BreachExpandListener(this, breachEntry, position));
                // The image loads asynchronously on every bind, and only the view's latest task may
                // set it. Without a URL, the placeholder gets a white (-1) SRC_ATOP tint.
                if (breachEntry.imageUrl != null) {
                    RemoteImageTask remoteImageTask = new RemoteImageTask();
                    remoteImageTask.imageView = breachViewHolder.entryImage;
                    breachViewHolder.entryImage.setTag(remoteImageTask);
                    // Clearing the filter drops the white tint that a bind without a URL may have
                    // left on this recycled view.
                    breachViewHolder.entryImage.clearColorFilter();
                    remoteImageTask.execute(new String[]{breachEntry.imageUrl});
                    return;
                }
                // A null tag also stops a task started by an earlier bind of this recycled view
                // from setting its bitmap here.
                breachViewHolder.entryImage.setTag(null);
                breachViewHolder.entryImage.setColorFilter(new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_ATOP));
                return;
            case 1:
                // Types 1 and 2 set only one text each: a permission's displayName or a tracker's
                // name.
                AppPermission permission = (AppPermission) this.items.get(position);
                ((TitleViewHolder) holder).titleView.setText(permission.displayName);
                return;
            case 2:
                TrackerInfo trackerInfo = (TrackerInfo) this.items.get(position);
                ((LabelViewHolder) holder).label.setText(trackerInfo.name);
                return;
            default:
                ExpandableHolder expandableHolder = (ExpandableHolder) holder;
                ItemState itemState = (ItemState) this.items.get(position);
                InstalledApp installedApp = itemState.item;
                // The app branch expects ItemState items whose item is the InstalledApp and whose
                // children are its trackers.
                expandableHolder.iconView.setImageDrawable(itemState.icon);
                expandableHolder.nameView.setText(installedApp.appName);
                List<TrackerInfo> list = itemState.children;
                ArrayList trackers = new ArrayList();
                ArrayList names = new ArrayList();
                // Keeps only the first tracker of each name.
                for (TrackerInfo tracker : list) {
                    if (!names.contains(tracker.name)) {
                        names.add(tracker.name);
                        trackers.add(tracker);
                    }
                }
                // Sorting runs after de-duplication, on the key NameExtractor yields, so which
                // duplicate survives depends only on the original child order.
                trackers.sort(Comparator.comparing(new NameExtractor()));
                // The count is the de-duplicated list, so children named A, B, A show "2", as many
                // as the nested list shows.
                String format = String.valueOf(trackers.size());
                String string = ((Context) this.context).getString(R.string.tracker_perm_summary, new Object[]{format});
                // The span covers the first place the count's digits appear in the formatted
                // summary; a count of 12 spans two characters from that index.
                int indexOf = string.indexOf(format);
                int length = format.length() + indexOf;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
                // -256 is opaque yellow (0xFFFFFF00); flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                // so text inserted at either edge stays unstyled.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(-256), indexOf, length, 33);
                expandableHolder.countView.setText(spannableStringBuilder);
                // A fresh nested type-2 adapter is built on each bind; passing a Context makes its
                // constructor wrap it in the LayoutInflater that type 2 needs.
                PermissionAdapter permissionAdapter = new PermissionAdapter((Context) this.context, trackers, 2);
                expandableHolder.listView.setAdapter(permissionAdapter);
                // Details visibility comes from itemState.expanded on each bind, and the row click
                // goes to ToggleRotateListener with this adapter, the state, the holder and the
                // position.
                expandableHolder.detailsLayout.setVisibility(itemState.expanded ? View.VISIBLE : View.GONE);
                expandableHolder.rootView.setOnClickListener(new ToggleRotateListener(this, itemState, expandableHolder, position, 1));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The viewType parameter is ignored; the holder kind comes from the field, matching
        // getItemCount and onBindViewHolder.
        switch (this.viewType) {
            case 0:
                View inflate = ((LayoutInflater) this.context).inflate(R.layout.item_email_breach, viewGroup, false);
                BreachViewHolder breachViewHolder = new BreachViewHolder(inflate);
                breachViewHolder.itemView = inflate;
                breachViewHolder.titleView = (TextView) inflate.findViewById(R.id.entryTitleView);
                breachViewHolder.subtitleView = (TextView) inflate.findViewById(R.id.entrySubtitleView);
                breachViewHolder.descriptionView = (TextView) inflate.findViewById(R.id.entryDescriptionView);
                breachViewHolder.detailsLayout = (LinearLayout) inflate.findViewById(R.id.detailsLayout);
                breachViewHolder.expandIcon = (ImageView) inflate.findViewById(R.id.expandIcon);
                breachViewHolder.entryImage = (ImageView) inflate.findViewById(R.id.entryImage);
                return breachViewHolder;
            case 1:
                View inflate2 = ((LayoutInflater) this.context).inflate(R.layout.item_header_small, viewGroup, false);
                TitleViewHolder titleViewHolder = new TitleViewHolder(inflate2);
                titleViewHolder.titleView = (TextView) inflate2.findViewById(R.id.titleText);
                return titleViewHolder;
            case 2:
                View inflate3 = ((LayoutInflater) this.context).inflate(R.layout.item_permission_small, viewGroup, false);
                LabelViewHolder labelViewHolder = new LabelViewHolder(inflate3);
                labelViewHolder.label = (TextView) inflate3.findViewById(R.id.permissionLabel);
                return labelViewHolder;
            default:
                // Here context is used as a Context, so this branch needs the one stored for
                // viewType 3.
                View inflate4 = LayoutInflater.from((Context) this.context).inflate(R.layout.item_expandable_app, viewGroup, false);
                return new ExpandableHolder(this, inflate4);
        }
    }
}
