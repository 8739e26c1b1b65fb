/*
 * Gson TypeToken for String, the same captured type as StringAnswerTypeToken.
 */
package ru.zenlelix.topcontrol.buissness.task_progress

import com.google.gson.reflect.TypeToken

class PreStringTypeToken : TypeToken<String>()
