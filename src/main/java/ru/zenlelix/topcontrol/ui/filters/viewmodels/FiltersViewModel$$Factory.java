/*
 * Builds FiltersViewModel instances for Toothpick. createInstance makes the model with its
 * no-argument constructor, then passes it to FiltersViewModel$$MemberInjector so its injected
 * fields are filled from the scope.
 */
package ru.zenlelix.topcontrol.ui.filters.viewmodels;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FiltersViewModel$$Factory implements Factory<FiltersViewModel> {
    private MemberInjector<FiltersViewModel> memberInjector = new FiltersViewModel$$MemberInjector();

    @Override
    public FiltersViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        FiltersViewModel model = new FiltersViewModel();
        memberInjector.inject(model, targetScope);
        return model;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        // The model is injected from the same scope that was passed in, not from a parent or other
        // scope.
        return scope;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }
}
