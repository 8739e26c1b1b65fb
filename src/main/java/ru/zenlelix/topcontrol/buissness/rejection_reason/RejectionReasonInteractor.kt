/*
 * Implements the rejection-reason interactor over the API, Room and file repositories. These are
 * injected into lateinit fields after construction, so no method may run before injection.
 * getRejectionReasons passes straight through to the API. cancelTask runs its steps as one
 * Completable chain, so a failing step stops every later one.
 */
package ru.zenlelix.topcontrol.buissness.rejection_reason

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.zenlelix.topcontrol.data.models.tasks.RejectionReasonItem
import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.files.FilesRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository

class RejectionReasonInteractor @Inject constructor() : IRejectionReasonInteractor{

    @Inject lateinit var apiRepository: ApiRepository
    @Inject lateinit var roomRepository: RoomRepository
    @Inject lateinit var filesRepository: FilesRepository

    /**
     * Получить причины отказа
     */
    override fun getRejectionReasons(): Single<List<RejectionReasonItem>> =
        apiRepository.getRejectionReasons()


    /**
     * Отказаться от задачи.
     *
     * Отправить отказ на сервер -> запросить нужный таск
     * -> старт/финиш тайм 0 -> тип new -> флаг скачан с сервером false
     * -> сохранить в роум
     * -> удалить выполнение из роума
     * -> удалить сами файлы
     */
    override fun cancelTask(
        executionId: Int,
        comment: String,
        rejectionId: Int
    ): Completable =

        apiRepository.cancelAssignedTask(executionId, comment, rejectionId)
            .flatMap { roomRepository.loadTask(executionId)
            }.flatMapCompletable {
                // The task is loaded by executionId, changed in place and saved. This resets it to
                // the new type with zeroed planned times.
                it.apply {
                    plannedStartTime = 0L
                    plannedFinishTime = 0L
                    type = "new"
                    isDownloadedWithServer = false
                }
                roomRepository.saveTask(it)
            }.andThen(roomRepository.deleteExecutionById(executionId))
                .andThen(Completable.create({
                    // Completable.create defers the directory deletion until subscription, so it
                    // runs only after the Room delete completes. An exception thrown here is
                    // reported as an error.
                    filesRepository.deleteExecutionDirectory(executionId)
                    it.onComplete()
                }))
}
