/*
 * Drives filtering for a wrapped model adapter and writes the result back into it, keeping a copy
 * of the unfiltered list so that an empty query restores it. Android's Filter runs
 * performFiltering on a worker thread and publishResults on the main thread, and originalItems is
 * shared between the two. performFiltering passes the query to every FastAdapter extension and
 * picks the list to show. publishResults then reconciles ids, hands that list to the extensions,
 * replaces the adapter's items and sends range notifications for the part of the FastAdapter this
 * adapter covers.
 */
package adapter;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapterExtension;
import com.mikepenz.fastadapter.utils.DefaultItemListImpl;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ItemFilter extends Filter {

    public final ModelAdapterWrapper adapter;
    /**
     * Copy of the adapter items taken on the first non-empty query. It is null while no query is
     * active and goes back to null once an empty query has restored it.
     */
    public ArrayList originalItems;

    public ItemFilter(ModelAdapterWrapper itemAdapter) {
        super();
        adapter = itemAdapter;
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        ArrayList snapshot;
        FilterResults filterResults = new Filter.FilterResults();
        // With no copy and an empty query there is nothing to restore, so empty results are
        // returned. Their values stay null, and publishResults then does nothing.
        if (originalItems == null && (charSequence == null || charSequence.length() == 0)) {
            return filterResults;
        }
        ModelAdapterWrapper itemAdapter = adapter;
        FastAdapter fastAdapter = itemAdapter.getFastAdapter();
        if (fastAdapter != null) {
            Iterator iterator;
            Collection collection = fastAdapter.getExtensions();
            iterator = collection.iterator();
            // Every registered extension filters along with the list.
            while (iterator.hasNext()) {
                Object next = iterator.next();
                ((IAdapterExtension) next).performFiltering(charSequence);
            }
        }
        if (originalItems == null) {
            // The list is copied into a new ArrayList, so clearing and refilling the adapter's
            // list later leaves this copy intact.
            originalItems = new ArrayList(itemAdapter.getAdapterItems());
        }
        if (charSequence != null && charSequence.length() != 0) {
            // For a non-empty query the result is the adapter's current list object itself, not a
            // copy. publishResults detects this case by identity.
            List items = itemAdapter.getAdapterItems();
            filterResults.values = items;
            filterResults.count = items.size();
        } else {
            snapshot = originalItems;
            filterResults.values = snapshot;
            filterResults.count = snapshot.size();
            // Clearing the copy means the next non-empty query copies the restored list afresh.
            // For example, the queries "a", then "", then "b" each start from the full item set.
            originalItems = null;
        }
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        Object values = filterResults.values;
        if (values != null) {
            List list = (List) values;
            ModelAdapterWrapper itemAdapter = adapter;
            // Only when ids are distributed is the new list passed through the id distributor.
            if (itemAdapter.getDistributeIds()) {
                itemAdapter.getIdDistributor().checkIds(list);
            }
            FastAdapter fastAdapter = itemAdapter.getFastAdapter();
            if (fastAdapter != null) {
                Iterator iterator = fastAdapter.getExtensions().iterator();
                while (iterator.hasNext()) {
                    ((IAdapterExtension) iterator.next()).set(list, false);
                }
            }
            ModelAdapterWrapper itemAdapter2 = adapter;
            FastAdapter fastAdapter2 = itemAdapter2.getFastAdapter();
            // This is the offset of this adapter's first item inside the FastAdapter, used as the
            // base of every range notification below. It is 0 when no FastAdapter is attached.
            int localPosition = fastAdapter2 != null ? fastAdapter2.getPreItemCountByOrder(itemAdapter2.getOrder()) : 0;
            DefaultItemListImpl itemList = itemAdapter2.getItemList();
            int newSize = list.size();
            List currentItems = itemList.getItems();
            // oldSize is read before the list is cleared, because the notifications compare it
            // with newSize.
            int oldSize = currentItems.size();
            // The identity check avoids clearing a list and then copying from that same, now
            // empty, list. When both are the same object the sizes match, so only a change
            // notification follows.
            if (list != currentItems) {
                if (!currentItems.isEmpty()) {
                    currentItems.clear();
                }
                currentItems.addAll(list);
            }
            // Notifications are sent only while the item list is active and has a FastAdapter.
            FastAdapter autoNotifyAdapter = (itemList.getActive() ? itemList.getFastAdapter() : null);
            // notify the adapter about the changed, inserted or removed ranges
            if (autoNotifyAdapter != null) {
                if (newSize <= oldSize) {
                    if (newSize <= 0) {
                        if (newSize == 0) {
                            // Going from 5 items to 0 at position 2 reports 5 items removed
                            // starting at 2.
                            autoNotifyAdapter.notifyAdapterItemRangeRemoved(localPosition, oldSize);
                        } else {
                            autoNotifyAdapter.notifyAdapterDataSetChanged();
                        }
                    } else {
                        // Shrinking from 5 to 3 items at position 2 reports items 2 to 4 as
                        // changed, then 2 items removed starting at 5.
                        autoNotifyAdapter.notifyAdapterItemRangeChanged(localPosition, newSize, null);
                        if (newSize < oldSize) {
                            autoNotifyAdapter.notifyAdapterItemRangeRemoved(localPosition + newSize, oldSize - newSize);
                        }
                    }
                } else if (oldSize > 0) {
                    // Growing from 2 to 5 items at position 0 reports 2 items changed at 0, then 3
                    // inserted at 2. With oldSize 0, only the insert is sent.
                    autoNotifyAdapter.notifyAdapterItemRangeChanged(localPosition, oldSize, null);
                    autoNotifyAdapter.notifyAdapterItemRangeInserted(localPosition + oldSize, newSize - oldSize);
                } else {
                    autoNotifyAdapter.notifyAdapterItemRangeInserted(localPosition + oldSize, newSize - oldSize);
                }
            }
        }
    }
}
