/*
 * Builds EsiaViewModel instances for Toothpick. createInstance makes the model with its
 * no-argument constructor, then hands it to EsiaViewModel$$MemberInjector to fill its injected
 * fields from the scope.
 */
package ru.zenlelix.topcontrol.ui.esia.viewmodels;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EsiaViewModel$$Factory implements Factory<EsiaViewModel> {
    private MemberInjector<EsiaViewModel> memberInjector = new EsiaViewModel$$MemberInjector();

    @Override
    public EsiaViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        EsiaViewModel model = new EsiaViewModel();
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
