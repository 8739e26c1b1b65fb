/*
 * Filter kinds that Gson reads from the type strings list, distance and range, for FilterData and
 * FilterListData.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.filters.filters

import com.google.gson.annotations.SerializedName

enum class FilterType {
    @SerializedName("list")LIST,
    @SerializedName("distance")DISTANCE,
    @SerializedName("range")RANGE,
    /**
     * Тип фильтра, который не поддерживается приложением.
     */
    UNKNOWN
}
