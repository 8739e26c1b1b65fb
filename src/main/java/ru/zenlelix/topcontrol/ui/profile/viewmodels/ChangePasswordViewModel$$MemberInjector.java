/*
 * Fills a ChangePasswordViewModel's injected fields from a Toothpick scope. The
 * BaseLifecycleViewModel injector runs first for the base class's fields, then the interactor is
 * looked up in the scope by its interface type.
 */
package ru.zenlelix.topcontrol.ui.profile.viewmodels;

import ru.zenlelix.topcontrol.buissness.change_password.IChangePasswordInteractor;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

// Written in Java so it can assign the protected injected field from the same package
public final class ChangePasswordViewModel$$MemberInjector implements MemberInjector<ChangePasswordViewModel> {

    private MemberInjector superMemberInjector = new BaseLifecycleViewModel$$MemberInjector();

    @Override
    public void inject(ChangePasswordViewModel changePasswordViewModel, Scope scope) {
        // Base-class fields come first, so the base state is already injected when the interactor
        // is assigned.
        superMemberInjector.inject(changePasswordViewModel, scope);
        changePasswordViewModel.interactor = scope.getInstance(IChangePasswordInteractor.class);
    }
}
