/*
 * Holds one answered question chain as read from server JSON. It links the answer uid to its chain
 * template, the parent execution and the answered questions.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredChainData

class ServerAnsweredChainData : Comparable<AnsweredChainData>,
  Parseble<AnsweredChainData> {
  var uid: Int? = null
    private set

  var executionParent: ServerExecutionData? = null
  var chain: ServerChainData? = null

  @SerializedName("questions")
  private var answeredQuestions: Collection<ServerAnsweredQuestionData>? = null

  private var isChosen = false

  /*
  лист тех цепочек, до которых пользователь уже дошел
   */
  var nextAnsweredChainIds: ArrayList<Int>? = null

  /**
   * The result is this chain's position alone, and chain must be set or this throws.
   */
  override fun compareTo(that: AnsweredChainData): Int {
    return this.chain!!.position
  }

  override fun toString(): String {
    // Chosen chains are marked with + and the others with -. For example, uid 5, chosen, on chain
    // 12 gives 5+:12.
    val chainStatus = if (isChosen) "+" else "-"
    return "${uid!!}$chainStatus:${chain!!.id}"
  }

  override fun parse(): AnsweredChainData {
    return AnsweredChainData()
  }

  override fun isValid(): Boolean {
    return true
  }
}
