/*
 * Holds the answer state of one selected component, linked by id to a chain, a question and an
 * execution, with optional value, gallery picks, location and timing.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template

import ru.zenlelix.topcontrol.data.models.task.GeoData

/**
 * Only answerStatus, startTime and endTime are fixed once built; other fields can be reassigned.
 */
data class SelectedComponentData(
    var id:Int,
    var value:String? = null,
    var type: ComponentType? = null,
    var permission: PermissionType? = null,
    var selectedValueString:String? = null,
    var galleryAnswer: ArrayList<Int>? = null,
    var selectedChainId:Int,
    var selectedQuestionId:Int,
    var executionId:Int,
    var position:Int,
    val answerStatus:String? = null,
    var geoData: GeoData? = null,
    val startTime:Long? = null,
    val endTime:Long? = null

    )
