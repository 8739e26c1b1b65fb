/*
 * Gson TypeToken that captures ServerChainManagerSelectedAnswer so JSON can be parsed into that
 * type.
 */
package ru.zenlelix.topcontrol.buissness.task_progress

import com.google.gson.reflect.TypeToken

import ru.zenlelix.topcontrol.data.repositories.api.models.response.task.values.ServerChainManagerSelectedAnswer

class AnswerDataTypeToken : TypeToken<ServerChainManagerSelectedAnswer>()
