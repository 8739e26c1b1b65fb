/*
 * Holds guide state as refreshable live data loaded through the injected interactor, and updates
 * it when a guide case is used or a screen's visibility changes. guideManager is created in
 * onBindFirstView and refreshed on every onBindView, so onBindFirstView must run before onBindView
 * or either mutator, or the lateinit property is unset. Both mutators edit the current manager in
 * place, persist it, then assign it back as the value.
 */
package ru.zenlelix.topcontrol.ui.guide

import androidx.fragment.app.Fragment
import javax.inject.Inject
import ru.zenlelix.topcontrol.application.CommonApplication
import ru.zenlelix.topcontrol.buissness.guide.IGuideInteractor
import ru.zenlelix.topcontrol.data.models.guide.GuideCase
import ru.zenlelix.topcontrol.data.models.guide.GuideManager
import ru.zenlelix.topcontrol.toothpick.guide.GuideModule
import ru.zenlelix.topcontrol.ui.common.livedata.RefreshableLiveData
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import toothpick.config.Module

class GuideViewModel : BaseLifecycleViewModel() {

    override fun getModule(): Module = GuideModule()

    @Inject
    lateinit var guideInteractor: IGuideInteractor
    lateinit var guideManager: RefreshableLiveData<GuideManager>

    override fun onBindFirstView() {
        super.onBindFirstView()
        guideManager = RefreshableLiveData {
            guideInteractor.getGuideState()
        }
    }

    override fun onBindView(
        application: CommonApplication
    ) {
        super.onBindView(application)
        guideManager.refresh()
    }

    fun wasShown(guideCase: GuideCase) {
        val manager = guideManager.value
        // Nothing is changed or saved while the live data holds no value.
        if (manager != null) {
            manager.use(guideCase)
            saveGuideState(manager)
            guideManager.value = manager
        }
    }

    fun changeVisibility(screen: Class<out Fragment>, isVisible: Boolean) {
        val manager = guideManager.value
        if (manager != null) {
            manager.changeVisibility(screen, isVisible)
            saveGuideState(manager)
            guideManager.value = manager
        }
    }

    private fun saveGuideState(manager: GuideManager) {
        // Saving is skipped when alwaysArise is set. Otherwise the save call is passed to sub with
        // an empty handler, so its outcome is ignored.
        if (!manager.alwaysArise) {
            sub(guideInteractor.saveGuideState(manager)) {
                //ignore
            }
        }
    }
}
