/*
 * Declares a single no-argument update method for implementers to define.
 */
package ru.pelraro.contentapps.engine.interfaces;

public interface Updatable {
    public void update();
}
