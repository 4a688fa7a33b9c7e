/*
 * Empties the JamUp, Weather, Currency and CurrencyNews tables through the connection source of
 * the manager's inner database helper, and leaves their schemas in place.
 */
package ru.pelraro.contentapps.engine.managers.db;

import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.concurrent.Callable;

import ru.vellavio.mailnews.beans.Currency;
import ru.vellavio.mailnews.beans.CurrencyNews;
import ru.vellavio.mailnews.beans.JamUp;
import ru.vellavio.mailnews.beans.Weather;

final class ClearCurrencyAndWeatherTablesTask implements Callable<Void> {

    final DatabaseManagerBase manager;

    ClearCurrencyAndWeatherTablesTask(final DatabaseManagerBase manager) {
        this.manager = manager;
    }

    @Override
    public final Void call() throws SQLException {
        // Each clear is a separate statement, so if one throws SQLException the tables after it
        // keep their rows.
        TableUtils.clearTable(manager.getInnerDatabaseHelper().getConnectionSource(), JamUp.class);
        TableUtils.clearTable(manager.getInnerDatabaseHelper().getConnectionSource(), Weather.class);
        TableUtils.clearTable(manager.getInnerDatabaseHelper().getConnectionSource(), Currency.class);
        TableUtils.clearTable(manager.getInnerDatabaseHelper().getConnectionSource(), CurrencyNews.class);
        return null;
    }

}
