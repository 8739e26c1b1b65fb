package ru.zenlelix.topcontrol.data.repositories.updates

import android.content.Context

import io.reactivex.Single

import java.io.File
import java.net.URL

import javax.inject.Inject

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import ru.zenlelix.topcontrol.BuildConfig
import ru.zenlelix.topcontrol.data.repositories.api.ServerSettings
import ru.zenlelix.topcontrol.data.repositories.download_files_repository.DownloadFilesRepository
import ru.zenlelix.topcontrol.data.repositories.updates.models.UpdaterData
import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope
import ru.zenlelix.topcontrol.utils.calculateMD5

/**
 * Обновление приложения: проверка наличия новой версии на сервере обновлений и скачивание APK
 */
@ApplicationScope
class UpdatesRepository @Inject constructor() : IUpdatesRepository {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var downloadFilesRepository: DownloadFilesRepository

    private val api: AppUpdaterApi by lazy {
        Retrofit.Builder()
            .baseUrl(ServerSettings.updatesBaseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(AppUpdaterApi::class.java)
    }

    /**
     * The flag is true when the server's version code is newer than the running one.
     */
    override fun checkIsUpdateAvailable(): Single<Pair<UpdaterData, Boolean>> =
        api.launchCheckUpdatesRequest(BuildConfig.FLAVOR_api)
            .map { Pair(it, it.latestVersionCode > BuildConfig.VERSION_CODE) }

    /**
     * Emits the local path of the downloaded APK; a file whose md5 differs from the server's is
     * deleted and reported as an error.
     */
    override fun downloadUpdate(updaterData: UpdaterData): Single<String> {
        val folder = File(context.getExternalFilesDir(null), "updates")
        if (!folder.exists()) folder.mkdirs()
        val file = File(folder, "${BuildConfig.APPLICATION_ID}-${updaterData.latestVersionCode}.apk")
        // a path without a host is taken on the updates server
        val url = URL(URL(ServerSettings.updatesBaseUrl), updaterData.url ?: "").toString()
        return downloadFilesRepository.downloadFileSingle(url, file.absolutePath, 0)
            .map { path ->
                if (!File(path).calculateMD5().equals(updaterData.md5, ignoreCase = true)) {
                    File(path).delete()
                    throw Throwable("md5 of the downloaded update does not match")
                }
                path
            }
    }
}
