/*
 * Fills a FiltersViewModel's injected fields from a Toothpick scope. It first runs the
 * BaseLifecycleViewModel injector for the inherited fields, then sets interactor to the scope's
 * IFiltersInteractor binding.
 */
package ru.zenlelix.topcontrol.ui.filters.viewmodels;

import ru.zenlelix.topcontrol.buissness.filters.IFiltersInteractor;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FiltersViewModel$$MemberInjector implements MemberInjector<FiltersViewModel> {
    private MemberInjector superMemberInjector = new BaseLifecycleViewModel$$MemberInjector();

    @Override
    public void inject(FiltersViewModel model, Scope scope) {
        superMemberInjector.inject(model, scope);
        model.interactor = scope.getInstance(IFiltersInteractor.class);
    }
}
