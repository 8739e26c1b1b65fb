/*
 * Builds NetworkTrackRepository instances for Toothpick: createInstance finds the target scope,
 * calls the empty constructor, then has the member injector fill the repository's fields from that
 * scope before returning it.
 */
package ru.zenlelix.topcontrol.data.repositories.day_track.api

import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope
import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `NetworkTrackRepository$$Factory` : Factory<NetworkTrackRepository> {
  private val memberInjector : MemberInjector<NetworkTrackRepository> = `NetworkTrackRepository$$MemberInjector`()

  override fun createInstance(scope: Scope): NetworkTrackRepository {
    val targetScope = getTargetScope(scope)
    val networkTrackRepository = NetworkTrackRepository()
    memberInjector.inject(networkTrackRepository, targetScope)
    return networkTrackRepository
  }

  override fun getTargetScope(scope: Scope): Scope {
    // Resolves the enclosing scope bound to ApplicationScope, matching the repository's
    // annotation, so its dependencies come from the application-wide scope.
    return scope.getParentScope(ApplicationScope::class.java)
  }

  override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return true
  }
}
