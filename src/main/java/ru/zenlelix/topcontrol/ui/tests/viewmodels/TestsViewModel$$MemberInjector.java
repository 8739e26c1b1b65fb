/*
 * Fills the injected fields of a TestsViewModel from a Toothpick scope. It runs the base view
 * model's injector first, so inherited fields are set before the interactor is resolved from the
 * same scope.
 */
package ru.zenlelix.topcontrol.ui.tests.viewmodels;

import ru.zenlelix.topcontrol.buissness.tests.ITestsInteractor;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TestsViewModel$$MemberInjector implements MemberInjector<TestsViewModel> {
    private MemberInjector superMemberInjector = new BaseLifecycleViewModel$$MemberInjector();

    @Override
    public void inject(TestsViewModel testsViewModel, Scope scope) {
        superMemberInjector.inject(testsViewModel, scope);
        testsViewModel.interactor = scope.getInstance(ITestsInteractor.class);
    }
}
