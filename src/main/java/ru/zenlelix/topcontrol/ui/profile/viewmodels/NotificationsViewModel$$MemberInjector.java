/*
 * Injects a NotificationsViewModel from a Toothpick scope in two steps. The parent class's
 * injector fills BaseLifecycleViewModel's fields, then INotificationsInteractor is resolved from
 * the scope and assigned to the interactor field.
 */
package ru.zenlelix.topcontrol.ui.profile.viewmodels;

import ru.zenlelix.topcontrol.buissness.notifications.INotificationsInteractor;
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel$$MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

// Written in Java so it can assign the protected injected field from the same package
public final class NotificationsViewModel$$MemberInjector implements MemberInjector<NotificationsViewModel> {

    private MemberInjector superMemberInjector = new BaseLifecycleViewModel$$MemberInjector();

    @Override
    public void inject(NotificationsViewModel notificationsViewModel, Scope scope) {
        // The parent's fields are filled before the subclass's own field.
        superMemberInjector.inject(notificationsViewModel, scope);
        notificationsViewModel.interactor = scope.getInstance(INotificationsInteractor.class);
    }
}
