package ru.zenlelix.topcontrol.buissness.help

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

/**
 * Factory used to create HelpInteractor instances.
 */
class `HelpInteractor$$Factory` : Factory<HelpInteractor> {
    /**
     * The injector is created once in init and reused for every instance.
     */
    private val memberInjector: MemberInjector<HelpInteractor>
    /**
     *
     * @return false because HelpInteractor has no scope annotation.
     */
    override fun hasScopeAnnotation(): Boolean {
        // There is no scope annotation, so every request returns a new, unshared instance.
        return false
    }

    /**
     *
     * @return false because the annotation of HelpInteractor has no singleton attribute
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Returns the target scope on which HelpInteractor has to be installed.
     * @param scope the scope on which the factory is installed.
     * @return the target scope on which HelpInteractor has to be installed.
     */
    override fun getTargetScope(scope: Scope): Scope {
        // Dependencies resolve from the scope that asks, which may be a subscope.
        return scope
    }

    /**
     * Creates an instance of HelpInteractor with its dependencies injected.
     *
     * @param scope the scope from which this instance should be taken (might be a subscope of the one
     * it's been installed on).
     * @return an instance of HelpInteractor with its dependencies injected.
     */
    override fun createInstance(scope: Scope): HelpInteractor {
        val targetScope = getTargetScope(scope)
        val helpInteractor = HelpInteractor()
        // The fields must be injected before the instance is returned, because every method reads
        // the lateinit repository.
        memberInjector.inject(helpInteractor, targetScope)
        return helpInteractor
    }

    init {
        memberInjector = `HelpInteractor$$MemberInjector`()
    }
}
