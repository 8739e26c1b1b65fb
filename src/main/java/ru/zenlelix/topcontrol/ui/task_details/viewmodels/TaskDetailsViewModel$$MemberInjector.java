/*
 * Fills TaskDetailsViewModel's injected fields from a Toothpick scope. The base class's injector
 * runs first so inherited fields are set. Then the interactor is looked up in the same scope by
 * its interface type.
 */
package ru.zenlelix.topcontrol.ui.task_details.viewmodels;

import ru.zenlelix.topcontrol.buissness.task_details.ITaskDetailsInteractor;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel$$MemberInjector;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TaskDetailsViewModel$$MemberInjector implements MemberInjector<TaskDetailsViewModel> {
    private MemberInjector superMemberInjector = new BaseLifecycleViewModel$$MemberInjector();

    @Override
    public void inject(TaskDetailsViewModel taskDetailsViewModel, Scope scope) {
        superMemberInjector.inject(taskDetailsViewModel, scope);
        taskDetailsViewModel.interactor = scope.getInstance(ITaskDetailsInteractor.class);
    }

}
