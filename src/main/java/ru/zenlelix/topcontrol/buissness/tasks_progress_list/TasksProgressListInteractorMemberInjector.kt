/*
 * Fills the five lateinit repository fields of a TasksProgressListInteractor by looking up each
 * type in the Toothpick scope. It must run after construction and before any interactor method
 * reads those fields, and the scope must supply a binding for every one of these repository types.
 */
package ru.zenlelix.topcontrol.buissness.tasks_progress_list

import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.files.FilesRepository
import ru.zenlelix.topcontrol.data.repositories.filter.FilterRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository

import toothpick.MemberInjector
import toothpick.Scope

class `TasksProgressListInteractor$$MemberInjector` : MemberInjector<TasksProgressListInteractor> {
    override fun inject(interactor: TasksProgressListInteractor, scope: Scope) {
        interactor.apiRepository = scope.getInstance(ApiRepository::class.java)
        interactor.prefsRepository = scope.getInstance(PrefsRepository::class.java)
        interactor.roomRepository = scope.getInstance(RoomRepository::class.java)
        interactor.fileRepository = scope.getInstance(FilesRepository::class.java)
        interactor.filterRepository = scope.getInstance(FilterRepository::class.java)
    }
}
