/*
 * Fills a SupportViewIssueViewModel's injected fields from a Toothpick scope. The
 * BaseLifecycleViewModel injector runs first, then the interactor is bound to the scope's
 * ISupportInteractor.
 */
package ru.zenlelix.topcontrol.ui.support.viewmodels;

import ru.zenlelix.topcontrol.buissness.support.ISupportInteractor;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel$$MemberInjector;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SupportViewIssueViewModel$$MemberInjector implements MemberInjector<SupportViewIssueViewModel> {
    private MemberInjector<BaseLifecycleViewModel> superMemberInjector =
            new BaseLifecycleViewModel$$MemberInjector();

    @Override
    public void inject(SupportViewIssueViewModel target, Scope scope) {
        // Base-class fields are filled before this class's, following the class hierarchy.
        this.superMemberInjector.inject(target, scope);
        target.interactor = scope.getInstance(ISupportInteractor.class);
    }
}
