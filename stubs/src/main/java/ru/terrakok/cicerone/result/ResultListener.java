/* Stand-in for Cicerone 3.x (see Cicerone.java). */
package ru.terrakok.cicerone.result;

/** Receives the value a screen returns with Router.exitWithResult. */
public interface ResultListener {
    void onResult(Object resultData);
}
