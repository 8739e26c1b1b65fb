/*
 * Holds one answered question from the server and links it to its parent answered chain, its
 * question template and its answered components.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.task

import com.google.gson.annotations.Expose

import ru.zenlelix.topcontrol.data.common.Parseble
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredQuestionData

class ServerAnsweredQuestionData : Parseble<AnsweredQuestionData> {
  /**
   * With a Gson that excludes fields lacking Expose, serialize false lets these fields be read
   * from JSON but never written out.
   */
  @Expose(serialize = false)
  var uid: Int? = null
    private set
  @Expose(serialize = false)
  var isComplete = false

  @Expose(serialize = false)
  var answeredChainParent: ServerAnsweredChainData? = null
  @Expose(serialize = false)
  var question: ServerQuestionData? = null

  /**
   * This field has no Expose, so under such a Gson it is skipped both ways.
   */
  private var answeredComponents: Collection<ServerAnsweredComponentData>? = null

  /**
   * Throws if uid or question is missing.
   */
  override fun toString(): String {
    return "${uid!!}:${question!!.id}"
  }

  override fun parse(): AnsweredQuestionData {
    return AnsweredQuestionData()
  }

  override fun isValid(): Boolean {
    return true
  }
}
