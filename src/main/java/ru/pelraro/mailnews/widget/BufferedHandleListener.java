/*
 * Receives each message a BufferedMessageDispatcher delivers while it is not paused.
 */
package ru.pelraro.mailnews.widget;

import android.os.Message;

public interface BufferedHandleListener {

    public void onBufferedHandle(Message message);
}
