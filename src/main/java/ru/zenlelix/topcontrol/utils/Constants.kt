/*
 * Holds one shared integer constant, -1, for default extra values.
 */
package ru.zenlelix.topcontrol.utils

object Constants {
    const val DEFAULT_EXTRA_VALUE = -1
}
