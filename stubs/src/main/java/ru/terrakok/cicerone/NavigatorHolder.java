/* Stand-in for Cicerone 3.x (see Cicerone.java). */
package ru.terrakok.cicerone;

/** The place where the active screen puts its navigator while it is resumed. */
public interface NavigatorHolder {
    void setNavigator(Navigator navigator);

    void removeNavigator();
}
