/*
 * Creates FullscreenPolygonViewModel objects for Toothpick. Each call builds a new instance with
 * the no-argument constructor and fills its injected fields through the member injector, using the
 * passed scope unchanged.
 */
package ru.zenlelix.topcontrol.ui.fullscreen_polygon.viewmodels;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FullscreenPolygonViewModel$$Factory implements Factory<FullscreenPolygonViewModel> {
    private MemberInjector<FullscreenPolygonViewModel> memberInjector = new FullscreenPolygonViewModel$$MemberInjector();

    @Override
    public FullscreenPolygonViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        FullscreenPolygonViewModel model = new FullscreenPolygonViewModel();
        // Injection runs after construction, so interactor is unset until this call returns.
        memberInjector.inject(model, targetScope);
        return model;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        // Both flags are false, meaning there is no scope annotation and no singleton caching for
        // this type.
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
