/*
 * Gson TypeToken for String, letting a JSON value be read as a plain string.
 */
package ru.zenlelix.topcontrol.buissness.task_progress

import com.google.gson.reflect.TypeToken

class CalendarAnswerTypeToken : TypeToken<String>()
