/*
 * Keeps the notification history for the profile screen in an observable list. loadNotifications
 * asks the injected interactor for the history through the base class's sub helper and passes each
 * result to the update extension on that list.
 */
package ru.zenlelix.topcontrol.ui.profile.viewmodels

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

import javax.inject.Inject

import ru.zenlelix.topcontrol.buissness.notifications.INotificationsInteractor
import ru.zenlelix.topcontrol.data.repositories.api.models.response.profile.PushData
import ru.zenlelix.topcontrol.toothpick.notifications.NotificationsModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import ru.zenlelix.topcontrol.utils.update

class NotificationsViewModel : BaseLifecycleViewModel() {

    @Inject
    protected lateinit var interactor: INotificationsInteractor

    override fun getModule() = NotificationsModule()

    /**
     * Bound views watch this list instance, which is never reassigned, so loaded data must go into
     * it rather than into a new list.
     */
    val notifications: ObservableList<PushData> = ObservableArrayList()

    fun loadNotifications() {
        // Requires the interactor to be injected first, or the lateinit access throws.
        sub(interactor.getNotificationsHistory()) {
            notifications.update(it)
        }
    }
}
