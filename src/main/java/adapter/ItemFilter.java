package adapter;

import O3.d;

import P3.a_2;

import android.widget.Filter;

import helpers.TouchListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Filters the adapter's items on a worker thread and then writes the result back into its item
 * list, keeping a snapshot so an empty query restores the full list.
 */
public final class ItemFilter extends Filter {

    public final a_2 adapter;
    public ArrayList originalItems;

    public ItemFilter(a_2 itemAdapter) {
        super();
        adapter = itemAdapter;
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        ArrayList arrayList;
        FilterResults filterResults = new Filter.FilterResults();
        // With no snapshot and an empty query there is nothing to restore, so empty results are
        // returned and publishResults skips them because values stays null.
        if (originalItems == null && (charSequence == null || charSequence.length() == 0)) {
            return filterResults;
        }
        a_2 itemAdapter = adapter;
        d fastAdapter = itemAdapter.a;
        if (fastAdapter != null) {
            Iterator iterator;
            Collection collection = fastAdapter.i.values();
            iterator = collection.iterator();
            // Any registered entry in fastAdapter.i makes this loop throw, so filtering only
            // completes when that map is empty.
            while (iterator.hasNext()) {
                Object next = iterator.next();
                TouchListener.consume(next);
                throw null;
            }
        }
        // The snapshot is taken only once per filtering session, so later queries do not overwrite
        // the unfiltered list with a filtered one.
        if (originalItems == null) {
            originalItems = new ArrayList(itemAdapter.c());
        }
        // A non-empty query currently yields the adapter's present items unchanged; an empty query
        // hands back the snapshot and clears it so the next query takes a fresh one.
        if (charSequence != null && charSequence.length() != 0) {
            List items = itemAdapter.c();
            filterResults.values = items;
            filterResults.count = items.size();
        } else {
            arrayList = originalItems;
            filterResults.values = arrayList;
            filterResults.count = arrayList.size();
            originalItems = null;
        }
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        Object obj = filterResults.values;
        if (obj != null) {
            List list = (List) obj;
            a_2 itemAdapter = adapter;
            // Only when the flag g_2 is set is the new list passed on through f.
            if (itemAdapter.g_2) {
                itemAdapter.f.a(list);
            }
            d fastAdapter = itemAdapter.a;
            if (fastAdapter != null) {
                Iterator iterator = fastAdapter.i.values().iterator();
                while (iterator.hasNext()) {
                    TouchListener.consume(iterator.next());
                    throw null;
                }
            }
            a_2 itemAdapter2 = adapter;
            d fastAdapter2 = itemAdapter2.a;
            // Ranges are notified relative to this adapter's start position inside the parent, or
            // 0 when not attached.
            int localPosition = fastAdapter2 != null ? fastAdapter2.q(itemAdapter2.b) : 0;
            S3.a_2 itemList = itemAdapter2.c;
            int size = list.size();
            List currentItems = itemList.c;
            int size2 = currentItems.size();
            // The identity check avoids clearing a list and then copying from that same list,
            // which would leave it empty.
            if (list != currentItems) {
                if (!currentItems.isEmpty()) {
                    currentItems.clear();
                }
                currentItems.addAll(list);
            }
            d autoNotifyAdapter = (itemList.b ? itemList.a : null);
            // notify the adapter about the changed, inserted or removed ranges
            if (autoNotifyAdapter != null) {
                // Example: from 5 old items to 3 new, positions 0..2 are reported as changed and
                // 3..4 as removed; from 2 to 6, 0..1 changed and 2..5 inserted.
                if (size <= size2) {
                    if (size <= 0) {
                        if (size == 0) {
                            autoNotifyAdapter.u(localPosition, size2);
                        } else {
                            autoNotifyAdapter.r();
                        }
                    } else {
                        d.s(autoNotifyAdapter, localPosition, size);
                        if (size < size2) {
                            autoNotifyAdapter.u(localPosition + size, size2 - size);
                        }
                    }
                } else if (size2 > 0) {
                    d.s(autoNotifyAdapter, localPosition, size2);
                    autoNotifyAdapter.t(localPosition + size2, size - size2);
                } else {
                    autoNotifyAdapter.t(localPosition + size2, size - size2);
                }
            }
        }
    }
}
