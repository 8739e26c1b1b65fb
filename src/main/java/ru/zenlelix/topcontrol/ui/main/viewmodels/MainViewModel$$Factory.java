/*
 * Creates MainViewModel instances for Toothpick. Each call builds a new model and passes it to
 * MainViewModel$$MemberInjector, which fills its injected fields from the caller's scope. The
 * factory reports no scope or singleton annotation and uses the given scope unchanged as its
 * target scope.
 */
package ru.zenlelix.topcontrol.ui.main.viewmodels;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MainViewModel$$Factory implements Factory<MainViewModel> {
    private MemberInjector<MainViewModel> memberInjector = new MainViewModel$$MemberInjector();

    @Override
    public MainViewModel createInstance(Scope originalScope) {
        Scope scope = getTargetScope(originalScope);
        MainViewModel model = new MainViewModel();
        memberInjector.inject(model, scope);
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
