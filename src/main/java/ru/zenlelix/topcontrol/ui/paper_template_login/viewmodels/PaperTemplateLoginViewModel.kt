package ru.zenlelix.topcontrol.ui.paper_template_login.viewmodels

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import ru.zenlelix.topcontrol.buissness.paper_template_login.IPaperTemplateLoginInteractor
import ru.zenlelix.topcontrol.data.models.paper_tempates.CryptoCertificateItem
import ru.zenlelix.topcontrol.toothpick.paper_template_login.PaperTemplateLoginModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel

import toothpick.config.Module

/**
 * Signs a downloaded paper template: crypto login, then a certificate is chosen, the file is sent
 * for signing and the signed file's url is shown; sharing downloads the signed file first.
 */
class PaperTemplateLoginViewModel : BaseLifecycleViewModel() {

    @Inject
    protected lateinit var interactor: IPaperTemplateLoginInteractor

    /** Local path of the template to sign. */
    lateinit var fileUrl : String
    var executionId : Int = -1

    val login = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val isAuthorized = MutableLiveData<Boolean>()
    val certificates = MutableLiveData<List<CryptoCertificateItem>>()
    val singedPaperTemplateUrl = MutableLiveData<String>()
    /** Local path of the downloaded signed file, set when it is to be shared. */
    val singedPaperTemplatePath = MutableLiveData<String>()

    override fun getModule(): Module = PaperTemplateLoginModule()

    /** A new document (this model is the activity's) starts its own signing; the same one, its screen rebuilt, keeps it. */
    fun onLoadData(url : String, executionId : Int) {
        if (this::fileUrl.isInitialized && url != fileUrl) {
            isAuthorized.value = null
            singedPaperTemplateUrl.value = null
            errorLiveData.value = null
        }
        this.fileUrl = url
        this.executionId = executionId
    }

    fun onClickedSignIn() {
        sub(interactor.cryptoAuthorize(login.value.orEmpty(), password.value.orEmpty())) {
            isAuthorized.value = true
            sub(interactor.getCertificates()) { certificates.value = it }
        }
    }

    fun onChooseCertificate(certificateId: Int) {
        certificates.value = null
        sub(interactor.sendFileToSigning(fileUrl, certificateId)) { singedPaperTemplateUrl.value = it }
    }

    fun onClickedShare() {
        singedPaperTemplateUrl.value?.let { url ->
            sub(interactor.downloadFile(url, executionId)) { singedPaperTemplatePath.value = it }
        }
    }
}
