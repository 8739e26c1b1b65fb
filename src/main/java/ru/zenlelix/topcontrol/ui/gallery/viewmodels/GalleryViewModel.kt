/*
 * Overrides getModule to return a new GalleryModule; all other behaviour comes from
 * BaseLifecycleViewModel.
 */
package ru.zenlelix.topcontrol.ui.gallery.viewmodels

import ru.zenlelix.topcontrol.toothpick.gallery.GalleryModule
import ru.zenlelix.topcontrol.ui.common.viewmodels.BaseLifecycleViewModel
import toothpick.config.Module

class GalleryViewModel : BaseLifecycleViewModel() {
    override fun getModule(): Module = GalleryModule()

}
