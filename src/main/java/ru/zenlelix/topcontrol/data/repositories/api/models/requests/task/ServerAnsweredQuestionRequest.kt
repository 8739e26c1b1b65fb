/*
 * Holds one answered question: its id from AnsweredQuestionData and a mutable list of component
 * answers that starts empty.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.requests.task

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers.AnsweredQuestionData

class ServerAnsweredQuestionRequest(questionData: AnsweredQuestionData) {

    var id = questionData.id

    @SerializedName("question_components")
    var answeredComponents = ArrayList<ServerAnsweredComponentRequest>()
}
