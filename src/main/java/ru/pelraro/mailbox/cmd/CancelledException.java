package ru.pelraro.mailbox.cmd;

/**
 * Thrown when the command being waited for was cancelled.
 */
public class CancelledException extends RuntimeException {

    public CancelledException() {
    }
}
