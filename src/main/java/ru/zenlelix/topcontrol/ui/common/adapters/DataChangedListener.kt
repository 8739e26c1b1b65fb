/*
 * Range notifications that an adapter exposes so a list callback can forward changes, insertions
 * and removals to it.
 */
package ru.zenlelix.topcontrol.ui.common.adapters

interface DataChangedListener {
    fun adapterNotifyItemRangeChanged(positionStart: Int, itemCount: Int)
    fun adapterNotifyItemRangeInserted(positionStart: Int, itemCount: Int)
    fun adapterNotifyItemRangeRemoved(fromPosition: Int, itemCount: Int)
}
