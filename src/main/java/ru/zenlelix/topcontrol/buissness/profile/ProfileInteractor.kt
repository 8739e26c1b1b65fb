/*
 * Carries out the profile operations by delegating to the API, file and preference repositories,
 * adding local caching around a few calls. Loading the profile stores identity data and the home
 * and work locations in preferences. Creating an avatar file records its path so that compression
 * can find it later. That saved path is the shared state: createAndPrepareAvatarFile must succeed
 * before compressPhoto is called.
 */
package ru.zenlelix.topcontrol.buissness.profile

import androidx.lifecycle.LiveData

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import ru.zenlelix.topcontrol.data.models.profile.ProfileData
import ru.zenlelix.topcontrol.data.models.profile.ProfileSchema
import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.files.FilesRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.models.AvatarData
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository

class ProfileInteractor @Inject constructor() : IProfileInteractor {

    @Inject
    lateinit var apiRepository: ApiRepository

    @Inject
    lateinit var filesRepository: FilesRepository

    @Inject
    lateinit var prefsRepository: PrefsRepository

    @Inject
    lateinit var roomRepository: RoomRepository

    override fun getProfileSchema(): Single<ProfileSchema> {
        return apiRepository.getProfileSchema()
    }

    override fun getProfile(): Single<ProfileData> {
        // doAfterSuccess runs after the subscriber has received the profile, so the preference
        // writes follow delivery, and on an error nothing is saved.
        return apiRepository.getProfile().doAfterSuccess {
            prefsRepository.saveAgentData(it.id, it.email, it.firstName, it.lastName)
            prefsRepository.saveHomeLocation(it.home_geo)
            prefsRepository.saveWorkLocation(it.work_geo)
        }
    }

    override fun createAndPrepareAvatarFile(): Single<String> {
        // Stores an AvatarData holding only the new file path, which compressPhoto later reads
        // back.
        return filesRepository.createPhotoAvatarFile().doAfterSuccess { fileUrl ->
            prefsRepository.updateAvatarData(
                AvatarData(
                    fileUrl = fileUrl
                )
            )
        }
    }

    override fun getSavedAvatarData(): AvatarData {
        return prefsRepository.loadAvatarData()
    }

    override fun compressPhoto(): Completable {
        // The !! is evaluated when compressPhoto is called, not on subscription, so with no saved
        // path it throws NullPointerException at once instead of returning a failed Completable.
        return filesRepository.compressBitmap(getSavedAvatarData().fileUrl!!, 1000, 90)
    }

    override fun updateProfile(
        imageFileUrl: String?,
        email: String?,
        firstName: String?,
        lastName: String?,
        middleName: String?,
        company: String?,
        selfPosition: String?,
        homeAddress: String?,
        homeGeo: String?,
        workGeo: String?,
        workAddress: String?,
        statusId: Int?
    ): Completable {
        return apiRepository.updateProfile(
            imageFileUrl,
            email,
            firstName,
            lastName,
            middleName,
            company,
            selfPosition,
            homeAddress,
            homeGeo,
            workAddress,
            workGeo,
            statusId
        )
    }

    override fun isTrackRecordActive(): LiveData<Boolean> {
        return prefsRepository.isDailyTrackWorkingLive()
    }
}
