/*
 * Fills the injected fields of a TasksProgressListViewModel from a Toothpick scope. The base view
 * model's injector runs first, and then interactor and searchBuffer are looked up by their
 * interface types in that same scope.
 */
package ru.zenlelix.topcontrol.ui.tasks_progress_list.viewmodels;

import ru.zenlelix.topcontrol.buissness.tasks_progress_list.ITasksProgressListInteractor;
import ru.zenlelix.topcontrol.data.search.ISearchBuffer;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TasksProgressListViewModel$$MemberInjector implements MemberInjector<TasksProgressListViewModel> {

    private MemberInjector superMemberInjector = new BaseLifecycleViewModel$$MemberInjector();

    @Override
    public void inject(TasksProgressListViewModel target, Scope scope) {
        superMemberInjector.inject(target, scope);
        target.interactor = scope.getInstance(ITasksProgressListInteractor.class);
        target.searchBuffer = scope.getInstance(ISearchBuffer.class);
    }

}
