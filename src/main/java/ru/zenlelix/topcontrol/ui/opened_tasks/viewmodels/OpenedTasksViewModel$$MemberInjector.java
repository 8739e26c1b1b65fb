/*
 * Fills the injected fields of an OpenedTasksViewModel from a Toothpick scope. Inherited fields
 * are injected first through the base class injector. Then the interactor and the search buffer
 * are looked up in the scope by their interface types.
 */
package ru.zenlelix.topcontrol.ui.opened_tasks.viewmodels;

import ru.zenlelix.topcontrol.buissness.opened_tasks.IOpenedTasksInteractor;
import ru.zenlelix.topcontrol.data.search.ISearchBuffer;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OpenedTasksViewModel$$MemberInjector implements MemberInjector<OpenedTasksViewModel> {

    private MemberInjector superMemberInjector = new BaseLifecycleViewModel$$MemberInjector();

    @Override
    public void inject(OpenedTasksViewModel target, Scope scope) {
        // Running this first means base-class members are set before this class's own fields.
        superMemberInjector.inject(target, scope);
        target.interactor = scope.getInstance(IOpenedTasksInteractor.class);
        target.searchBuffer = scope.getInstance(ISearchBuffer.class);
    }
}
