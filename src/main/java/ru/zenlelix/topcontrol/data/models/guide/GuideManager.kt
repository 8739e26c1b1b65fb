/*
 * Tracks which guide cases remain to be shown, each with a visibility flag seeded from the case
 * itself. Screens toggle these flags, shown cases are removed, and the next case for a screen
 * group is the one with the lowest priority. The entry is returned together with its flag, and the
 * flag is not checked here.
 */
package ru.zenlelix.topcontrol.data.models.guide

import androidx.fragment.app.Fragment
import java.util.EnumSet

class GuideManager {

    /**
     * Holds the cases still pending; a missing key means the case was already used.
     */
    private val visibleCases: MutableMap<GuideCase, Boolean> = mutableMapOf()
    var alwaysArise = false

    init {
        createAllCases()
    }

    fun clearVisibleCases(){
        visibleCases.clear()
    }

    fun createAllCases() {
        visibleCases.clear()
        val cases: EnumSet<GuideCase> = EnumSet.allOf(GuideCase::class.java)
        cases.forEach {
            visibleCases[it] = it.isVisible
        }
    }

    /**
     * Sets the flag for every pending case whose available screens include this class name; cases
     * already used stay removed.
     */
    fun changeVisibility(screen: Class<out Fragment>, isVisible: Boolean) {
        visibleCases
            .filter { it.key.availableScreens.contains(screen.name) }
            .forEach { visibleCases[it.key] = isVisible }
    }

    fun use(guideCase: GuideCase) {
        visibleCases.remove(guideCase)
    }

    // Returns the case of the given screen group with the lowest priority value, or null if there is none.
    fun getNextGuideCase(screenGroupParent: Class<out Fragment>): Map.Entry<GuideCase, Boolean>? {
        val parentGuideCases = visibleCases.filter { screenGroupParent.name == it.key.screenGroupParent }
        val iterator = parentGuideCases.iterator()
        var element: Map.Entry<GuideCase, Boolean>? = null
        var min: Int

        if (iterator.hasNext()) {
            element = iterator.next()
            min = element.key.priority
        } else {
            return null
        }

        while (iterator.hasNext()) {
            val iElement = iterator.next()
            val iNum = iElement.key.priority
            // The strict comparison keeps the first entry on ties in enum order, so priorities 3,
            // 1, 1 yield the first 1.
            if (min > iNum) {
                min = iNum
                element = iElement
            }
        }

        return element
    }

    fun hasSomeCaseToShow() = visibleCases.isNotEmpty()
}
