/*
 * Builds DownloadFilesRepository instances for the injection scope tree. It finds the
 * ApplicationScope ancestor of the requesting scope, constructs the repository with its
 * no-argument constructor, and fills its injected fields through the member injector before
 * returning it.
 */
package ru.zenlelix.topcontrol.data.repositories.download_files_repository

import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope

class `DownloadFilesRepository$$Factory` : toothpick.Factory<DownloadFilesRepository> {
    override fun hasScopeAnnotation(): Boolean {
        return true
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: toothpick.Scope): toothpick.Scope {
        return scope.getParentScope(ApplicationScope::class.java)
    }

    private val memberInjector: toothpick.MemberInjector<DownloadFilesRepository> =
        `DownloadFilesRepository$$MemberInjector`()

    override fun createInstance(scope: toothpick.Scope): DownloadFilesRepository {
        val targetScope = getTargetScope(scope)
        val downloadFilesRepository: DownloadFilesRepository =
            DownloadFilesRepository()
        // The fields are set after construction, so the repository's lateinit properties are
        // usable only once this call returns.
        memberInjector.inject(downloadFilesRepository, targetScope)
        return downloadFilesRepository
    }
}
