package ru.zenlelix.topcontrol.data.repositories.track

import io.reactivex.Completable
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem

/**
 * Recording controls are keyed by ComponentIdItem and return Completables, so nothing happens
 * until the caller subscribes.
 */
interface ITrackRepository {

    // Перезапустить запись. Прежние точки трека удаляются
    fun restrartRecording(id: ComponentIdItem): Completable
    // Продолжить запись. Новые точки добавятся к имеющемуся треку
    fun continueRecording(id: ComponentIdItem): Completable
    // Остановить запись
    fun pauseRecording(id: ComponentIdItem): Completable

    /**
     * Synchronous check, unlike the Completable controls above.
     */
    fun isTrackRecording(id: ComponentIdItem): Boolean
}
