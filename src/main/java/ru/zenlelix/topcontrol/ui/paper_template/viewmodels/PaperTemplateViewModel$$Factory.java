/*
 * Builds a PaperTemplateViewModel with its no-argument constructor, then fills its injected fields
 * through the member injector in the scope given. Both scope flags return false, so each
 * createInstance call yields a fresh view model rather than a shared one.
 */
package ru.zenlelix.topcontrol.ui.paper_template.viewmodels;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaperTemplateViewModel$$Factory implements Factory<PaperTemplateViewModel> {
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
    public PaperTemplateViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        PaperTemplateViewModel view_model = new PaperTemplateViewModel();
        // Fields are injected only after construction, so the constructor cannot use the
        // interactor.
        memberInjector.inject(view_model, targetScope);
        return view_model;
    }

    /**
     * One injector instance is created per factory and reused for every instance it builds.
     */
    private MemberInjector<PaperTemplateViewModel> memberInjector =
        new PaperTemplateViewModel$$MemberInjector();

}
