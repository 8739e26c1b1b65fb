/*
 * A Toothpick factory that makes a new SplashViewModel each time it is called. It runs the member
 * injector, which fills the fields marked @Inject from the scope. Because both annotation flags
 * return false, getTargetScope passes back the caller's scope as it is.
 */
package ru.zenlelix.topcontrol.ui.splash.viewmodels;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SplashViewModel$$Factory implements Factory<SplashViewModel> {

    private MemberInjector<SplashViewModel> memberInjector = new SplashViewModel$$MemberInjector();

    @Override
    public SplashViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        SplashViewModel model = new SplashViewModel();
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
