/*
 * Toothpick module that makes INotificationsInteractor injections resolve to
 * NotificationsInteractor, created inside the scope where the module is installed.
 */
package ru.zenlelix.topcontrol.toothpick.notifications

import ru.zenlelix.topcontrol.buissness.notifications.INotificationsInteractor
import ru.zenlelix.topcontrol.buissness.notifications.NotificationsInteractor
import toothpick.config.Module

class NotificationsModule : Module() {
	init {
		bind(INotificationsInteractor::class.java).to(NotificationsInteractor::class.java).instancesInScope()
	}
}
