/*
 * Fills the lateinit dependencies of TaskDetailsInteractor by looking up each field's class in a
 * Toothpick scope. The interactor's methods work only after this has run, and the factory arranges
 * that by calling inject right after construction.
 */
package ru.zenlelix.topcontrol.buissness.task_details

import com.google.gson.Gson
import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.component_attachment.ComponentAttachmentRepository
import ru.zenlelix.topcontrol.data.repositories.download_files_repository.DownloadFilesRepository
import ru.zenlelix.topcontrol.data.repositories.files.FilesRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import toothpick.MemberInjector
import toothpick.Scope

class `TaskDetailsInteractor$$MemberInjector` : MemberInjector<TaskDetailsInteractor> {

    /**
     * Seven fields are set, one getInstance call each, which matches the interactor's seven
     * injected fields, so after this returns none of them is left uninitialized.
     */
    override fun inject(interactor: TaskDetailsInteractor, scope: Scope) {
        interactor.apiRepository = scope.getInstance(ApiRepository::class.java)
        interactor.roomRepository = scope.getInstance(RoomRepository::class.java)
        interactor.filesRepository = scope.getInstance(FilesRepository::class.java)
        interactor.downloadFilesRepository = scope.getInstance(DownloadFilesRepository::class.java)
        interactor.prefsRepository = scope.getInstance(PrefsRepository::class.java)
        interactor.componentAttachmentRepository = scope.getInstance(ComponentAttachmentRepository::class.java)
        interactor.gson = scope.getInstance(Gson::class.java)
    }
}
