/*
 * Click callback: when invoked, it calls navigateTo on the view model's router with the
 * destination key "TASK_COMPONENTS".
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels

import ru.zenlelix.topcontrol.data.models.task.ChainItem

internal class OnQuestionItemClickedLambda(private val chain: ChainItem, private val model: TaskProgressViewModel, private val chainPos: Int, private val questionPos: Int) : Function0<Unit> {
    override fun invoke() {
        model.router.navigateTo("TASK_COMPONENTS")
    }

}
