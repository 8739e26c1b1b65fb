/*
 * Fills a ProfileViewModel's injected members from a toothpick scope: the BaseLifecycleViewModel
 * injector runs first, then interactor is looked up in the scope by the IProfileInteractor type.
 */
package ru.zenlelix.topcontrol.ui.profile.viewmodels;

import ru.zenlelix.topcontrol.buissness.profile.IProfileInteractor;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileViewModel$$MemberInjector implements MemberInjector<ProfileViewModel> {
    private MemberInjector superMemberInjector = new BaseLifecycleViewModel$$MemberInjector();

    @Override
    public void inject(ProfileViewModel target, Scope scope) {
        // Base-class members are set before the subclass field.
        superMemberInjector.inject(target, scope);
        target.interactor = scope.getInstance(IProfileInteractor.class);
    }
}
