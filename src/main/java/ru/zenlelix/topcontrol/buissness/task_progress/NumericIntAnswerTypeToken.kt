/*
 * Gson TypeToken for reading a JSON number as an Int.
 */
package ru.zenlelix.topcontrol.buissness.task_progress

import com.google.gson.reflect.TypeToken

class NumericIntAnswerTypeToken : TypeToken<Int>()
