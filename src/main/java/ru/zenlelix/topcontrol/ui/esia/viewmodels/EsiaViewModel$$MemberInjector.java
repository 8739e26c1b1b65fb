/*
 * Fills an EsiaViewModel's injected fields from a Toothpick scope. It first runs the
 * BaseLifecycleViewModel injector for the inherited fields, then sets interactor to the scope's
 * IEsiaInteractor binding.
 */
package ru.zenlelix.topcontrol.ui.esia.viewmodels;

import ru.zenlelix.topcontrol.buissness.esia.IEsiaInteractor;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class EsiaViewModel$$MemberInjector implements MemberInjector<EsiaViewModel> {
    private MemberInjector superMemberInjector = new BaseLifecycleViewModel$$MemberInjector();

    @Override
    public void inject(EsiaViewModel model, Scope scope) {
        superMemberInjector.inject(model, scope);
        model.interactor = scope.getInstance(IEsiaInteractor.class);
    }
}
