/*
 * Holds the selfie screen's state. A permission grant asks the interactor for a photo file path,
 * and a saved photo is prepared and marked as added. Send passes that path to the interactor only
 * once a photo is added, then raises the success flag. The interactor is a lateinit injected
 * field, so no method may run before injection.
 */
package ru.zenlelix.topcontrol.ui.selfie.viewmodels

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import ru.zenlelix.topcontrol.buissness.selfie.ISelfieInteractor
import ru.zenlelix.topcontrol.toothpick.selfie.SelfieModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel

class SelfieViewModel : BaseLifecycleViewModel() {
    override fun getModule() = SelfieModule()

    @Inject
    lateinit var interactor: ISelfieInteractor

    /**
     * Path of the photo file being captured; the activity observes it to launch the camera.
     */
    val photoPathLiveData = MutableLiveData<String>()
    val imageViewPathLiveData = MutableLiveData<String>()
    var isPhotoAdded = MutableLiveData<Boolean>()
    var isOkLiveData = MutableLiveData<Boolean>()

    fun onClickedSend() {
        if (isValidData()) {
            sub(interactor.sendPhotoAndLocation(photoPathLiveData.value ?: "")) {
                isOkLiveData.setValueNoHistory(true)
            }

        }
    }

    private fun isValidData() : Boolean {
        return isPhotoAdded.value == true

    }

    fun onPermissionsGranted() {
        sub(interactor.createPhotoFile()) { photoPathLiveData.value = it }
    }

    fun onPhotoSaved(deviceId: String) {
        // Throws if no path has been set, so this call must come after onPermissionsGranted has
        // delivered one.
        sub(interactor.preparePhoto(photoPathLiveData.value!!,deviceId)) {
            isPhotoAdded.value = true
            imageViewPathLiveData.value = photoPathLiveData.value
        }
    }

    fun onDeleteClickListener() {
        photoPathLiveData.value = null
        // After this, send is refused until another photo is saved.
        isPhotoAdded.value = false
    }

    fun goToMainScreen() {
        screenManager.requestedScreen = null
        newRootScreen("MAIN")
    }
}
