/*
 * Told of a swipe direction, 1 left, 2 right; returns true to consume.
 */
package ru.pelraro.contentapps.engine.ctrl;

public interface SwipeListener{

    boolean onSwipe(int direction);
}
