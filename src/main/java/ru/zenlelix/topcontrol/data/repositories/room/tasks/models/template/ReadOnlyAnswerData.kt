/*
 * Answer for a component and execution, kept as raw Gson JSON, a string, or a gallery list of
 * integers.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template

import com.google.gson.JsonElement
import java.util.ArrayList

data class ReadOnlyAnswerData(

    var value: JsonElement? = null,
    var valueString: String? = null,
    var galleryAnswer: ArrayList<Int>? = null,
    var componentId: Int = 0,
    var executionId: Int = 0

)
