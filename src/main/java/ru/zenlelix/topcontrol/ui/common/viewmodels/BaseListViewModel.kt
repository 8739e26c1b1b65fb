/*
 * Keeps a bindable list filled from the interactor. The first bound view appends a loaded batch. A
 * refresh loads again, then clears the list and replaces its contents.
 */
package ru.zenlelix.topcontrol.ui.common.viewmodels

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

import io.reactivex.Single

import ru.zenlelix.topcontrol.buissness.common.IBaseListInteractor

abstract class BaseListViewModel<Item> : BaseLifecycleViewModel() {

    val items: ObservableList<Item> = ObservableArrayList<Item>()

    protected abstract val interactor: IBaseListInteractor<Item>

    override fun onBindFirstView() {
        super.onBindFirstView()
        sub(loadNextItems(), { items.addAll(it) })
    }

    open fun refresh() {
        sub(loadNextItems(), {
            items.clear()
            items.addAll(it)
        })
    }

    private fun loadNextItems(): Single<List<Item>> {
        // Both paths pass 0 to loadItems, so they always fetch the same first batch.
        return interactor.loadItems(0)
    }
}
