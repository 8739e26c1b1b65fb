/*
 * Toothpick module that makes IFullscreenPolygonInteractor injections resolve to
 * FullscreenPolygonInteractor, with instances created inside the scope that installs the module.
 */
package ru.zenlelix.topcontrol.toothpick.fullscreen_polygon

import ru.zenlelix.topcontrol.buissness.fullscreen_polygon.FullscreenPolygonInteractor
import ru.zenlelix.topcontrol.buissness.fullscreen_polygon.IFullscreenPolygonInteractor
import toothpick.config.Module

class FullscreenPolygonModule : Module() {
	init {
		bind(IFullscreenPolygonInteractor::class.java).to(FullscreenPolygonInteractor::class.java).instancesInScope()
	}
}
