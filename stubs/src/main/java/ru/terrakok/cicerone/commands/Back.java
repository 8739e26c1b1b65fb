/* Stand-in for Cicerone 3.x (see Cicerone.java). */
package ru.terrakok.cicerone.commands;

/** Closes the current screen. */
public class Back implements Command {
}
