/*
 * A list row delegate for one installed app. bind fills a shared item layout with the app's icon,
 * the app's name as the subtitle, a fixed title string from the activity in a fixed text color,
 * and a checkbox that mirrors the selected field. The adapter creates views through
 * createViewHolder and tells rows apart by getViewType.
 */
package app.oblavia.ui;

import app.installed.InstalledApp;

import app.ui.binding.ItemHolder;

import adapter.ItemDelegate;

import androidx.viewbinding.ViewBinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import velratec.hackerspywareremoval.oblavia.OblaViaActivity;

import java.util.List;

public final class UnsafeAppItem extends ItemDelegate
{
    public final OblaViaActivity activity;
    public final InstalledApp app;
    public final Drawable icon;
    /**
     * Starts false. bind only reads it, so a change appears on screen only after the row is bound
     * again.
     */
    public boolean selected;
    
    public UnsafeAppItem(final OblaViaActivity activity, final InstalledApp app, final Drawable icon) {
        this.activity = activity;
        this.app = app;
        this.icon = icon;
        this.selected = false;
    }
    
    /**
     * The payload list is ignored, so every bind redraws all four views.
     */
    @Override
    public final void bind(final ViewBinding itemBinder, final List list) {
        final ItemHolder binding = (ItemHolder)itemBinder;
        binding.icon.setImageDrawable(this.icon);
        final String appName = this.app.getAppName();
        binding.subtitle.setText((CharSequence)appName);
        binding.title.setTextColor(Color.parseColor("#FFA500"));
        binding.title.setText((CharSequence)this.activity.getString(2131886582));
        binding.checkBox.setChecked(this.selected);
    }
    
    /**
     * The same constant for every instance, so all rows of this class share one view type and can
     * reuse each other's holders.
     */
    @Override
    public final int getViewType() {
        return 123;
    }
    
    @Override
    public final ItemHolder createViewHolder(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        return ItemHolder.inflate(layoutInflater, viewGroup);
    }
}
