/* Stand-in for Cicerone 3.x (see Cicerone.java). */
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

/** Applies navigation commands to the screen that is shown. */
public interface Navigator {
    void applyCommands(Command[] commands);
}
