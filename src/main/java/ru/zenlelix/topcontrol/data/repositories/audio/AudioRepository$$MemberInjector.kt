/*
 * Fills the lateinit context and filesRepository of an AudioRepository by looking up each type in
 * the given scope. The factory runs this right after construction.
 */
package ru.zenlelix.topcontrol.data.repositories.audio

import android.content.Context

import ru.zenlelix.topcontrol.data.repositories.files.FilesRepository

import toothpick.MemberInjector
import toothpick.Scope

class `AudioRepository$$MemberInjector` : MemberInjector<AudioRepository> {
    override fun inject(repository: AudioRepository, scope: Scope) {
        repository.context = scope.getInstance(Context::class.java)
        repository.filesRepository = scope.getInstance(FilesRepository::class.java)
    }
}
