/*
 * Treats the device as online only when ConnectivityManager's active network reports connected. A
 * missing service or no active network counts as offline.
 */
package ru.zenlelix.topcontrol.utils.service

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    /**
     * True when the device has a connected network.
     */
    @Suppress("DEPRECATION")
    fun isExistInternetConnection(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
