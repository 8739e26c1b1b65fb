/*
 * Open base class giving filter response models a mutable actorId, null until set.
 */
package ru.zenlelix.topcontrol.data.repositories.api.models.response.filters

open class BaseFilterEntity {
    var actorId:Int? = null
}
