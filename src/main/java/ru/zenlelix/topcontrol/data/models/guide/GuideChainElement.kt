/*
 * Pairs a view, held only weakly so it can be collected, with its guide case.
 */
package ru.zenlelix.topcontrol.data.models.guide

import android.view.View
import java.lang.ref.WeakReference

class GuideChainElement(
        val view: WeakReference<View>,
        val guideCase: GuideCase
)
