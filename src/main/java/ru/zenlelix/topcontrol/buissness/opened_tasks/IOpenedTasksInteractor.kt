/*
 * Declares a daily-track status check and two location-saving operations.
 */
package ru.zenlelix.topcontrol.buissness.opened_tasks

interface IOpenedTasksInteractor {
  fun isDailyTrackRunning(): Boolean
  fun saveDefaultLocation()
  fun saveUserLocation()
}
