/*
 * Fills a ResponceViewModel's injected fields from a Toothpick scope. The BaseLifecycleViewModel
 * injector runs first for the inherited fields. Then interactor is set to whatever the scope binds
 * for IResponceInteractor.
 */
package ru.zenlelix.topcontrol.ui.responce.viewmodels;

import ru.zenlelix.topcontrol.buissness.responce.IResponceInteractor;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ResponceViewModel$$MemberInjector implements MemberInjector<ResponceViewModel> {
    private MemberInjector<? super ResponceViewModel> superMemberInjector = new BaseLifecycleViewModel$$MemberInjector();

    @Override
    public void inject(ResponceViewModel model, Scope scope) {
        superMemberInjector.inject(model, scope);
        model.interactor = scope.getInstance(IResponceInteractor.class);
    }
}
