/*
 * Fills the nine lateinit fields of a MainInteractor from a Toothpick scope, with one getInstance
 * call per field. It has to run before any MainInteractor method is called, because every one of
 * those methods reads one of these fields. Reading an unset lateinit throws
 * UninitializedPropertyAccessException.
 */
package ru.zenlelix.topcontrol.buissness.main

import ru.zenlelix.topcontrol.buissness.profile.ProfileInteractor
import ru.zenlelix.topcontrol.buissness.relogin.ReloginInteractor
import ru.zenlelix.topcontrol.data.repositories.day_track.api.NetworkTrackRepository
import ru.zenlelix.topcontrol.data.repositories.day_track.track.TrackRecorderRepository
import ru.zenlelix.topcontrol.data.repositories.download_files_repository.DownloadFilesRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import ru.zenlelix.topcontrol.data.repositories.updates.UpdatesRepository
import ru.zenlelix.topcontrol.data.repositories.user_statuses.UserStatusesRepository
import toothpick.MemberInjector
import toothpick.Scope

class `MainInteractor$$MemberInjector` : MemberInjector<MainInteractor> {
    /**
     * The scope here is the one MainInteractor$$Factory resolved, which is the requesting scope.
     * So each repository and interactor comes from the scope that asked for the interactor. No
     * assignment depends on another, so their order carries no meaning.
     */
    override fun inject(target: MainInteractor, scope: Scope) {
        target.reloginInteractor = scope.getInstance(ReloginInteractor::class.java)
        target.profileInteractor = scope.getInstance(ProfileInteractor::class.java)
        target.userStatusesRepository = scope.getInstance(UserStatusesRepository::class.java)
        target.updatesRepository = scope.getInstance(UpdatesRepository::class.java)
        target.networkTrackRepository = scope.getInstance(NetworkTrackRepository::class.java)
        target.trackRecorderRepository = scope.getInstance(TrackRecorderRepository::class.java)
        target.prefsRepository = scope.getInstance(PrefsRepository::class.java)
        target.roomRepository = scope.getInstance(RoomRepository::class.java)
        target.downloadFilesRepository = scope.getInstance(DownloadFilesRepository::class.java)
    }
}
