/*
 * Declares fetching and storing tests tasks as one Completable, and reading stored tasks by type
 * string.
 */
package ru.zenlelix.topcontrol.buissness.tests

import io.reactivex.Completable
import io.reactivex.Single

import ru.zenlelix.topcontrol.data.models.tasks.TaskItem

interface ITestsInteractor {
    fun loadAndSaveTestsTasks(): Completable
    fun getSavedTasks(type: String): Single<List<TaskItem>>
}
