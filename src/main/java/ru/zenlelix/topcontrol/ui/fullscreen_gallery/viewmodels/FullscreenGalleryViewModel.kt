/*
 * Gallery view model that turns interactor queries for attachment lists into LiveData through the
 * base class's toLiveData. interactor is a lateinit field set by the Toothpick member injector, so
 * calling either load method before injection throws.
 */
package ru.zenlelix.topcontrol.ui.fullscreen_gallery.viewmodels

import androidx.lifecycle.LiveData

import javax.inject.Inject

import ru.zenlelix.topcontrol.buissness.fullscreen_gallery.IFullscreenGalleryInteractor
import ru.zenlelix.topcontrol.data.models.task.AttachmentItem
import ru.zenlelix.topcontrol.data.models.task.ComponentIdItem
import ru.zenlelix.topcontrol.toothpick.fullscreen_gallery.FullscreenGalleryModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel

import toothpick.config.Module

class FullscreenGalleryViewModel : BaseLifecycleViewModel() {

    @Inject
    protected lateinit var interactor: IFullscreenGalleryInteractor

    /**
     * A new FullscreenGalleryModule is handed to the base class on each call.
     */
    override fun getModule(): Module? {
        return FullscreenGalleryModule()
    }

    fun loadAttachments(idItem: ComponentIdItem): LiveData<List<AttachmentItem>> =
        toLiveData(interactor.getAttachments(idItem))

    /**
     * Takes executionId and id from the item and passes them with entityValueId, which the
     * activity sets to -1 when its extra is missing.
     */
    fun loadAttachmentEntities(idItem: ComponentIdItem, entityValueId: Int): LiveData<List<AttachmentItem>> =
        toLiveData(interactor.getAttachmentEntities(idItem.executionId, idItem.id, entityValueId))

}
