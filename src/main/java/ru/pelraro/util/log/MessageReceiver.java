package ru.pelraro.util.log;

/**
 * Where the messages of a {@link Log} go once the Application has set its receivers with
 * {@link Log#setHandlers}: each receiver gives the sink for one log tag.
 */
public interface MessageReceiver {

    LogHandler handlerFor(String tag);

    /**
     * Messages at or above the level go to the Android log under their tag, e.g. I passes I, W and
     * E and drops V and D.
     */
    static MessageReceiver create(Level level) {
        return tag -> new AndroidLogger(level.getValue(), tag);
    }
}
