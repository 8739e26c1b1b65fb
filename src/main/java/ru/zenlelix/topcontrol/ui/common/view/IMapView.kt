/*
 * A map view with the subscribe lifecycle that also exposes its tile provider, which may be null.
 */
package ru.zenlelix.topcontrol.ui.common.view

import org.osmdroid.tileprovider.MapTileProviderBase
import ru.zenlelix.topcontrol.utils.lifecycle.ISubscription

interface IMapView : ISubscription {
    fun tileProvider(): MapTileProviderBase?
}
