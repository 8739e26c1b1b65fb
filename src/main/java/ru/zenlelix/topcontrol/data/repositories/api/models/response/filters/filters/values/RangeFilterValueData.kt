/*
 * Range filter value: the from and to bounds come from JSON and cannot be set from outside.
 * minValue, maxValue and filterParent carry no SerializedName, start null and can be written by
 * callers.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.filters.values

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.BaseFilterEntity
import ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.filters.FilterData

class RangeFilterValueData : BaseFilterEntity(), Serializable {

    var uid:Int?= null
    private set

    @SerializedName("from")
    var absoluteMinValue:Float?=null
    private set

    @SerializedName("to")
    var absoluteMaxValue:Float?=null
    private set

    var minValue:Float?=null
    var maxValue:Float?=null

    var filterParent: FilterData? = null
}
