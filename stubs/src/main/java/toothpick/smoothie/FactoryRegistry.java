/*
 * Stand-in for the registry that Toothpick's annotation processor generates for smoothie 1.x; the
 * served smoothie 1.1.3 jar lacks it. Smoothie's classes ship no $$Factory here, so it lists none
 * and hands every lookup to its child registries.
 */
package toothpick.smoothie;

import toothpick.Factory;
import toothpick.registries.factory.AbstractFactoryRegistry;

public final class FactoryRegistry extends AbstractFactoryRegistry {
    @Override
    public <T> Factory<T> getFactory(Class<T> clazz) {
        return getFactoryInChildrenRegistries(clazz);
    }
}
