/*
 * Stores one answered question component as a Room row keyed by id and tied to its chain, question
 * and execution through chainId, questionId and executionId. The answer itself sits in
 * numericAnswer, stringAnswer, listAnswer or the embedded checkInAnswer, next to timing,
 * visibility and geo flags.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.answers

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.ArrayList

import ru.zenlelix.topcontrol.data.models.task.GeoData
import ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template.ComponentType

@Entity
data class AnsweredComponentData (
    @PrimaryKey var id: Int = 0,
    var chainId: Int = 0,
    var answeredPosition: Int = 0,
    var questionId: Int = 0,
    var executionId: Int = 0,
    var header: String? = null,
    var isRequired: Boolean = false,
    var componentType: ComponentType? = null,
    var startTime: Long? = null,
    var endTime: Long? = null,
    var numericAnswer: Double? = null,
    var stringAnswer: String? = null,
    var listAnswer: ArrayList<Int>? = null,
    @Embedded var checkInAnswer: CheckInAnswer? = null,
    var isPreAnswered: Boolean = false,
    var position: Int = 0,
    var isVisible: Boolean = true,
    var isNeedGeo: Boolean = false,
    val answerStatus: String? = null,
    var geoData: GeoData? = null,
    var colorSettings: String? = null
) : Serializable
