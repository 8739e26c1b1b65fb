/*
 * Wraps the list of selected question chains that the server returns under "question_chains". The
 * list is null when the key is absent.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task.values

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.repositories.api.models.response.task.ServerSelectedChainData

class ServerChainManagerSelectedAnswer {
    @SerializedName("question_chains")
    val chains: List<ServerSelectedChainData>? = null

}
