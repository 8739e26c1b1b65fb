/*
 * Creates ResponceViewModel instances for Toothpick. createInstance builds the model with its
 * no-argument constructor, then has ResponceViewModel$$MemberInjector fill its injected fields.
 * The target scope is the caller's scope unchanged, and the factory reports neither a singleton
 * nor a scope annotation.
 */
package ru.zenlelix.topcontrol.ui.responce.viewmodels;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ResponceViewModel$$Factory implements Factory<ResponceViewModel> {
    private MemberInjector<ResponceViewModel> memberInjector = new ResponceViewModel$$MemberInjector();

    @Override
    public ResponceViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        ResponceViewModel model = new ResponceViewModel();
        memberInjector.inject(model, targetScope);
        return model;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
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
