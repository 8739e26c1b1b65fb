/*
 * Retrofit declaration of the log upload: a multipart POST to the host's root path, whose JSON
 * reply is read into LogResponse.
 */
package ru.zenlelix.topcontrol.logger

import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

@Suppress("UnnecessaryAbstractClass")
interface WebService {


    @Multipart
    @POST("/api/logs")
    suspend fun upload(
        @Part("name") name: String,
        @Part("comment") comment: String?,
        @Part("other_json") otherJson: String?,
        @Part file: MultipartBody.Part
    ): LogResponse

    data class LogResponse(val id: Int = 0, val name: String = "")
}
