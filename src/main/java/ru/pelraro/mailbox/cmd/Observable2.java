/*
 * Lets observers register for events of type V.
 */
package ru.pelraro.mailbox.cmd;

public interface Observable2<V> {

    void addObserver(Observer2<V> o);
}
