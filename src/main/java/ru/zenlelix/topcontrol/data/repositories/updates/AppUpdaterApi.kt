/*
 * Retrofit interface whose single GET call substitutes stage into the path and returns the parsed
 * UpdaterData as an RxJava Single.
 */
package ru.zenlelix.topcontrol.data.repositories.updates

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import ru.zenlelix.topcontrol.data.repositories.updates.models.UpdaterData

interface AppUpdaterApi {
    @GET("/api/v1/appstore/current/android/{stage}")
    @Headers("Accept: application/json")
    fun launchCheckUpdatesRequest(
        @Path("stage") stage: String
    ) : Single<UpdaterData>
}
