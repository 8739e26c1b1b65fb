/*
 * Manages the photo attachments of one task component: it loads the existing attachments, asks for
 * a new photo file before the camera opens, and after the photo is taken it compresses it, writes
 * EXIF data with a location, and adds the photo to the component. After each interactor call the
 * shown list is replaced by the list the call returns, and each item can be deleted only when the
 * component has no permission type. onCameraButtonClick must run before onPhotoSaved, because
 * onPhotoSaved reads the path it stores. After a photo is saved, checkLocation may show a warning
 * when the photo was taken too far from the destination.
 */
package ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components

import android.location.Location
import android.util.Log

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import ru.zenlelix.topcontrol.buissness.task_progress.ITaskProgressInteractor
import ru.zenlelix.topcontrol.data.models.task.AttachmentItem
import ru.zenlelix.topcontrol.data.models.task.ComponentItem
import ru.zenlelix.topcontrol.data.models.task.ValidationUtils
import ru.zenlelix.topcontrol.ui.common.loading.LoadingLiveData
import ru.zenlelix.topcontrol.utils.GeoUtils
import ru.zenlelix.topcontrol.utils.isEmpty
import ru.zenlelix.topcontrol.utils.rx.general.RxSchedulersAbs
import ru.terrakok.cicerone.Router

class GalleryComponentViewModel(
        componentItem: ComponentItem,
        values: List<Int>?,
        inter: ITaskProgressInteractor,
        rxSchedulers: RxSchedulersAbs,
        val router: Router,
        override val parentLiveData: LoadingLiveData
) : BaseComponentViewModel<List<Int>>(componentItem, values, inter, rxSchedulers, parentLiveData) {

    /**
     * Set to false when a new photo file is created and to true once the photo has been added to
     * the component.
     */
    var isAttachmentSaved = false
    /**
     * checkLocation shows the distance warning only while this is false, and onPhotoSaved sets it
     * back to false after each save.
     */
    var isContinueEditApprove = false
    /**
     * Holds the path of the file created for the camera; onPhotoSaved does nothing while it is
     * null.
     */
    val photoPathLiveData = MutableLiveData<String>()
    /**
     * Carries the warning message that is shown when the distance check fails.
     */
    val warningDialogData = MutableLiveData<String>()
    /**
     * Data binding watches this list, so it is cleared and refilled in place rather than replaced.
     */
    val attachments = ObservableArrayList<AttachmentItem>()

    fun onPermissionsGranted() {

    }

    fun onExternalStoragePermissionsGranted() {
        // Loads the attachments that match the component id and the attachment ids in the current
        // answer.
        sub(interactor.getAllAttachments(component.id, answerLiveData.value), { attachments ->
            attachments.forEach { it.canDelete = component.permissionType == null }
            this.attachments.clear()
            this.attachments.addAll(attachments)
        })
    }

    fun onCameraButtonClick() {
        // Clears the saved flag before the view gets the new path.
        sub(interactor.createPhotoFile(component.id), {
            isAttachmentSaved = false
            photoPathLiveData.value = it
        })
    }

    fun onClickedDeleteAttachment(pos: Int) {
        Log.d("bouxLive", "onClickedDeleteAttachment")

        // getOrNull ignores a position outside the list.
        attachments.getOrNull(pos)?.apply {
            // The interactor returns the attachments that remain, and they replace the shown list.
            sub(interactor.deteleAttachment(component.id, this), { attachments ->
                attachments.forEach { it.canDelete = component.permissionType == null }
                this@GalleryComponentViewModel.attachments.clear()
                this@GalleryComponentViewModel.attachments.addAll(attachments)
            })
        }
    }

    fun onClickedAttachment(pos: Int) {
        router.navigateTo("TASK_COMPONENT_FULLSCREEN_GALLERY", Pair(component.id, pos))
    }

    override suspend fun isValid(): Boolean {

        // The component is invalid only when it has no attachments, has no permission type and is
        // required; with 0 attachments, a null permission and isRequired true, validated is false.
        val validated = !(attachments.size <= 0
                && component.permissionType == null  && component.isRequired)
        if (!validated) {
            // emit the error once, then reset so it is not shown again on re-observe
            showErrorLiveData.value = "fill"
            showErrorLiveData.value = null

        }
        return validated
    }

    // Compresses the photo, writes EXIF data with the location, then registers it as an attachment
    fun onPhotoSaved(deviceId: String) {
        photoPathLiveData.value?.also { photoPath ->


            sub(interactor.compressPhoto(photoPath)
            .andThen(getLocationPhoto()).flatMapCompletable { location ->

                interactor.putExifInfoToPhoto(photoPath, location, isNeedGeo(), deviceId)
                    .andThen(Completable.create { location.let { _location ->
                        val checkAndSet = _location?.let { isEmpty(it) } == false
                        // The location is saved only when it is not null and isEmpty reports it as
                        // not empty.
                        if (checkAndSet) {
                            currentLocation.value = _location

                    }

                    // Completes whether or not the location was saved, so the chain always moves
                    // on to registering the photo.
                    it.onComplete()
                    }}
                    ).andThen(CompletableSource { completableObserver ->
                    sub(interactor.registerInCachePhotoFile(component.id, photoPath)
                        .flatMap { attachmentItem->
                            interactor.addAttachmentInComponent(
                                component,
                                attachmentItem,
                                makeGeoDataForLocation(location)
                            )
                        }.doOnError { completableObserver.onError(it) }, { attachments->
                            attachments.forEach { attachment ->
                                attachment.canDelete = component.permissionType == null
                            }
                            // The answer becomes the ids of all attachments the interactor
                            // returned, not only the new one.
                            isAttachmentSaved = true
                            answerLiveData.value = attachments.map { it.id }
                            this@GalleryComponentViewModel.attachments.clear()
                            this@GalleryComponentViewModel.attachments.addAll(attachments)
                            // Completing here lets the outer chain finish, which runs the success
                            // callback below.
                            completableObserver.onComplete()
                    })
                })
            }, {
                // Runs after the whole chain succeeds and checks the most recent stored location.
                currentLocation.value?.let { checkLocation(it) }
                isContinueEditApprove = false
            })
        }
    }


    /**
     * When geo data or distance control is needed, it waits up to 10 s for the first location; on
     * a timeout or error it falls back to the last stored location or to the empty location.
     */
    private fun getLocationPhoto(): Single<Location> {
        return if (isNeedGeo() || isDistanceControlEnable()) {
            interactor.getLocation(DEFAULT_INTERVAL)
                    .timeout(10000, TimeUnit.MILLISECONDS)
                    .firstOrError()
                    .onErrorReturn { currentLocation.value ?: GeoUtils.emptyLocation }
        } else {
            interactor.getLocationSingle()
        }
    }

    private fun checkLocation(location: Location) {
        if (!isContinueEditApprove) {
            if (isDistanceControlEnable()) {
                getDestinationLocation()?.let {
                    // distanceTo gives the distance in metres between the destination and the
                    // photo's location.
                    val distanceTo = it.distanceTo(location)
                    // Nothing is checked when there is no destination location.
                    if (!ValidationUtils.validateLocation(distanceTo, component.warningItem)) {
                        warningDialogData.value = component.warningItem?.warningDialogMessage
                    }
                }
            }
        }
    }


}
