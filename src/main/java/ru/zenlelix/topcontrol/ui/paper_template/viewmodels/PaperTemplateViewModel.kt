/*
 * Holds the state of the paper-template screen. onLoadData records the server URL and execution
 * id, asks the injected interactor to download the file, and publishes the resulting path in
 * paperTemplateUrl. onClickedLock then navigates onward with that path and the id.
 */
package ru.zenlelix.topcontrol.ui.paper_template.viewmodels

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import ru.zenlelix.topcontrol.buissness.paper_template.IPaperTemplateInteractor
import ru.zenlelix.topcontrol.toothpick.paper_template.PaperTemplateModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel

import toothpick.config.Module

class PaperTemplateViewModel : BaseLifecycleViewModel() {

    @Inject
    protected lateinit var interactor: IPaperTemplateInteractor

    lateinit var serverUrl : String
    /**
     * Stays -1 until onLoadData runs.
     */
    var executionId : Int = -1

    val paperTemplateUrl = MutableLiveData<String>()

    override fun getModule(): Module = PaperTemplateModule()

    fun onLoadData(url : String, executionId : Int) {
        this.serverUrl = url
        this.executionId = executionId

        sub(interactor.downloadFile(url, executionId)) {
            paperTemplateUrl.value = it
        }
    }

    fun onClickedLock() {

        // The !! throws if the lock action fires before a download result has set
        // paperTemplateUrl.
        router.navigateTo("PAPER_TEMPLATE_CRYPTO", Pair(paperTemplateUrl.value!!, executionId))

    }
}
