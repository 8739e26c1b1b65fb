package ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import ru.terrakok.cicerone.Router
import ru.zenlelix.topcontrol.buissness.task_progress.ITaskProgressInteractor
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.data.models.task.answers.chain_manager.ChainInComponentItem
import ru.zenlelix.topcontrol.data.models.task.answers.chain_manager.ChainManagerAnswer
import ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData
import ru.zenlelix.topcontrol.utils.rx.general.RxSchedulersAbs
import ru.zenlelix.topcontrol.utils.update

/**
 * Chain manager component: its answer is the list of chains produced from producedChainId. A chain
 * is opened by the task progress screen as an isolated chain.
 */
class ChainManagerComponentViewModel(
    componentItem: ComponentItem,
    val producedChainId: Int,
    values: List<ChainInComponentItem>?,
    inter: ITaskProgressInteractor,
    rxSchedulers: RxSchedulersAbs,
    val router: Router,
    override val parentLiveData: LoadingLiveData
) : BaseComponentViewModel<List<ChainInComponentItem>>(componentItem, values, inter, rxSchedulers, parentLiveData) {

    val chains: ObservableList<ChainInComponentItem> = ObservableArrayList()

    init {
        chains.update(values ?: emptyList())
    }

    /**
     * A read-only component or a fixed number of chains allows neither adding nor deleting.
     */
    fun canAddNewChain() = component.permissionType == null && component.fixedSize != true

    fun onClickedAdd() {
        sub(interactor.addChainToChainManager(component.id, chains, producedChainId)) { updateChains(it) }
    }

    fun onClickedDelete(pos: Int) {
        chains.getOrNull(pos)?.let { chain ->
            sub(interactor.deleteChainToChainManager(component, chain)) { updateChains(it) }
        }
    }

    private fun updateChains(list: List<ChainInComponentItem>) {
        // the component's answer follows: a delete removes the chain from this list
        (component.answer as ChainManagerAnswer).value = list
        chains.update(list)
        answerLiveData.value = list
        showErrorLiveData.value = null
    }
}
