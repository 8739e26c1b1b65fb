/*
 * Populates a ProfilePickPositionViewModel from a Toothpick scope. The BaseLifecycleViewModel
 * injector handles the inherited fields first, and then IProfilePickPositionInteractor is fetched
 * from the scope into the interactor field.
 */
package ru.zenlelix.topcontrol.ui.profile.viewmodels;

import ru.zenlelix.topcontrol.buissness.profile_pick_position.IProfilePickPositionInteractor;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

// Written in Java so it can assign the protected injected field from the same package
public final class ProfilePickPositionViewModel$$MemberInjector implements MemberInjector<ProfilePickPositionViewModel> {

    private MemberInjector superMemberInjector = new BaseLifecycleViewModel$$MemberInjector();

    @Override
    public void inject(ProfilePickPositionViewModel profilePickPositionViewModel, Scope scope) {
        superMemberInjector.inject(profilePickPositionViewModel, scope);
        // Runs after the base injection, so the base class's injected state is ready before this
        // field is set.
        profilePickPositionViewModel.interactor = scope.getInstance(IProfilePickPositionInteractor.class);
    }
}
