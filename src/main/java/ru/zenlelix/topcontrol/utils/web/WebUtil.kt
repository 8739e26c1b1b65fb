/*
 * Declares a singleton object holding one parameterless function whose body is empty.
 */
package ru.zenlelix.topcontrol.utils.web

object WebUtil {

    fun enableWebViewDebuggingInDebugVersions() {
    }
}
