/*
 * Overrides getModule to return a new GalleryModule; every other behaviour is inherited from
 * BaseLifecycleViewModel.
 */
package ru.zenlelix.topcontrol.ui.gallery.viewmodels

import ru.zenlelix.topcontrol.toothpick.gallery.GalleryModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import toothpick.config.Module

class ImageViewModel : BaseLifecycleViewModel() {
    override fun getModule(): Module = GalleryModule()

}
