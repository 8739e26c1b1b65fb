/*
 * Top level of the answers payload: a mutable list of answered chains sent as question_chains,
 * starting empty.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.requests.task

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class ServerAnswersRequest {

    @SerializedName("question_chains")
    var questionChains = ArrayList<ServerAnsweredChainRequest>()
}
