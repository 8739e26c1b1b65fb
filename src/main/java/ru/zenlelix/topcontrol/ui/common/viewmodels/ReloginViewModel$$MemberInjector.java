/*
 * Fills ReloginViewModel's injected fields from a Toothpick scope. It runs the base class injector
 * first, so inherited fields are set, then resolves IReloginInteractor from the same scope.
 */
package ru.zenlelix.topcontrol.ui.common.viewmodels;

import ru.zenlelix.topcontrol.buissness.relogin.IReloginInteractor;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ReloginViewModel$$MemberInjector implements MemberInjector<ReloginViewModel> {
    private MemberInjector<BaseLifecycleViewModel> superMemberInjector =
        new BaseLifecycleViewModel$$MemberInjector();

    @Override
    public void inject(ReloginViewModel target, Scope scope) {
        superMemberInjector.inject(target, scope);
        target.interactor = scope.getInstance(IReloginInteractor.class);
    }
}
