/*
 * Describes one status with its display colours, which are kept as unparsed strings.
 */
package ru.zenlelix.topcontrol.data.models.profile

class StatusItem(
    val id : Int,
    val name : String,
    val fontColor : String,
    val borderColor : String,
    val backgroundColor : String
)
