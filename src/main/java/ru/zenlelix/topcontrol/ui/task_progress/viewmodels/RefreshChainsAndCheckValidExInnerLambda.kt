/*
 * Receives the loaded chain list and hands it to prepareChains on the view model held by the outer
 * lambda.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels

import ru.zenlelix.topcontrol.data.models.task.ChainItem

internal class RefreshChainsAndCheckValidExInnerLambda(private val outer: RefreshChainsAndCheckValidExLambda) : (List<ChainItem>) -> Unit {
    override fun invoke(it: List<ChainItem>) {
        outer.model.prepareChains(it)
    }
}
