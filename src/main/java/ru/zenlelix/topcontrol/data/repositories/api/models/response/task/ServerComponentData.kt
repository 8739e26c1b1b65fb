/*
 * Describes one component template from the server and turns it into ComponentData. Type and
 * permission are mapped through their own parse. The chain, stage, question and execution ids have
 * no SerializedName, so they map only to JSON keys of the same name, or stay 0 unless assigned
 * before parse.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.annotations.SerializedName

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentData

class ServerComponentData : Parseble<ComponentData> {
  @SerializedName("id")
  var id: Int? = null
  @SerializedName("type")
  var componentType: ServerComponentType? = null
  @SerializedName("permission")
  var permission: ServerPermissionType? = null
    private set

  @SerializedName("position")
  var position: Int = 0
  @SerializedName("header")
  var header: String? = null
  @SerializedName("required")
  var isRequired: Boolean = false
  /**
   * A component is visible when the JSON omits visible, while required and need_geo default to
   * false.
   */
  @SerializedName("visible")
  var isVisible: Boolean = true
  @SerializedName("need_geo")
  var isNeedGeo: Boolean = false

  var chainId: Int = 0
  var stageId: Int = 0
  var questionId: Int = 0

  var executionId: Int = 0

  /**
   * Only id must be present, and a missing type or permission passes through as null.
   */
  override fun parse(): ComponentData {
    return ComponentData(
      id = id!!,
      componentType = componentType?.parse(),
      position = position,
      header = header,
      isRequired = isRequired,
      isVisible = isVisible,
      isNeedGeo = isNeedGeo,
      permission = permission?.parse(),
      chainId = chainId,
      stageId = stageId,
      questionId = questionId,
      executionId = executionId
    )
  }

  override fun isValid(): Boolean {
    return true
  }
}
