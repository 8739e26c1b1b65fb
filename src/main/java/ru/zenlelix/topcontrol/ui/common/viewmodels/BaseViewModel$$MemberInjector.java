/*
 * Injects a BaseViewModel by passing it, with the same scope, to the BaseLifecycleViewModel
 * injector, which sets router, screen manager, navigator holder and schedulers.
 */
package ru.zenlelix.topcontrol.ui.common.viewmodels;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseViewModel$$MemberInjector implements MemberInjector<BaseViewModel> {
    private MemberInjector<BaseLifecycleViewModel> superMemberInjector =
        new BaseLifecycleViewModel$$MemberInjector();

    @Override
    public void inject(BaseViewModel target, Scope scope) {
        // BaseViewModel declares no members of its own.
        superMemberInjector.inject(target, scope);
    }
}
