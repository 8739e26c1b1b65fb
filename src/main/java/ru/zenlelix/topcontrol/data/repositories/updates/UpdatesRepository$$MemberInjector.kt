/*
 * Fills both lateinit fields of an UpdatesRepository from the given scope. This must run before
 * any method reads context or downloadFilesRepository, or that read throws.
 */
package ru.zenlelix.topcontrol.data.repositories.updates

import android.content.Context
import ru.zenlelix.topcontrol.data.repositories.download_files_repository.DownloadFilesRepository
import toothpick.MemberInjector
import toothpick.Scope

class `UpdatesRepository$$MemberInjector` : MemberInjector<UpdatesRepository> {
    override fun inject(target: UpdatesRepository, scope: Scope) {
        target.context = scope.getInstance(Context::class.java)
        target.downloadFilesRepository = scope.getInstance(DownloadFilesRepository::class.java)
    }
}
