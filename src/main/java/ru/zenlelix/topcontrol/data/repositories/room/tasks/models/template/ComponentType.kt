/*
 * Lists the component kinds a task template can contain, with UNKNOWN as a catch-all kind.
 */
package ru.zenlelix.topcontrol.data.repositories.room.tasks.models.template

enum class ComponentType {
    LIST_SINGLE_CHOICE,
    INPUT_INT,
    INPUT_FLOAT,
    INPUT_STRING,
    LIST_MULTIPLE_CHOICE,
    GEO,
    WRITE_TRACK,
    TRACK,
    PHOTO,
    VIDEO,
    DATE,
    POLYGON,
    CHAIN_MANAGER,
    SINGLE_CHOICE_PHOTO,
    MULTI_CHOICE_PHOTO,
    AUDIO,
    QR_CODE,

    UNKNOWN;

    /**
     * Gives the multipart part name for this kind: PHOTO gives "image", AUDIO gives "file", and
     * others give their lowercased name, so VIDEO gives "video".
     */
    fun getMultipartName(): String {
        return when (this) {
            PHOTO -> "image"
            AUDIO -> "file"
            else -> toString().toLowerCase()
        }
    }
}
