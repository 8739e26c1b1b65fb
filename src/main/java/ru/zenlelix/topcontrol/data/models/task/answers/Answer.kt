package ru.zenlelix.topcontrol.data.models.task.answers

import java.io.Serializable

import ru.zenlelix.topcontrol.data.models.task.GeoData

/**
 * The answer of a component: its value, where it was given, and whether it passes its own rule.
 */
abstract class Answer<T>(open var value: T?) : Serializable {
    var geoData: GeoData? = null

    abstract fun isValid(): Boolean
}
