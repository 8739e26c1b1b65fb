/* Stand-in for Cicerone 3.x (see Cicerone.java). */
package ru.terrakok.cicerone.commands;

/** Returns to the screen with the key; null returns to the root. */
public class BackTo implements Command {
    private final String screenKey;

    public BackTo(String screenKey) {
        this.screenKey = screenKey;
    }

    public String getScreenKey() {
        return screenKey;
    }
}
