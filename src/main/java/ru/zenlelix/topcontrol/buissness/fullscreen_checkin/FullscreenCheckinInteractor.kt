/*
 * Reads the device's last known location and saves or reads the check-in answer of one task
 * component through the Room repository. Each method taking a ComponentIdItem fetches the
 * component by execution id, answered position, chain id and id. If the component's answer is not
 * a GeoAnswer, the stream fails with an error. Locations travel as a Triple of latitude, longitude
 * and accuracy (radius) as doubles. Repository work sits inside create, so it runs on
 * subscription, on the caller's scheduler, and both injected repositories must be set first.
 */
package ru.zenlelix.topcontrol.buissness.fullscreen_checkin

import android.util.Log
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.data.models.task.answers.GeoAnswer
import ru.zenlelix.topcontrol.data.repositories.location.LocationRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.CheckInAnswer
import javax.inject.Inject

class FullscreenCheckinInteractor @Inject constructor() : IFullscreenCheckinInteractor {
    @Inject lateinit var locationRepository: LocationRepository
    @Inject lateinit var roomRepository: RoomRepository

    override fun getLastLocation(): Maybe<Triple<Double, Double, Double>> {
        // Accuracy is widened from Float to Double so the triple has the same shape that
        // saveLocation accepts.
        return locationRepository.getLastLocation()
            .map { Triple(it.latitude, it.longitude, it.accuracy.toDouble()) }
    }

    override fun saveLocation(
        id: ComponentIdItem,
        location: Triple<Double, Double, Double>,
        isManual: Boolean
    ): Completable {
        return Completable.create {
            val component = roomRepository
            .getComponentItem(id.executionId, id.answeredPosition, id.chainId, id.id)
            val answer = component.answer
            Log.d("serg", "saveLocation interactor")
            if (answer is GeoAnswer) {
                // Replaces any earlier check-in value. The third element is narrowed back to
                // Float, so precision beyond a float is lost.
                answer.value = CheckInAnswer(isManual, location.first,
                    location.second, location.third.toFloat())
                // The answer was changed in memory only; this call writes it back.
                roomRepository.setAnswer(id, answer)
                it.onComplete()
            } else it.onError(Throwable("expected geo component"))
        }
    }

    override fun getSavedLocation(id: ComponentIdItem): Maybe<Triple<Double, Double, Double>> {
        return Maybe.create {
            val component = roomRepository
                .getComponentItem(id.executionId, id.answeredPosition, id.chainId, id.id)
            val answer = component.answer
            if (answer is GeoAnswer) {
                val answerValue = answer.value
                // A missing value, or a value with any null coordinate or radius, gives an empty
                // Maybe rather than an error.
                if (answerValue != null &&
                    answerValue.latitude != null &&
                    answerValue.longitude != null &&
                    answerValue.radius != null) {
                    it.onSuccess(Triple(answerValue.latitude,
                        answerValue.longitude,
                        answerValue.radius.toDouble()))
                } else it.onComplete()
            } else it.onError(Throwable("expected geo component"))
        }
    }

    override fun getSavedAnswerFlags(id: ComponentIdItem): Single<Pair<Boolean, Boolean>> {
        return Single.create {
            val component = roomRepository
                .getComponentItem(id.executionId, id.answeredPosition, id.chainId, id.id)
            // True whenever any permission type is set, whatever its value.
            val isGpsVerified = component.permissionType != null
            val answer = component.answer
            // Emits only for geo answers
            if (answer is GeoAnswer) {
                // A geo answer with no saved value counts as not manual.
                val isManual = answer.value?.isManual ?: false
                it.onSuccess(Pair(isGpsVerified, isManual))
            } else it.onError(Throwable("expected geo component"))
        }
    }
}
