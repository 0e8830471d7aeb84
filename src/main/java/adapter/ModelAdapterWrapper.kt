package adapter

import H3.c_2
import O3.d
import O3.e_2
import P3.b_2
import androidx.recyclerview.widget.RecyclerView

class ModelAdapterWrapper {

    var fastAdapter: d? = null
    var selectedPosition = RecyclerView.NO_POSITION

    private val itemList = S3.a_2().also {
        it.b = true
        it.c = ArrayList()
    }
    @Suppress("UNCHECKED_CAST")
    private val listHelper = S3.d.j as (Any?) -> Any?
    private val hasItems = true
    private val distributeIds = true
    private val idDistributor = e_2.a as c_2

    init {
        b_2(this)
    }

    fun setItems(newItems: List<*>) {
        val delegatedItems = ArrayList<Q3.a_2>(newItems.size)
        for (item in newItems) {
            // Items the helper maps to null are dropped, so the stored list can be shorter than
            // the input.
            val delegated = listHelper(item) as Q3.a_2?
            if (delegated != null) {
                delegatedItems.add(delegated)
            }
        }

        // Ids are assigned to the whole batch before the list is replaced.
        if (distributeIds) {
            val idProvider = idDistributor
            idProvider.a(delegatedItems)
        }
        val adapter = fastAdapter
        if (adapter != null) {
            // Without an adapter, 0 is passed as the offset.
            itemList.a(delegatedItems, adapter.q(selectedPosition))
        } else {
            itemList.a(delegatedItems, 0)
        }
    }

    /**
     * @return our list size
     */
    val itemCount: Int
        get() = if (hasItems) {
            itemList.c.size
        } else {
            0
        }

    fun getItems(): MutableList<*> {
        return itemList.c
    }

    fun removeItem(position: Int) {
        var globalPosition = position
        val adapter = fastAdapter
        // The global-to-local translation only runs when an adapter is attached and its count is
        // non-zero.
        if (adapter != null && adapter.g_2 != 0) {
            val index = adapter.f.indexOfKey(position)
            // A missing key gives the binary-search insertion point as a negative; inv() recovers
            // it and minus one picks the nearest lower key, e.g. -4 becomes 3 - 1 = 2.
            val offsetIndex = if (index < 0) {
                index.inv() - 1
            } else {
                index
            }
            globalPosition -= adapter.f.keyAt(offsetIndex)
        }

        itemList.c.removeAt(globalPosition)
        // Notifies with the original position, not the translated one.
        if (itemList.b) itemList.a?.u(position, 1)
    }
}
