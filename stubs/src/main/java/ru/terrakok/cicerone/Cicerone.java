/*
 * Stand-in for Cicerone 3.x (ru.terrakok.cicerone), which no registry serves: only the members the
 * app calls, with the library's behaviour (string screen keys, command buffer, result listeners).
 */
package ru.terrakok.cicerone;

/** Holds one router and the navigator holder fed by that router's command buffer. */
public class Cicerone<T extends BaseRouter> {
    private final T router;

    private Cicerone(T router) {
        this.router = router;
    }

    public static <T extends BaseRouter> Cicerone<T> create(T customRouter) {
        return new Cicerone<>(customRouter);
    }

    public NavigatorHolder getNavigatorHolder() {
        return router.getCommandBuffer();
    }

    public T getRouter() {
        return router;
    }
}
