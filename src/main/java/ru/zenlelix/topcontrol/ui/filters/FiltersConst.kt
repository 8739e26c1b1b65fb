/*
 * String keys for filter settings: the two sort orders FiltersViewModel sets, and four filter type
 * names.
 */
package ru.zenlelix.topcontrol.ui.filters

const val FILTER_ORDER_ASCENDING = "FILTER_ORDER_ASCENDING"
const val FILTER_ORDER_DESCENDING = "FILTER_ORDER_DESCENDING"

const val FILTER_TIME_ADD = "FILTER_TIME_ADD"
const val FILTER_TIME_END = "FILTER_TIME_END"
const val FILTER_CRITICAL = "FILTER_CRITICAL"
const val FILTER_DISTANCE = "FILTER_DISTANCE"
