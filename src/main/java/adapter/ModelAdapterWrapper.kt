/*
 * Holds a list of ItemDelegate entries for a FastAdapter. The entries live in a
 * DefaultItemListImpl, which the wrapper keeps pointed at the same FastAdapter. setItems drops
 * null entries and lets the default id distributor check identifiers. It then hands the list over
 * with an offset equal to the number of items in adapters ordered before this one. Position and
 * identifier lookups read from that item list, and getGlobalPosition adds the same offset, which
 * depends on order.
 */
package adapter

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.AbstractAdapter
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IIdDistributor
import com.mikepenz.fastadapter.utils.DefaultItemListImpl

class ModelAdapterWrapper : AbstractAdapter<ItemDelegate>() {

    override var fastAdapter: FastAdapter<ItemDelegate>? = null
        set(value) {
            // Keeps the item list's adapter reference in step, so its change notifications reach
            // the FastAdapter that owns this wrapper.
            itemList.fastAdapter = value
            field = value
        }
    /**
     * Starts as NO_POSITION until an order is assigned; the order property reads and writes this
     * field.
     */
    var adapterOrder = RecyclerView.NO_POSITION
    override var order: Int
        get() = adapterOrder
        set(value) { adapterOrder = value }

    val itemList = DefaultItemListImpl<ItemDelegate>(ArrayList()).also {
        it.active = true
    }
    @Suppress("UNCHECKED_CAST")
    private val listHelper = { item: Any? -> item }
    private val hasItems = true
    val distributeIds = true
    @Suppress("UNCHECKED_CAST")
    val idDistributor = IIdDistributor.DEFAULT as IIdDistributor<ItemDelegate>

    init {
        // The ItemFilter is built with this wrapper, but the result is not stored here.
        ItemFilter(this)
    }

    fun setItems(newItems: List<*>) {
        val delegatedItems = ArrayList<ItemDelegate>(newItems.size)
        for (item in newItems) {
            // Null entries are skipped, so the stored list can be shorter than newItems; for
            // example, [a, null, b] stores two items.
            val delegated = listHelper(item) as ItemDelegate?
            if (delegated != null) {
                delegatedItems.add(delegated)
            }
        }

        if (distributeIds) {
            val idProvider = idDistributor
            idProvider.checkIds(delegatedItems)
        }
        val adapter = fastAdapter
        if (adapter != null) {
            // Passes the item count of all adapters ordered before this one as the offset, so the
            // item list's notifications use global positions.
            itemList.set(delegatedItems, adapter.getPreItemCountByOrder(adapterOrder), null)
        } else {
            itemList.set(delegatedItems, 0, null)
        }
    }

    /**
     * @return our list size
     */
    val itemCount: Int
        get() = if (hasItems) {
            // hasItems is always true, so this is always the list size.
            itemList.size()
        } else {
            0
        }

    fun getItems(): MutableList<*> {
        return itemList.items as MutableList<*>
    }

    override val adapterItemCount: Int
        get() = itemCount

    override val adapterItems: List<ItemDelegate>
        get() = itemList.items

    override fun getAdapterItem(position: Int): ItemDelegate = itemList.get(position)

    override fun getAdapterPosition(item: ItemDelegate): Int = getAdapterPosition(item.identifier)

    override fun getAdapterPosition(identifier: Long): Int = itemList.getAdapterPosition(identifier)

    override fun getGlobalPosition(position: Int): Int = position + (fastAdapter?.getPreItemCountByOrder(order) ?: 0)

    fun removeItem(position: Int) {
        var globalPosition = position
        val adapter = fastAdapter
        if (adapter != null && adapter.itemCount != 0) {
            // getPreItemCount takes the nearest lower adapter start (a floor lookup on the
            // adapter sizes).
            globalPosition -= adapter.getPreItemCount(position)
        }

        (itemList.items as MutableList<ItemDelegate>).removeAt(globalPosition)
        // Sends the removal notice only while the item list is active, which it is from
        // construction.
        if (itemList.active) itemList.fastAdapter?.notifyAdapterItemRangeRemoved(position, 1)
    }
}
