/*
 * Gson TypeToken for reading a JSON value as a String.
 */
package ru.zenlelix.topcontrol.buissness.task_progress

import com.google.gson.reflect.TypeToken

class StringAnswerTypeToken : TypeToken<String>()
