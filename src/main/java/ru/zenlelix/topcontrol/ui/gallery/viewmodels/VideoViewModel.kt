/*
 * Overrides getModule to return a new GalleryModule; the rest comes unchanged from
 * BaseLifecycleViewModel.
 */
package ru.zenlelix.topcontrol.ui.gallery.viewmodels

import ru.zenlelix.topcontrol.toothpick.gallery.GalleryModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import toothpick.config.Module

class VideoViewModel : BaseLifecycleViewModel() {
    override fun getModule(): Module = GalleryModule()
}
