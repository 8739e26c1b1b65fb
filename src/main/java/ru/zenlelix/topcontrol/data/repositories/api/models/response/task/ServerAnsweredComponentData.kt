/*
 * Carries one answered component from server JSON and turns it into the local
 * AnsweredComponentData. It keeps all four answer kinds plus the start and end times.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredComponentData

class ServerAnsweredComponentData : Parseble<AnsweredComponentData> {
  var uid: Int? = null

  var startTime: Long? = null
  var endTime: Long? = null

  var component: ServerComponentData? = null

  private var numericAnswer: Double? = null
  private var stringAnswer: String? = null
  private var listAnswer: ArrayList<Int>? = null
  private var checkInAnswer: ServerCheckInAnswer? = null

  override fun parse(): AnsweredComponentData {
    return AnsweredComponentData(
      numericAnswer = numericAnswer,
      stringAnswer = stringAnswer,
      listAnswer = listAnswer,
      checkInAnswer = checkInAnswer?.parse(),
      startTime = startTime,
      endTime = endTime
    )
  }

  /**
   * Both uid and component must be set or this throws. For example, uid 3 with component 7 gives
   * 3:7.
   */
  override fun toString(): String {
    return "${uid!!}:${component!!.id}"
  }

  override fun isValid(): Boolean {
    return true
  }
}
