/*
 * A Toothpick factory that builds a new SierViewModel through its no-argument constructor on each
 * call. It then runs the member injector to fill the injected fields. Both annotation flags are
 * false, so the caller's scope is used unchanged as the target scope.
 */
package ru.zenlelix.topcontrol.ui.sier;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SierViewModel$$Factory implements Factory<SierViewModel> {

    private MemberInjector<SierViewModel> memberInjector = new SierViewModel$$MemberInjector();

    @Override
    public SierViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        SierViewModel model = new SierViewModel();
        memberInjector.inject(model, targetScope);
        return model;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
