/*
 * Removes the rubrics stored for one widget id, which is fixed at construction; each delete call
 * repeats the same removal.
 */
package ru.pelraro.mailnews.arch.ui.appwidgets;

import ru.pelraro.mailnews.arch.database.DatabaseService;

/** Forgets a deleted widget's rubrics. */
public class AppWidgetDeleter {
    private final DatabaseService database;
    private final int appWidgetId;

    public AppWidgetDeleter(DatabaseService database, int appWidgetId) {
        this.database = database;
        this.appWidgetId = appWidgetId;
    }

    public void delete() {
        database.deleteAppWidgetRubrics(appWidgetId);
    }
}
