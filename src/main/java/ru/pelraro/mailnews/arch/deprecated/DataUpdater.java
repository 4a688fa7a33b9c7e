package ru.pelraro.mailnews.arch.deprecated;

import java.io.IOException;

/**
 * The background data refresh that UtilsBase.refreshDataAsync runs before it marks the data as
 * updated. No line of the code says what it loads and nothing calls refreshDataAsync, so update()
 * has no work of its own yet.
 */
public class DataUpdater {

    private static final DataUpdater INSTANCE = new DataUpdater();

    public static DataUpdater getInstance() {
        return INSTANCE;
    }

    public void update() throws IOException {
    }
}
