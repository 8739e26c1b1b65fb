/*
 * Fills the injected fields of a TasksExecutedRootViewModel from a Toothpick scope. It first runs
 * the BaseLifecycleViewModel member injector on the same target and scope, so the inherited fields
 * are set before this class looks up its interactor and search buffer.
 */
package ru.zenlelix.topcontrol.ui.tasks_executed_root.viewmodels;

import ru.zenlelix.topcontrol.buissness.tasks_executed_root.ITasksExecutedRootInteractor;
import ru.zenlelix.topcontrol.data.search.ISearchBuffer;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TasksExecutedRootViewModel$$MemberInjector implements MemberInjector<TasksExecutedRootViewModel> {
    private MemberInjector superMemberInjector = new BaseLifecycleViewModel$$MemberInjector();

    @Override
    public void inject(TasksExecutedRootViewModel target, Scope scope) {
        superMemberInjector.inject(target, scope);
        target.interactor = scope.getInstance(ITasksExecutedRootInteractor.class);
        target.searchBuffer = scope.getInstance(ISearchBuffer.class);
    }
}
