package ru.pelraro.mailnews.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** A main-thread Handler that hands each message to its listener (none set: the message is dropped). */
public class MessageHandler extends Handler {
    public interface MessageListener {
        void handleMessage(Message msg);
    }

    private MessageListener listener;

    public MessageHandler() {
        super(Looper.getMainLooper());
    }

    public MessageHandler(MessageListener listener) {
        this();
        this.listener = listener;
    }

    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        MessageListener l = listener;
        if (l != null) {
            l.handleMessage(msg);
        }
    }
}
