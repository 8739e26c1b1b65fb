/*
 * Top-level answers payload: it reads the question_chains array and turns each chain into the
 * local AnswersData.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnswersData

class ServerAnswersData: Parseble<AnswersData> {
  @SerializedName("question_chains")
  var answeredChains: ArrayList<ServerAnsweredChainData>? = null


  override fun parse(): AnswersData {
    // A missing array passes null on rather than an empty list, and map keeps the chain order.
    return AnswersData(answeredChains?.map { it.parse() })
  }

  override fun isValid(): Boolean {
    return true
  }
}
