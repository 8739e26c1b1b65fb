/*
 * Toothpick field injector that sets FilterRepository.apiRepository from the given scope once the
 * object has been constructed.
 */
package ru.zenlelix.topcontrol.data.repositories.filter

import ru.zenlelix.topcontrol.data.repositories.api.ApiRepository

import toothpick.MemberInjector
import toothpick.Scope

class `FilterRepository$$MemberInjector` : MemberInjector<FilterRepository> {
    override fun inject(target: FilterRepository, scope: Scope) {
        target.apiRepository = scope.getInstance(ApiRepository::class.java)
    }
}
