/*
 * Builds NavigationInterceptor for Toothpick by resolving the nearest parent scope bound to
 * ApplicationScope and taking the room repository, global router, Context and screen manager from
 * it. They are then passed to the constructor in that order.
 */
package ru.zenlelix.topcontrol.data.repositories.navigation

import android.content.Context

import ru.zenlelix.topcontrol.data.repositories.room.RoomRepository
import ru.zenlelix.topcontrol.toothpick.common.ApplicationScope
import ru.zenlelix.topcontrol.ui.navigation.GlobalRouter
import ru.zenlelix.topcontrol.ui.navigation.ScreenManager

import toothpick.Factory
import toothpick.Scope

class `NavigationInterceptor$$Factory` : Factory<NavigationInterceptor> {

    override fun createInstance(scope: Scope): NavigationInterceptor {
        val targetScope = getTargetScope(scope)
        val roomRepository = targetScope.getInstance(RoomRepository::class.java)
        val router = targetScope.getInstance(GlobalRouter::class.java)
        val context = targetScope.getInstance(Context::class.java)
        val screenManager = targetScope.getInstance(ScreenManager::class.java)
        // The argument order must match the constructor's parameter list, and each concrete class
        // requested above must be resolvable in the target scope.
        return NavigationInterceptor(roomRepository, router, context, screenManager)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope.getParentScope(ApplicationScope::class.java)
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return true
    }
}
