/*
 * Supplies notification history by forwarding straight to ApiRepository.getPushHistory, with no
 * filtering, mapping or caching of its own.
 */
package ru.zenlelix.topcontrol.buissness.notifications

import io.reactivex.Single
import javax.inject.Inject
import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.api.models.response.profile.PushData

class NotificationsInteractor @Inject constructor() : INotificationsInteractor {
    @Inject
    lateinit var apiRepository: ApiRepository

    /**
     * Throws UninitializedPropertyAccessException if called before apiRepository has been
     * injected.
     */
    override fun getNotificationsHistory(): Single<List<PushData>> = apiRepository.getPushHistory()
}
