/*
 * Declares crypto authorization, certificate listing, sending a file for signing with a chosen
 * certificate id, and file download. Each operation returns an RxJava Completable or Single.
 */
package ru.zenlelix.topcontrol.buissness.paper_template_login

import io.reactivex.Completable
import io.reactivex.Single
import ru.zenlelix.topcontrol.data.models.paper_tempates.CryptoCertificateItem

interface IPaperTemplateLoginInteractor {
    fun cryptoAuthorize(login: String, password: String): Completable
    fun getCertificates(): Single<List<CryptoCertificateItem>>
    fun sendFileToSigning(fileUrl: String, certificateId: Int): Single<String>
    /**
     * Has the same signature as IPaperTemplateInteractor.downloadFile.
     */
    fun downloadFile(serverUrl: String, executionId: Int): Single<String>

}
