package ru.zenlelix.topcontrol.buissness.login

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

/**
 * Factory used to create LoginInteractor instances.
 */
class `LoginInteractor$$Factory` : Factory<LoginInteractor> {
    private val memberInjector: MemberInjector<LoginInteractor>
    /**
     * {@inheritDoc}
     *
     * @return false because LoginInteractor has no scope annotation.
     */
    override fun hasScopeAnnotation(): Boolean {
        // There is no scope annotation, so each request builds a fresh instance and no instance is
        // shared.
        return false
    }

    /**
     * {@inheritDoc}
     *
     * @return false because the annotation of LoginInteractor has no singleton attribute
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Returns the target scope on which LoginInteractor has to be installed.
     * @param scope the scope on which the factory is installed.
     * @return the target scope on which LoginInteractor has to be installed.
     */
    override fun getTargetScope(scope: Scope): Scope {
        // The requesting scope is returned unchanged, so the five dependencies resolve from it,
        // including any subscope bindings.
        return scope
    }

    /**
     * {@inheritDoc}
     *
     * Creates an instance of LoginInteractor with its dependencies injected.
     *
     * @param scope the scope from which this instance should be taken (might be a subscope of the one
     * it's been installed on).
     * @return an instance of LoginInteractor with its dependencies injected.
     */
    override fun createInstance(scope: Scope): LoginInteractor {
        val targetScope = getTargetScope(scope)
        val loginInteractor = ru.zenlelix.topcontrol.buissness.login.LoginInteractor()
        // All five fields are lateinit and are read by login and sendUnsentTrack, so injection
        // must finish before the instance is handed out.
        memberInjector.inject(loginInteractor, targetScope)
        return loginInteractor
    }

    init {
        // The member injector is built once per factory and reused for all instances.
        memberInjector = ru.zenlelix.topcontrol.buissness.login.`LoginInteractor$$MemberInjector`()
    }
}
