/*
 * Fills each injected dependency field of a TaskProgressInteractor from a Toothpick scope, looking
 * each one up by its class. The factory calls inject right after construction, so the interactor's
 * lateinit fields are set before any of its methods run. If the scope lacks a binding, the lookup
 * fails here rather than later at first use.
 */
package ru.zenlelix.topcontrol.buissness.task_progress

import com.google.gson.Gson
import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.audio.AudioRepository
import ru.zenlelix.topcontrol.data.repositories.component_attachment.ComponentAttachmentRepository
import ru.zenlelix.topcontrol.data.repositories.files.FilesRepository
import ru.zenlelix.topcontrol.data.repositories.location.LocationRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import ru.zenlelix.topcontrol.data.repositories.task_progress.ITaskProgressRepository
import ru.zenlelix.topcontrol.data.repositories.track.TrackRepository
import toothpick.MemberInjector
import toothpick.Scope

class `TaskProgressInteractor$$MemberInjector` : MemberInjector<TaskProgressInteractor> {

  override fun inject(target: TaskProgressInteractor, scope: Scope) {
    target.gson = scope.getInstance(Gson::class.java)
    target.roomRepository = scope.getInstance(RoomRepository::class.java)
    target.filesRepository = scope.getInstance(FilesRepository::class.java)
    target.trackRepository = scope.getInstance(TrackRepository::class.java)
    target.apiRepository = scope.getInstance(ApiRepository::class.java)
    target.locationRepository = scope.getInstance(LocationRepository::class.java)
    // The chainsRepository field takes whatever the scope binds to ITaskProgressRepository; that
    // binding serves all chain, question and answer calls of the interactor.
    target.chainsRepository = scope.getInstance(ITaskProgressRepository::class.java)
    target.componentAttachmentRepository = scope.getInstance(ComponentAttachmentRepository::class.java)
    target.audioRepository = scope.getInstance(AudioRepository::class.java)
  }
}
