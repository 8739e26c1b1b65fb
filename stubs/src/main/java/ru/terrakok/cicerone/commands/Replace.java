/* Stand-in for Cicerone 3.x (see Cicerone.java). */
package ru.terrakok.cicerone.commands;

/** Replaces the current screen. */
public class Replace implements Command {
    private final String screenKey;
    private final Object transitionData;

    public Replace(String screenKey, Object transitionData) {
        this.screenKey = screenKey;
        this.transitionData = transitionData;
    }

    public String getScreenKey() {
        return screenKey;
    }

    public Object getTransitionData() {
        return transitionData;
    }
}
