/*
 * Sets ApiRepository's three injected fields from the scope it is given. ApiRepository$$Factory
 * passes the ApplicationScope parent, so the Context, PrefsRepository and NavigationInterceptor
 * come from there.
 */
package ru.zenlelix.topcontrol.data.repositories.api

import android.content.Context
import ru.zenlelix.topcontrol.data.repositories.navigation.NavigationInterceptor
import ru.zenlelix.topcontrol.data.repositories.prefs.PrefsRepository
import toothpick.MemberInjector
import toothpick.Scope

// Toothpick finds this injector by its class name.
class `ApiRepository$$MemberInjector` : MemberInjector<ApiRepository> {

    /**
     * A null scope throws NullPointerException here.
     */
    override fun inject(repository: ApiRepository, scope: Scope?) {
        repository.context = scope!!.getInstance(Context::class.java)
        repository.prefsRepository = scope.getInstance(PrefsRepository::class.java)
        repository.navigationInterceptor = scope.getInstance(NavigationInterceptor::class.java)
    }
}
