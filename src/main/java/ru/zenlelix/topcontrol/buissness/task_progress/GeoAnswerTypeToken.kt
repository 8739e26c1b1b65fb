/*
 * Gson TypeToken for reading a JSON array of number arrays as Array<Array<Double>>.
 */
package ru.zenlelix.topcontrol.buissness.task_progress

import com.google.gson.reflect.TypeToken

class GeoAnswerTypeToken : TypeToken<Array<Array<Double>>>()
