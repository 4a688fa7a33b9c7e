package ru.pelraro.mailbox.cmd;

/**
 * Told each step of a long command's progress (ProgressLoginCmd hands its ProgressStep values on).
 */
public interface ProgressObserver<T> {
    void onProgress(T progressValue);
}
