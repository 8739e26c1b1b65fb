/*
 * Enumerates three shuffle modes; DEFAULT is declared first, so its ordinal is zero.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template

enum class ShuffleType {
    DEFAULT,
    RANDSORT,
    SHIFTRAND
}
