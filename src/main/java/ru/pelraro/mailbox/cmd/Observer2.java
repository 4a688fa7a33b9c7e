/*
 * Receives a single event of type T.
 */
package ru.pelraro.mailbox.cmd;

public interface Observer2<T> {

    void onEvent(T event);
}
