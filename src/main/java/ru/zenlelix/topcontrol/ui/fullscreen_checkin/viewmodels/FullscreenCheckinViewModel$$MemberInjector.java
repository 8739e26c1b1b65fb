/*
 * Fills the injectable fields of a FullscreenCheckinViewModel from a Toothpick scope, first
 * through the base class's injector and then by looking up the interactor by its interface type in
 * the same scope.
 */
package ru.zenlelix.topcontrol.ui.fullscreen_checkin.viewmodels;

import ru.zenlelix.topcontrol.buissness.fullscreen_checkin.IFullscreenCheckinInteractor;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FullscreenCheckinViewModel$$MemberInjector implements MemberInjector<FullscreenCheckinViewModel> {

    private MemberInjector<BaseLifecycleViewModel> superMemberInjector = new BaseLifecycleViewModel$$MemberInjector();

    @Override
    public void inject(FullscreenCheckinViewModel target, Scope scope) {
        // The base fields are filled first, so inherited injected members are set before the
        // interactor is assigned.
        superMemberInjector.inject(target, scope);
        target.interactor = scope.getInstance(IFullscreenCheckinInteractor.class);
    }
}
