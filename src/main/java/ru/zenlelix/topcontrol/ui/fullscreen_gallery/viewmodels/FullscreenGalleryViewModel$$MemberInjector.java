/*
 * Fills FullscreenGalleryViewModel's injected fields from a Toothpick scope. It runs the
 * BaseLifecycleViewModel injector for inherited fields first, then sets interactor.
 */
package ru.zenlelix.topcontrol.ui.fullscreen_gallery.viewmodels;

import ru.zenlelix.topcontrol.buissness.fullscreen_gallery.IFullscreenGalleryInteractor;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FullscreenGalleryViewModel$$MemberInjector implements MemberInjector<FullscreenGalleryViewModel> {

    private MemberInjector superMemberInjector = new BaseLifecycleViewModel$$MemberInjector();

    @Override
    public void inject(FullscreenGalleryViewModel target, Scope scope) {
        superMemberInjector.inject(target, scope);
        // The lookup is by interface type, so the scope must hold a binding for
        // IFullscreenGalleryInteractor.
        target.interactor = scope.getInstance(IFullscreenGalleryInteractor.class);
    }
}
