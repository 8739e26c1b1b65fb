/*
 * Shows a one-off guide for a fragment, chosen from a chain of guide elements. showChainGuide
 * takes the first element whose case matches the given entry, whose entry flag is true and whose
 * case accepts the fragment's class. It builds a GuideView on that element's target view and posts
 * it to show. The newest guide is held weakly, both to refuse a new guide while one is on screen
 * and to drop a posted guide that a newer call has replaced.
 */
package ru.zenlelix.topcontrol.utils.guide

import android.view.View
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import ru.zenlelix.topcontrol.data.models.guide.GuideCase
import ru.zenlelix.topcontrol.data.models.guide.GuideChainElement
import ru.zenlelix.topcontrol.utils.guide.GuideView.DismissType
import ru.zenlelix.topcontrol.utils.guide.GuideView.GuideListener

object GuideUtils {

    /**
     * Weak, so a finished guide and its views can be collected; a cleared reference counts as no
     * guide shown.
     */
    private var currentGuide: WeakReference<GuideView>? = null

    fun showChainGuide(
        fragment: Fragment,
        guideCaseWithState: Map.Entry<GuideCase, Boolean>,
        guideChain: List<GuideChainElement>,
        saveMethod: (GuideCase) -> Unit,
        dismissType: DismissType = DismissType.OUTSIDE
    ) {
        // A guide that is built but not yet shown does not block here.
        if (currentGuide?.get()?.isShown == true) return
        guideChain.firstOrNull { element ->
            element.guideCase.checkScreenNameInAvailable(fragment.javaClass) &&
                element.guideCase == guideCaseWithState.key && guideCaseWithState.value
        }?.let { element ->
            val view = element.view.get() ?: return@let
            val builder = GuideView.Builder(fragment.requireContext())
            val guide = builder.setContentText(fragment.resources.getString(element.guideCase.messageRes))
                .setTargetView(view).setGuideListener(object: GuideListener {
                    // saveMethod is called only on dismissal, so a guide that was never shown is
                    // never saved.
                    override fun onDismiss(view: View?) {
                        saveMethod(element.guideCase)
                    }
                }).setDismissType(dismissType).build()
            currentGuide = WeakReference(guide)
            // Shown once the fragment's view is in a window (the first screen of an activity starts
            // before its window is shown), unless a newer guide has been recorded meanwhile.
            fragment.view?.post { if (fragment.isVisible && currentGuide?.get() === guide) guide.show() }
        }

    }

}
