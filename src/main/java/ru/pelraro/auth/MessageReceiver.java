package ru.pelraro.auth;

/**
 * A sign-in screen (host activity or fragment) that takes the flow's messages.
 */
public interface MessageReceiver {

    void handleMessage(Message message);
}
