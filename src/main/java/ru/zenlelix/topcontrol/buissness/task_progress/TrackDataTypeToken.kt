/*
 * Gson TypeToken for reading a JSON array of number arrays into ArrayList<ArrayList<Double>>.
 */
package ru.zenlelix.topcontrol.buissness.task_progress

import com.google.gson.reflect.TypeToken

class TrackDataTypeToken : TypeToken<ArrayList<ArrayList<Double>>>()
