/*
 * Provides crypto login, certificate listing, signing upload and file download as thin
 * pass-throughs. Three operations go to ApiRepository and the download goes to
 * DownloadFilesRepository. No state is kept between calls.
 */
package ru.zenlelix.topcontrol.buissness.paper_template_login

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.zenlelix.topcontrol.data.models.paper_tempates.CryptoCertificateItem
import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.download_files_repository.DownloadFilesRepository

class PaperTemplateLoginInteractor @Inject constructor() : IPaperTemplateLoginInteractor {
    @Inject
    lateinit var apiRepository: ApiRepository

    @Inject
    lateinit var downloadFilesRepository: DownloadFilesRepository

    /**
     * Returns the repository's Completable directly, so completion and errors are exactly those of
     * ApiRepository.cryptoAuthorize.
     */
    override fun cryptoAuthorize(login: String, password: String): Completable = apiRepository.cryptoAuthorize(login, password)
    /**
     * The certificate list arrives as the repository emits it, with no sorting or filtering here.
     */
    override fun getCertificates(): Single<List<CryptoCertificateItem>> = apiRepository.getCryptoCertificates()
    /**
     * Passes the file URL and certificate id through unchanged to
     * ApiRepository.uploadDocumentToSigning and emits its String result.
     */
    override fun sendFileToSigning(fileUrl: String, certificateId: Int): Single<String> =
        apiRepository.uploadDocumentToSigning(fileUrl, certificateId)

    /**
     * Behaves the same as PaperTemplateInteractor.downloadFile, through the same repository
     * method.
     */
    override fun downloadFile(serverUrl: String, executionId: Int): Single<String> =
        downloadFilesRepository.downloadFileSingle(serverUrl, executionId)
}
