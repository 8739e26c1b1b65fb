/*
 * Sets FilesRepository's context field from the scope. The factory calls it before returning the
 * instance.
 */
package ru.zenlelix.topcontrol.data.repositories.files

import android.content.Context

import toothpick.MemberInjector
import toothpick.Scope

class `FilesRepository$$MemberInjector` : MemberInjector<FilesRepository> {
    override fun inject(repository: FilesRepository, scope: Scope) {
        repository.context = scope.getInstance(Context::class.java)
    }
}
