/*
 * Builds FullscreenGalleryViewModel instances for Toothpick. createInstance calls the no-argument
 * constructor, then passes the object to FullscreenGalleryViewModel$$MemberInjector to fill its
 * injected fields from the scope.
 */
package ru.zenlelix.topcontrol.ui.fullscreen_gallery.viewmodels;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FullscreenGalleryViewModel$$Factory implements Factory<FullscreenGalleryViewModel> {

    private MemberInjector<FullscreenGalleryViewModel> memberInjector =
            new FullscreenGalleryViewModel$$MemberInjector();

    @Override
    public FullscreenGalleryViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        FullscreenGalleryViewModel viewModel = new FullscreenGalleryViewModel();
        memberInjector.inject(viewModel, targetScope);
        return viewModel;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        // The requesting scope is returned unchanged, so fields are resolved from whichever scope
        // asked for the view model.
        return scope;
    }

    @Override
    public boolean hasScopeAnnotation() {
        // Both annotation flags are false, so the factory marks the view model as unscoped.
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
