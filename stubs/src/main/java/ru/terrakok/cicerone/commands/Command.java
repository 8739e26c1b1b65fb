/* Stand-in for Cicerone 3.x (see Cicerone.java). */
package ru.terrakok.cicerone.commands;

/** A navigation command. */
public interface Command {
}
