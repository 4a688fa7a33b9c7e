/*
 * Receives a command once it has completed.
 */
package ru.pelraro.mailbox.cmd;

public interface CommandCallback {
    void onComplete(Command cmd);
}
