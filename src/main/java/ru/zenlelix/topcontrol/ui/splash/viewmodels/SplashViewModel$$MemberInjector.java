package ru.zenlelix.topcontrol.ui.splash.viewmodels;

import ru.zenlelix.topcontrol.buissness.splash.ISplashInteractor;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injects a SplashViewModel in two steps. First it delegates to the BaseLifecycleViewModel
 * injector for the inherited fields. Then it looks up the splash interactor by its
 * ISplashInteractor interface, so whatever binding the scope holds for that interface is used.
 */
public final class SplashViewModel$$MemberInjector implements MemberInjector<SplashViewModel> {

    private MemberInjector<BaseLifecycleViewModel> superMemberInjector = new BaseLifecycleViewModel$$MemberInjector();

    @Override
    public void inject(SplashViewModel model, Scope scope) {
        superMemberInjector.inject(model, scope);
        model.splashInteractor = scope.getInstance(ISplashInteractor.class);
    }
}
