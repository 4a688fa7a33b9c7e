package ru.pelraro.mailnews.widget;

import android.os.Message;

/**
 * Passes the city picker's messages (what 1: a load error, arg1 its kind) to the screen only while it is started;
 * messages posted while stopped wait and are delivered on the next start.
 */
public class CityListHelper {
    public interface CityListListener {
        void onMessage(Message msg);

        /** Where the helper delivers; by default the message goes to {@link #onMessage}. */
        default void onBufferedHandle(Message msg) {
            onMessage(msg);
        }
    }

    private final BufferedMessageDispatcher dispatcher = new BufferedMessageDispatcher();
    private CityListListener listener;

    public CityListHelper() {
        dispatcher.pause();
    }

    public void setListener(CityListListener listener) {
        this.listener = listener;
        dispatcher.setListener(listener == null ? null : new BufferedHandleListener() {
            @Override
            public void onBufferedHandle(Message msg) {
                CityListListener l = CityListHelper.this.listener;
                if (l != null) {
                    l.onBufferedHandle(msg);
                }
            }
        });
    }

    public void start() {
        dispatcher.flush();
    }

    public void stop() {
        dispatcher.pause();
    }

    /** Posts a message for the screen (an error: what 1, arg1 0 no network / 1 bad answer / 2 exception). */
    public void post(int what, int arg1, int arg2, Object obj) {
        dispatcher.sendMessage(dispatcher.obtainMessage(what, arg1, arg2, obj));
    }
}
