/*
 * Fills the view model's injected fields from a Toothpick scope. The base class injector runs
 * first for inherited fields, then interactor is looked up in the same scope as an
 * IFullscreenPolygonInteractor.
 */
package ru.zenlelix.topcontrol.ui.fullscreen_polygon.viewmodels;

import ru.zenlelix.topcontrol.buissness.fullscreen_polygon.IFullscreenPolygonInteractor;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FullscreenPolygonViewModel$$MemberInjector implements MemberInjector<FullscreenPolygonViewModel> {
    private MemberInjector superMemberInjector = new BaseLifecycleViewModel$$MemberInjector();

    @Override
    public void inject(FullscreenPolygonViewModel model, Scope scope) {
        superMemberInjector.inject(model, scope);
        model.interactor = scope.getInstance(IFullscreenPolygonInteractor.class);
    }
}
