/*
 * Exposes guide state from the injected help interactor, plus a derived flag for the guide toggle,
 * and routes three help clicks to named router destinations. onBindFirstView must run before the
 * live data or changeGuideState is used, because both live data properties are lateinit.
 */
package ru.zenlelix.topcontrol.ui.help.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import javax.inject.Inject
import ru.zenlelix.topcontrol.buissness.help.IHelpInteractor
import ru.zenlelix.topcontrol.data.models.guide.GuideManager
import ru.zenlelix.topcontrol.toothpick.help.HelpModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import toothpick.config.Module

class HelpViewModel : BaseLifecycleViewModel() {
    override fun getModule(): Module = HelpModule()

    @Inject
    lateinit var interactor: IHelpInteractor

    lateinit var guideManager: LiveData<GuideManager>
    lateinit var guideEnabledLiveData: LiveData<Boolean>
    override fun onBindFirstView() {
        super.onBindFirstView()
        guideManager = interactor.getGuideState()
        // Emits the alwaysArise flag of each manager that guideManager delivers.
        guideEnabledLiveData = Transformations.map(guideManager) { it.alwaysArise }
    }

    fun changeGuideState(enabled: Boolean) {
        // Throws if guideManager has not yet delivered a value.
        interactor.changeGuideState(guideManager.value!!, enabled)
    }

    fun onClickedTests() {
        router.navigateTo("TESTS")
    }

    fun onClickedSupportIssues() {
        router.navigateTo("SUPPORT_ISSUES")
    }

    fun onClickedHelpReport() {
        router.navigateTo("HELP_REPORT")
    }

}
