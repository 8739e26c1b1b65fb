/*
 * Sets every injected member of PaperTemplateLoginViewModel from one Toothpick scope; its factory
 * runs it right after constructing the view model.
 */
package ru.zenlelix.topcontrol.ui.paper_template_login.viewmodels;

import ru.zenlelix.topcontrol.buissness.paper_template_login.IPaperTemplateLoginInteractor;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaperTemplateLoginViewModel$$MemberInjector implements MemberInjector<PaperTemplateLoginViewModel> {

    private MemberInjector superMemberInjector = new BaseLifecycleViewModel$$MemberInjector();

    @Override
    public void inject(PaperTemplateLoginViewModel target, Scope scope) {
        // Base class members are injected first, then interactor, both from the scope passed in.
        superMemberInjector.inject(target, scope);
        // interactor is protected in Kotlin and so protected in bytecode; this direct write
        // compiles because the injector shares the view model's package.
        target.interactor = scope.getInstance(IPaperTemplateLoginInteractor.class);
    }
}
