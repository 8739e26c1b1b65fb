/*
 * Backs the rejection-reason dialog. It loads the available reasons into an observable list and
 * tracks progress and empty-state flags. It remembers the reason the user taps. On OK it cancels
 * the task with that reason and the comment, deletes the task's attachment files, and leaves the
 * screen.
 */
package ru.zenlelix.topcontrol.ui.rejection_reason_dialog.viewmodels

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import ru.zenlelix.topcontrol.buissness.rejection_reason.IRejectionReasonInteractor
import ru.zenlelix.topcontrol.data.models.tasks.RejectionReasonItem
import ru.zenlelix.topcontrol.toothpick.rejection_reason_dialog.RejectionReasonModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import ru.zenlelix.topcontrol.utils.FileUtils
import ru.zenlelix.topcontrol.utils.update

import toothpick.config.Module

class RejectionReasonViewModel : BaseLifecycleViewModel() {

    @Inject
    protected lateinit var interactor: IRejectionReasonInteractor

    var currentItem: RejectionReasonItem? = null

    /**
     * Stays -1 until a caller sets it, and is passed unchanged to cancelTask and to file deletion.
     */
    var executionId = -1

    val reasonTitleLiveData = MutableLiveData<String>()
    val commentLiveData = MutableLiveData<String>()

    var availableReasonsList: ObservableList<RejectionReasonItem> = ObservableArrayList()


    val inProgressLiveData = MutableLiveData<Boolean>()
    val noReasonsLiveData = MutableLiveData<Boolean>()



    override fun getModule(): Module = RejectionReasonModule()

    /**
     * The progress flag is set before the request and cleared in its result callback. Emptiness is
     * checked after the list is updated, so an empty result sets noReasonsLiveData to true.
     */
    fun loadReasons() {
        inProgressLiveData.value = true

        sub(interactor.getRejectionReasons()) { items ->
            availableReasonsList.update(items)
            inProgressLiveData.value = false
            if (availableReasonsList.isEmpty()) {
                noReasonsLiveData.value = true
            } else {
                availableReasonsList.update(items)
                noReasonsLiveData.value = false
            }
        }
    }

    /**
     * Shows the tapped reason's name in the title and keeps the item for btnOkClick.
     */
    fun onItemClicked(position: Int) {
        availableReasonsList[position]?.apply {
            reasonTitleLiveData.value = name
            currentItem = this

        }
    }

    /**
     * Does nothing until a reason has been chosen. A null comment is sent as an empty string.
     * Deleting the files and exiting happen only inside the result callback.
     */
    fun btnOkClick() {
        val item = currentItem

        item?.let {
            sub(interactor.cancelTask(executionId, commentLiveData.value ?: "", item.id)) {

                FileUtils.deleteDeleteDocumentAttachementForTaskId(executionId)
                router.exit()
            }
        }
    }
}
