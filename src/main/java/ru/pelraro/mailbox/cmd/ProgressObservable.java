package ru.pelraro.mailbox.cmd;

/**
 * A long command that reports its progress steps to the observers added to it.
 */
public interface ProgressObservable<T> {

    void addObserver(ProgressObserver<T> observer);

    void notifyObservers(T progressValue);
}
