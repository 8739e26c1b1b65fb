/*
 * Fills the injected fields of PaperTemplateViewModel in two steps: the base view model's injector
 * runs first, then the interactor is looked up in the same scope.
 */
package ru.zenlelix.topcontrol.ui.paper_template.viewmodels;

import ru.zenlelix.topcontrol.buissness.paper_template.IPaperTemplateInteractor;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PaperTemplateViewModel$$MemberInjector implements MemberInjector<PaperTemplateViewModel> {

    private MemberInjector superMemberInjector = new BaseLifecycleViewModel$$MemberInjector();

    @Override
    public void inject(PaperTemplateViewModel target, Scope scope) {
        // Base-class fields are set before this class's field, matching the class hierarchy.
        superMemberInjector.inject(target, scope);
        target.interactor = scope.getInstance(IPaperTemplateInteractor.class);
    }
}
