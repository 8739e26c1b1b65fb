/*
 * Creates WebViewViewModel objects for Toothpick: createInstance calls the no-argument
 * constructor, then passes the new object and the resolved scope to the member injector, which
 * fills its injected fields.
 */
package ru.zenlelix.topcontrol.ui.web_view.viewmodels;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class WebViewViewModel$$Factory implements Factory<WebViewViewModel> {
    private MemberInjector<WebViewViewModel> memberInjector;

    public WebViewViewModel$$Factory() {
        memberInjector = new WebViewViewModel$$MemberInjector();
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        // The scope passed in is used as it is, so dependencies resolve from whichever scope asks
        // for the view model.
        return scope;
    }

    @Override
    public WebViewViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        WebViewViewModel webViewViewModel = new WebViewViewModel();
        memberInjector.inject(webViewViewModel, targetScope);
        return webViewViewModel;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
