/*
 * Sets the four injected members of BaseLifecycleViewModel from the Toothpick scope it is given;
 * the injectors of the shown subclasses call it before setting their own fields.
 */
package ru.zenlelix.topcontrol.ui.common.viewmodels;

import ru.terrakok.cicerone.NavigatorHolder;
import ru.zenlelix.topcontrol.ui.navigation.GlobalRouter;
import ru.zenlelix.topcontrol.ui.navigation.ScreenManager;
import ru.zenlelix.topcontrol.utils.rx.general.RxSchedulersAbs;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseLifecycleViewModel$$MemberInjector implements MemberInjector<BaseLifecycleViewModel> {

    @Override
    public void inject(BaseLifecycleViewModel target, Scope scope) {
        // All four come from ApplicationModule, so every view model shares one router, holder and
        // screen manager.
        target.router = scope.getInstance(GlobalRouter.class);
        target.screenManager = scope.getInstance(ScreenManager.class);
        target.navigatorHolder = scope.getInstance(NavigatorHolder.class);
        // The sub helpers build their IO-to-main transformer from rxSchedulers, so injection must
        // run before any of them.
        target.rxSchedulers = scope.getInstance(RxSchedulersAbs.class);
    }
}
