/*
 * Binds each chain row by setting two layout variables: the item at the bound position and the
 * owning ChainManagerComponentViewModel, so a row can read its item and call into the parent view
 * model.
 */
package ru.zenlelix.topcontrol.ui.task_progress.views.adapters

import androidx.databinding.ObservableList

import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.data.models.task.answers.chain_manager.ChainInComponentItem
import ru.zenlelix.topcontrol.databinding.ItemChainInComponentBinding
import ru.zenlelix.topcontrol.ui.common.adapters.BaseObservableAdapter
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.ChainManagerComponentViewModel

class ChainManagerBindingAdapter(items: ObservableList<ChainInComponentItem>,
                                 val parent: ChainManagerComponentViewModel)
    : BaseObservableAdapter<ChainInComponentItem, ItemChainInComponentBinding>(items, R.layout.item_chain_in_component) {

    /**
     * This does not call super, so these two variables are the only ones set.
     */
    override fun onBindDataBinding(dataBinding: ItemChainInComponentBinding, position: Int) {
        dataBinding.setVariable(3, items[position])
        dataBinding.setVariable(1, parent)
    }
}
