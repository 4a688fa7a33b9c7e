package ru.pelraro.contentapps.engine.loaders;

import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.mailnews.arch.deprecated.AppPreferences;

/**
 * Run by the start screen's rubric loader, off the main thread, before the rubrics load: reads the
 * settings again and opens the engine's database, so the first screens do not wait for them.
 */
public final class DataPreloader {

    private DataPreloader() {
    }

    public static void preload() {
        try {
            AppPreferences.getInstance().reload();
            DatabaseManagerBase.getInstance().getInnerDatabaseHelper();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
