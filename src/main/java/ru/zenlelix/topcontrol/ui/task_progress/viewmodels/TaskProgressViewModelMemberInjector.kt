/*
 * Toothpick member injector that first runs the BaseLifecycleViewModel injector on the same
 * instance and scope. It then assigns interactor from the scope's ITaskProgressInteractor binding,
 * so base members are always set before this field.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels

import ru.zenlelix.topcontrol.buissness.task_progress.ITaskProgressInteractor
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import ru.zenlelix.topcontrol.ui.common.viewmodels.`BaseLifecycleViewModel$$MemberInjector`

import toothpick.MemberInjector
import toothpick.Scope

class `TaskProgressViewModel$$MemberInjector` : MemberInjector<TaskProgressViewModel> {
  private val superMemberInjector: MemberInjector<BaseLifecycleViewModel> =
    `BaseLifecycleViewModel$$MemberInjector`()

  override fun inject(model: TaskProgressViewModel, scope: Scope) {
    superMemberInjector.inject(model, scope)
    model.interactor = scope.getInstance(ITaskProgressInteractor::class.java)
  }

}
