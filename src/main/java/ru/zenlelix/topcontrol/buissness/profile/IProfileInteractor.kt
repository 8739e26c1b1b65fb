/*
 * Declares the profile operations: loading the profile and its schema, preparing, reading and
 * compressing an avatar file, sending profile edits, and observing whether track recording is
 * active. Remote work comes back as a Single or Completable, while avatar data is returned
 * directly and the track flag is a LiveData to observe.
 */
package ru.zenlelix.topcontrol.buissness.profile

import androidx.lifecycle.LiveData

import io.reactivex.Completable
import io.reactivex.Single

import ru.zenlelix.topcontrol.data.models.profile.ProfileData
import ru.zenlelix.topcontrol.data.models.profile.ProfileSchema
import ru.zenlelix.topcontrol.data.repositories.prefs.models.AvatarData

interface IProfileInteractor {
    fun getProfileSchema(): Single<ProfileSchema>
    fun getProfile(): Single<ProfileData>
    fun createAndPrepareAvatarFile(): Single<String>
    fun getSavedAvatarData(): AvatarData
    fun compressPhoto(): Completable
    fun updateProfile(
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
    ): Completable
    fun isTrackRecordActive(): LiveData<Boolean>
}
