/*
 * Describes one question chain template from the server: its identity, position, stage, display
 * settings, questions, links to next chains, conditional settings and params. parse copies only
 * the scalar fields and the shuffle type into ChainData, and the nested collections are not
 * carried over.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.api.models.response.task.values.ServerShuffleType
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ChainData

class ServerChainData : Parseble<ChainData> {
  @SerializedName("id")
  var id: Int? = null
    private set
  @SerializedName("name")
  var name: String? = null
    private set
  @SerializedName("position")
  var position: Int = 0
    private set
  @SerializedName("stage_id")
  var stageId: Int? = null
    private set
  @SerializedName("view_type")
  var viewType: String? = null
    private set
  @SerializedName("sort_type")
  val shuffleType: ServerShuffleType = ServerShuffleType.DEFAULT

  @SerializedName("questions")
  var questions: Collection<ServerQuestionData>? = null
    private set
  @SerializedName("chain_to_chains")
  var chainToChains: Collection<ServerChainToChainData>? = null
    private set
  @SerializedName("conditional_settings")
  var componentConditionData: ArrayList<ServerConditionData>? = null
    private set
  @SerializedName("params")
  var params: ServerParamsData? = null
    private set
  @SerializedName("color")
  var color: String? = null

  /**
   * Has no SerializedName, so it is filled only from a JSON key of the same name or set in code
   * before parse.
   */
  var executionId: Int = 0

  override fun toString(): String {
    return name ?: ""
  }

  /**
   * id, name and stageId must be present or parse throws, while a missing viewType becomes
   * default.
   */
  override fun parse(): ChainData {
    return ChainData(
      id = id!!,
      name = name!!,
      stageId = stageId!!,
      position = position,
      executionId = executionId,
      viewType = viewType ?: "default",
      color = color,
      shuffleType = shuffleType.parse()
    )
  }

  override fun isValid(): Boolean {
    return true
  }
}
