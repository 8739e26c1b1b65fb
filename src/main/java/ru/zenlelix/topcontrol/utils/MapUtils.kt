package ru.zenlelix.topcontrol.utils

import android.content.Context
import android.preference.PreferenceManager
import org.osmdroid.config.IConfigurationProvider
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.views.MapView
import ru.zenlelix.topcontrol.BuildConfig

/**
 * osmdroid setup: settings from the app's default preferences, and the app id as user agent
 * (tile servers refuse requests without one).
 */
fun IConfigurationProvider.setupOsm(context: Context) {
    load(context, PreferenceManager.getDefaultSharedPreferences(context))
    userAgentValue = BuildConfig.APPLICATION_ID
}

@JvmName("setupOsmOf")
fun setupOsm(configuration: IConfigurationProvider, context: Context) = configuration.setupOsm(context)

/**
 * OpenStreetMap tiles.
 */
fun MapView.setupTileSource() {
    setTileSource(TileSourceFactory.MAPNIK)
}

@JvmName("setupTileSourceOf")
fun setupTileSource(mapView: MapView) = mapView.setupTileSource()
