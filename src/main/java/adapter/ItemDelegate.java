/*
 * Base for FastAdapter list items that inflate and bind their own ViewBinding layouts. The item is
 * also its own view-holder factory: getViewHolder wraps the result of createViewHolder in a
 * BindingViewHolder, and bindView passes that holder's binding and payloads to the subclass's
 * bind. Identity rests on itemId alone, which getIdentifier, equals and hashCode all read.
 */
package adapter;

import app.ui.binding.ItemHolder;

import com.mikepenz.fastadapter.IItemVHFactory;
import com.mikepenz.fastadapter.items.BaseItem;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import androidx.viewbinding.ViewBinding;

public abstract class ItemDelegate extends BaseItem<BindingViewHolder> implements IItemVHFactory<BindingViewHolder> {
    public final boolean stableIds;
    /**
     * Stays -1 until setIdentifier runs, so any two unassigned items of the same class compare
     * equal.
     */
    public long itemId = -1;

    public ItemDelegate() {
        this.stableIds = true;
    }

    public abstract void bind(ViewBinding binder, List payloads);

    public abstract ItemHolder createViewHolder(LayoutInflater inflater, ViewGroup parent);

    public abstract int getViewType();

    @Override
    public long getIdentifier() {
        return itemId;
    }

    @Override
    public void setIdentifier(long identifier) {
        itemId = identifier;
    }

    @Override
    public int getType() {
        return getViewType();
    }

    @Override
    public BindingViewHolder getViewHolder(ViewGroup parent) {
        // The inflater comes from the parent's context, so inflation uses that context.
        return new BindingViewHolder(createViewHolder(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void bindView(BindingViewHolder holder, List payloads) {
        // The base item's bindView runs before the subclass fills in its views.
        super.bindView(holder, payloads);
        bind(holder.binding, payloads);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Needs an exact class match, so instances of different subclasses never compare equal,
        // even with the same id.
        if (obj == null || !getClass().equals(obj.getClass())) return false;
        ItemDelegate other = obj instanceof ItemDelegate ? (ItemDelegate) obj : null;
        if (other == null || itemId != other.itemId) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes only itemId, matching equals: equal items share an id and so share a hash.
        return Long.hashCode(itemId);
    }
}
