package ru.pelraro.mailnews.widget;

import android.os.Handler;
import android.os.Message;

import java.util.Vector;

public abstract class BufferedHandler extends Handler {

    final Vector<Message> queue = new Vector<Message>();
    private boolean paused;

    public final void flush() {
        paused = false;
        while (queue.size() > 0) {
            Message m = queue.elementAt(0);
            queue.removeElementAt(0);
            sendMessage(m);
        }
    }

    public final void pause() {
        paused = true;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (paused) {
            // copy the message, the original is recycled after handling
            Message m = new Message();
            m.copyFrom(msg);
            queue.add(m);
        } else
            processMessage(msg);
    }

    protected abstract void processMessage(Message msg);

    /** Ends the pause: the held messages go out in order (as flush). */
    public final void resume() {
        flush();
    }
}
