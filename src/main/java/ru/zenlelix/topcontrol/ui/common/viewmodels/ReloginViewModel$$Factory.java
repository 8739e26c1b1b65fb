/*
 * Builds ReloginViewModel instances for Toothpick. It calls the no-argument constructor, then
 * fills the injected fields through the member injector. With no scope annotation, the target
 * scope is simply the caller's scope, and no singleton is kept, so each call returns a new
 * instance.
 */
package ru.zenlelix.topcontrol.ui.common.viewmodels;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ReloginViewModel$$Factory implements Factory<ReloginViewModel> {
    private MemberInjector<ReloginViewModel> memberInjector = new ReloginViewModel$$MemberInjector();

    @Override
    public boolean hasScopeAnnotation() {
        return false;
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
    public ReloginViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        ReloginViewModel t = new ReloginViewModel();
        memberInjector.inject(t, targetScope);
        return t;
    }
}
