/*
 * Handles paper-template downloads by delegating unchanged to
 * DownloadFilesRepository.downloadFileSingle.
 */
package ru.zenlelix.topcontrol.buissness.paper_template

import io.reactivex.Single
import javax.inject.Inject
import ru.zenlelix.topcontrol.data.repositories.download_files_repository.DownloadFilesRepository

class PaperTemplateInteractor @Inject constructor() : IPaperTemplateInteractor {
    @Inject
    lateinit var downloadFilesRepository: DownloadFilesRepository

    /**
     * Arguments pass through as given, and the Single's value and errors are whatever the
     * repository emits.
     */
    override fun downloadFile(serverUrl: String, executionId: Int): Single<String> =
        downloadFilesRepository.downloadFileSingle(serverUrl, executionId)
}
