/*
 * Passes each message that BufferedHandler processes while not paused to the listener; with no
 * listener set, the message is dropped.
 */
package ru.pelraro.mailnews.widget;

import android.os.Message;

public final class BufferedMessageDispatcher extends BufferedHandler {

    private BufferedHandleListener listener;

    public final void setListener(BufferedHandleListener listener) {
        this.listener = listener;
    }

    @Override
    protected final void processMessage(Message message) {
        if (listener != null) {
            listener.onBufferedHandle(message);
        }
    }
}
