/*
 * Uploads one log file per call as a multipart POST. Each call builds a new OkHttpClient, whose
 * interceptor stamps the auth, user, app-version and platform headers on every request. It then
 * builds a Retrofit instance for connectionUrl with a Gson converter and calls WebService.upload.
 * Network and HTTP errors are not caught here: they reach the caller, and Logger.sendToServer
 * turns them into a toast.
 */
package ru.zenlelix.topcontrol.logger

import android.util.Log
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RequestManager {
    private val TAG: String = RequestManager::class.java.simpleName

    /**
     * Used with TimeUnit.SECONDS, so connect, read and write each allow 1000 seconds.
     */
    private const val timeOut = 1000L

    private const val X_AUTH_TOKEN = "X-AUTH-TOKEN"
    private const val X_USER_UID = "X-USER-UID"
    private const val X_APP_VERSION = "X-APP-VERSION"
    private const val X_PLATFORM = "X-PLATFORM"
    private const val PLATFORM = "Android"

    suspend fun sendReport(
        authToken: String,
        connectionUrl: String,
        versionName: String,
        userUid: String?,
        file: File
    ): WebService.LogResponse {
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(timeOut, TimeUnit.SECONDS)
            .readTimeout(timeOut, TimeUnit.SECONDS)
            .writeTimeout(timeOut, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val original = chain.request()
                // header() replaces any earlier value under the same name, and a null userUid is
                // sent as an empty header.
                val requestBuilder = original.newBuilder()
                    .header(X_AUTH_TOKEN, authToken)
                    .header(X_USER_UID, userUid ?: "")
                    .header(X_APP_VERSION, versionName)
                    .header(X_PLATFORM, PLATFORM)
                val request = requestBuilder.build()
                chain.proceed(request)
            }

        // Retrofit throws IllegalArgumentException here if connectionUrl does not end with a
        // slash.
        val builderFile = Retrofit.Builder()
            .baseUrl(connectionUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient.build())
            .build()
        val service: WebService = builderFile.create(WebService::class.java)

        val body: MultipartBody.Part = MultipartBody.Part.createFormData(
            "file", file.name,
            RequestBody.create(
                MediaType.parse("multipart/form-data"),
                file
            )
        )
        Log.e(TAG, "sendReport file {${file.name}}")
        // The file name is also sent as the name part, and the two null parts are left out of the
        // request.
        return service.upload(file.name, null, null, body)
    }
}
