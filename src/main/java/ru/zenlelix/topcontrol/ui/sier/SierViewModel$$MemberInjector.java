package ru.zenlelix.topcontrol.ui.sier;

import ru.zenlelix.topcontrol.buissness.sier.ISierInteractor;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Fills the injected fields of a SierViewModel from the scope. The base-class injector runs first,
 * so the BaseLifecycleViewModel fields are set. After that, the interactor is looked up by its
 * ISierInteractor interface.
 */
public final class SierViewModel$$MemberInjector implements MemberInjector<SierViewModel> {

    private MemberInjector<BaseLifecycleViewModel> superMemberInjector = new BaseLifecycleViewModel$$MemberInjector();

    @Override
    public void inject(SierViewModel model, Scope scope) {
        superMemberInjector.inject(model, scope);
        model.interactor = scope.getInstance(ISierInteractor.class);
    }
}
