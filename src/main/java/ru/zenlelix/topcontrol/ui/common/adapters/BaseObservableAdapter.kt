/*
 * Single-layout adapter over an ObservableList. Every position has view type 1 and the same layout
 * id, the count follows the list, and each row binds the item at its position.
 */
package ru.zenlelix.topcontrol.ui.common.adapters

import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding

open class BaseObservableAdapter<Item, DataBinding : ViewDataBinding>(items: ObservableList<Item>, private val layoutId : Int)
    : BaseMultyTypeObservableAdapter<Item, DataBinding>(items) {

    /**
     * Ids equal positions, so an item's id changes whenever it shifts in the list.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int) = 1

    override fun getItemCount() = items.size

    override fun getLayoutId(viewType: Int): Int = layoutId

    override fun onBindDataBinding(dataBinding: DataBinding, position: Int) = onBindDataBinding(dataBinding, items[position])

    // 3 is the generated binding variable id of the item
    private fun onBindDataBinding(dataBinding: DataBinding, item : Item) {
        dataBinding.setVariable(3, item)
    }

    fun getItem(position: Int): Item = items[position]
}
