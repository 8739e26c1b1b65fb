/*
 * Declares an update check that yields UpdaterData paired with a Boolean, and a download that
 * yields a String.
 */
package ru.zenlelix.topcontrol.data.repositories.updates

import io.reactivex.Single
import ru.zenlelix.topcontrol.data.repositories.updates.models.UpdaterData

interface IUpdatesRepository {

    fun checkIsUpdateAvailable(): Single<Pair<UpdaterData, Boolean>>
    fun downloadUpdate(updaterData: UpdaterData): Single<String>

}
