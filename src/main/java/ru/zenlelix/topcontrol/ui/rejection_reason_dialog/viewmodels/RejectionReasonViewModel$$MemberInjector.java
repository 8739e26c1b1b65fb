/*
 * Fills RejectionReasonViewModel's injected field from a Toothpick scope. It first runs the base
 * class injector so inherited fields are set, then resolves the interactor by its interface type.
 */
package ru.zenlelix.topcontrol.ui.rejection_reason_dialog.viewmodels;

import ru.zenlelix.topcontrol.buissness.rejection_reason.IRejectionReasonInteractor;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RejectionReasonViewModel$$MemberInjector implements MemberInjector<RejectionReasonViewModel> {

    private MemberInjector<BaseLifecycleViewModel> superMemberInjector = new BaseLifecycleViewModel$$MemberInjector();

    @Override
    public void inject(RejectionReasonViewModel target, Scope scope) {
        superMemberInjector.inject(target, scope);
        // The scope passed in must provide a binding for IRejectionReasonInteractor.
        target.interactor = scope.getInstance(IRejectionReasonInteractor.class);

    }

}
