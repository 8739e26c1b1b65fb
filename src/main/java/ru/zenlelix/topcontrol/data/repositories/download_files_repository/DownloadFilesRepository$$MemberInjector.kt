/*
 * Fills the lateinit fields of a DownloadFilesRepository from the given scope. The factory runs it
 * straight after construction, and the repository methods that touch context or prefsRepository
 * depend on it having run first.
 */
package ru.zenlelix.topcontrol.data.repositories.download_files_repository

import android.content.Context

import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository

class `DownloadFilesRepository$$MemberInjector` : toothpick.MemberInjector<DownloadFilesRepository> {
    override fun inject(repository: DownloadFilesRepository, scope: toothpick.Scope) {

        repository.context = scope.getInstance(Context::class.java)
        repository.prefsRepository = scope.getInstance(PrefsRepository::class.java)
        repository.apiRepository = scope.getInstance(ApiRepository::class.java)

    }
}
