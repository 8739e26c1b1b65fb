/*
 * Fills the injected fields of a WebViewViewModel from a Toothpick scope. It first runs the
 * BaseLifecycleViewModel injector for the inherited fields, then sets interactor from the same
 * scope.
 */
package ru.zenlelix.topcontrol.ui.web_view.viewmodels;

import ru.zenlelix.topcontrol.buissness.web_view.IWebViewInteractor;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class WebViewViewModel$$MemberInjector implements MemberInjector<WebViewViewModel> {
    private MemberInjector<BaseLifecycleViewModel> superMemberInjector;

    public WebViewViewModel$$MemberInjector() {
        superMemberInjector = new BaseLifecycleViewModel$$MemberInjector();
    }

    @Override
    public void inject(WebViewViewModel webViewViewModel, Scope scope) {
        // Parent fields are injected first, so the base class state is in place before the
        // subclass field is set.
        superMemberInjector.inject(webViewViewModel, scope);
        webViewViewModel.interactor = scope.getInstance(IWebViewInteractor.class);
    }
}
