/*
 * Creates a PaperTemplateLoginViewModel for Toothpick: it constructs the view model, then fills
 * its injected fields from the scope it was asked for. Both annotation flags are false, so no
 * other scope is chosen.
 */
package ru.zenlelix.topcontrol.ui.paper_template_login.viewmodels;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaperTemplateLoginViewModel$$Factory implements Factory<PaperTemplateLoginViewModel> {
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

    @Override
    public PaperTemplateLoginViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        PaperTemplateLoginViewModel view_model = new PaperTemplateLoginViewModel();
        // Injection runs after the constructor, so the lateinit interactor is set only once this
        // call returns.
        memberInjector.inject(view_model, targetScope);
        return view_model;
    }

    private MemberInjector<PaperTemplateLoginViewModel> memberInjector =
        new PaperTemplateLoginViewModel$$MemberInjector();

}
