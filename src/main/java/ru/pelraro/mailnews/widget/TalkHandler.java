package ru.pelraro.mailnews.widget;

import android.os.Looper;

/**
 * The comment thread screen's handler: messages (the send retry after login) reach the host only
 * between start and stop; those posted while stopped wait for the next start.
 */
public class TalkHandler extends PausableHandler {

    public TalkHandler(Looper looper) {
        super(looper);
        pause();
    }

    /** Where the messages go (the screen's comment sender); null while the screen is away. */
    public void setHost(MessageHandler.MessageListener host) {
        setTarget(host);
    }

    public void start() {
        resume();
    }

    public void stop() {
        pause();
    }
}
