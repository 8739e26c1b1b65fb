package ru.zenlelix.topcontrol.data.models.task

/** Статусы геолокации
 *  Valid - успешно
 *  Invalid - возникла ошибка при вычислении геолокации
 *  Fake - фейковая геолокация
 */
enum class LocationStatus {
    Valid,
    Invalid,
    /**
     * Set by GeoData when the fix comes from a mock provider.
     */
    Fake
}
