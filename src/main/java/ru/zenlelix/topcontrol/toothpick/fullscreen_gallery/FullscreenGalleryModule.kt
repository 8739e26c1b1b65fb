/*
 * Toothpick module that makes IFullscreenGalleryInteractor injections resolve to
 * FullscreenGalleryInteractor, with instances created inside the scope that installs the module.
 */
package ru.zenlelix.topcontrol.toothpick.fullscreen_gallery

import ru.zenlelix.topcontrol.buissness.fullscreen_gallery.FullscreenGalleryInteractor
import ru.zenlelix.topcontrol.buissness.fullscreen_gallery.IFullscreenGalleryInteractor
import toothpick.config.Module

class FullscreenGalleryModule : Module() {
	init {
		bind(IFullscreenGalleryInteractor::class.java).to(FullscreenGalleryInteractor::class.java).instancesInScope()
	}
}
