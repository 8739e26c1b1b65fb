/*
 * Holds one answered question chain: its id, the selected chain id if any, and the questions
 * answered in it.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.requests.task

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class ServerAnsweredChainRequest(var id: Int) {

    @SerializedName("selected_chain_id")
    var selectedChainId: Int? = null

    @SerializedName("questions")
    var answeredQuestions = ArrayList<ServerAnsweredQuestionRequest>()
}
