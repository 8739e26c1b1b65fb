/*
 * Creates ProfileViewModel instances for the toothpick injector. Each createInstance call builds a
 * new view model with its no-argument constructor, then has ProfileViewModel$$MemberInjector fill
 * its members from the scope that getTargetScope returns unchanged.
 */
package ru.zenlelix.topcontrol.ui.profile.viewmodels;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileViewModel$$Factory implements Factory<ProfileViewModel> {
    private MemberInjector<ProfileViewModel> memberInjector = new ProfileViewModel$$MemberInjector();

    @Override
    public ProfileViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        ProfileViewModel instance = new ProfileViewModel();
        memberInjector.inject(instance, targetScope);
        return instance;
    }

    @Override
    public boolean hasScopeAnnotation() {
        // Both flags are false, so the view model is not tied to a scope and a new one is built on
        // every request.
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
