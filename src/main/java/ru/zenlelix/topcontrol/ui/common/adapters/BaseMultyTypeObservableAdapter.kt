/*
 * Base adapter that keeps a RecyclerView in step with an ObservableList. The constructor registers
 * a callback on the list, and the callback sends each reported range change to the adapter's
 * DataChangedListener methods, which call the matching notify method. The callback holds the
 * adapter only weakly and removes itself from the list once that reference is empty.
 */
package ru.zenlelix.topcontrol.ui.common.adapters

import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

abstract class BaseMultyTypeObservableAdapter<Item, DataBinding : ViewDataBinding>(protected val items : ObservableList<Item>)
    : BaseDataBindingAdapter<DataBinding>(),
    DataChangedListener {

    init {
        // Registered once per adapter. The list keeps the callback, and the callback keeps the
        // list but not the adapter, so the list alone does not keep the adapter reachable.
        items.addOnListChangedCallback(BaseOnListChangedCallback(
            items,
            this))
    }

    override fun adapterNotifyItemRangeChanged(positionStart: Int, itemCount: Int)
        = notifyItemRangeChanged(positionStart, itemCount)

    override fun adapterNotifyItemRangeInserted(positionStart: Int, itemCount: Int)
        = notifyItemRangeInserted(positionStart, itemCount)

    override fun adapterNotifyItemRangeRemoved(fromPosition: Int, itemCount: Int)
        = notifyItemRangeRemoved(fromPosition, itemCount)

    private class BaseOnListChangedCallback<Item>(val items : ObservableList<Item>, adapter: RecyclerView.Adapter<*>)
        : ObservableList.OnListChangedCallback<ObservableList<Item>>() {

        private val _adapter = WeakReference<RecyclerView.Adapter<*>>(adapter)

        // Unsubscribes from the list once the adapter has been garbage collected
        private val adapter : RecyclerView.Adapter<*>?
            get() {
                // Every read of adapter goes through this getter, so each handler looks the
                // reference up again. Removal happens only when an event arrives after collection,
                // not at collection itself.
                val adapter = _adapter.get()

                if (adapter == null)
                    items.removeOnListChangedCallback(this)

                return adapter
        }

        // A wholesale change carries no ranges, so the whole data set is marked changed. This also
        // works for adapters that are not DataChangedListener.
        override fun onChanged(sender: ObservableList<Item>) {
            adapter?.notifyDataSetChanged()
        }

        override fun onItemRangeChanged(sender: ObservableList<Item>, positionStart: Int, itemCount: Int) {
            if (adapter is DataChangedListener)
                (adapter as DataChangedListener)
                    .adapterNotifyItemRangeChanged(positionStart, itemCount)
        }

        override fun onItemRangeInserted(sender: ObservableList<Item>, positionStart: Int, itemCount: Int) {
            if (adapter is DataChangedListener)
                (adapter as DataChangedListener)
                    .adapterNotifyItemRangeInserted(positionStart, itemCount)
        }

        // A move is sent as a removal followed by an insertion of the same count. For example,
        // fromPosition 2, toPosition 5, itemCount 1 removes one row at 2, then inserts one at 5.
        override fun onItemRangeMoved(sender: ObservableList<Item>, fromPosition: Int, toPosition: Int, itemCount: Int) {
            if (adapter is DataChangedListener) {
                (adapter as DataChangedListener)
                    .adapterNotifyItemRangeRemoved(fromPosition, itemCount)
                (adapter as DataChangedListener)
                    .adapterNotifyItemRangeInserted(toPosition, itemCount)
            }
        }

        override fun onItemRangeRemoved(sender: ObservableList<Item>, positionStart: Int, itemCount: Int) {
            if (adapter is DataChangedListener)
                (adapter as DataChangedListener)
                    .adapterNotifyItemRangeRemoved(positionStart, itemCount)
        }

        fun updateList(newList : List<Item>) {
            // Diffs the observed list against newList. If the adapter is gone, it returns after
            // computing the diff and dispatches nothing.
            DiffUtil.calculateDiff(DiffCallback(items, newList))
                .dispatchUpdatesTo(adapter ?: return)
        }
    }

    private class DiffCallback<Item>(val oldList : List<Item>,val newList : List<Item>) : DiffUtil.Callback() {
        /**
         * Both checks compare items with ==, so DiffUtil treats a pair as the same and unchanged
         * exactly when the items are equal.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
                = oldList[oldItemPosition] == newList[newItemPosition]

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
                = oldList[oldItemPosition] == newList[newItemPosition]
    }

}
