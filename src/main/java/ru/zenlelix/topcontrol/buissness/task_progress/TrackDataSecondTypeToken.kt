/*
 * Gson TypeToken for nested ArrayList<ArrayList<Double>>, the same type TrackDataTypeToken
 * captures.
 */
package ru.zenlelix.topcontrol.buissness.task_progress

import com.google.gson.reflect.TypeToken

class TrackDataSecondTypeToken : TypeToken<ArrayList<ArrayList<Double>>>()
