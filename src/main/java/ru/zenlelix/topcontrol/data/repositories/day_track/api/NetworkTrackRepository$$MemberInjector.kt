/*
 * Fills the three lateinit repository fields of a NetworkTrackRepository from the given scope; the
 * factory calls this right after construction, and until it runs, reading any of those fields
 * throws.
 */
package ru.zenlelix.topcontrol.data.repositories.day_track.api

import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import toothpick.MemberInjector
import toothpick.Scope

class `NetworkTrackRepository$$MemberInjector` : MemberInjector<NetworkTrackRepository> {
  override fun inject(networkTrackRepository: NetworkTrackRepository, scope: Scope) {
      networkTrackRepository.roomRepository = scope.getInstance(RoomRepository::class.java)
      networkTrackRepository.apiRepository = scope.getInstance(ApiRepository::class.java)
      networkTrackRepository.prefsRepository = scope.getInstance(PrefsRepository::class.java)
  }
}
