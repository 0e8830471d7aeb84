package adapter2;

import holders.ItemHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import binding.ItemBinder;

/**
 * Base for list item delegates; equality and hashing depend only on the concrete class and itemId.
 */
public abstract class ItemDelegate {
    public final boolean stableIds;
    /**
     * -1 means no id assigned; all unassigned delegates of one class compare equal.
     */
    public long itemId = -1;

    public ItemDelegate() {
        this.stableIds = true;
    }

    public abstract void bind(ItemBinder binder, List payloads);

    public abstract ItemHolder createViewHolder(LayoutInflater inflater, ViewGroup parent);

    public abstract int getViewType();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Different subclasses never compare equal, even with the same itemId.
        if (obj == null || !getClass().equals(obj.getClass())) return false;
        ItemDelegate other = obj instanceof ItemDelegate ? (ItemDelegate) obj : null;
        if (other == null || itemId != other.itemId) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(itemId);
    }
}
