/*
 * Gson TypeToken for reading a JSON number as a Double.
 */
package ru.zenlelix.topcontrol.buissness.task_progress

import com.google.gson.reflect.TypeToken

class NumericDoubleAnswerTypeToken : TypeToken<Double>()
