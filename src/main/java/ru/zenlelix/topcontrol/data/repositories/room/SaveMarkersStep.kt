package ru.zenlelix.topcontrol.data.repositories.room

/**
 * A step of saving markers into the repository; its filters read the stored tasks through it.
 */
internal class SaveMarkersStep(val repository: RoomRepository)
