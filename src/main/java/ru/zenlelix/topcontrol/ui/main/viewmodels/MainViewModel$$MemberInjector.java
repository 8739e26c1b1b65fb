/*
 * Fills MainViewModel's injected fields from a Toothpick scope. It first runs the
 * BaseLifecycleViewModel injector for the inherited fields, then sets interactor to the scope's
 * IMainInteractor instance.
 */
package ru.zenlelix.topcontrol.ui.main.viewmodels;

import ru.zenlelix.topcontrol.buissness.main.IMainInteractor;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MainViewModel$$MemberInjector implements MemberInjector<MainViewModel> {

    private MemberInjector superMemberInjector = new BaseLifecycleViewModel$$MemberInjector();

    @Override
    public void inject(MainViewModel model, Scope scope) {
        superMemberInjector.inject(model, scope);
        model.interactor = scope.getInstance(IMainInteractor.class);
    }
}
