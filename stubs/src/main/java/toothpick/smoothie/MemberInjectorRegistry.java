/*
 * Stand-in for the registry that Toothpick's annotation processor generates for smoothie 1.x; the
 * served smoothie 1.1.3 jar lacks it. Smoothie's classes ship no $$MemberInjector here, so it lists
 * none and hands every lookup to its child registries.
 */
package toothpick.smoothie;

import toothpick.MemberInjector;
import toothpick.registries.memberinjector.AbstractMemberInjectorRegistry;

public final class MemberInjectorRegistry extends AbstractMemberInjectorRegistry {
    @Override
    public <T> MemberInjector<T> getMemberInjector(Class<T> clazz) {
        return getMemberInjectorInChildrenRegistries(clazz);
    }
}
