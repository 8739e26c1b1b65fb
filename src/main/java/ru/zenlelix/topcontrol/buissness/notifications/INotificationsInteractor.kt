/*
 * Declares one operation that yields the history as a list of PushData, delivered through an
 * RxJava Single.
 */
package ru.zenlelix.topcontrol.buissness.notifications

import io.reactivex.Single
import ru.zenlelix.topcontrol.data.repositories.api.models.response.profile.PushData

interface INotificationsInteractor {
    fun getNotificationsHistory(): Single<List<PushData>>
}
