/*
 * Replaces the whole CurrencyNews table with the first size elements of a list: the table is
 * emptied, then each element is inserted with create.
 */
package ru.pelraro.contentapps.engine.managers.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import ru.vellavio.mailnews.beans.CurrencyNews;

final class CurrencyNewsReplaceTask implements Callable<Void> {

    final Dao dao;
    final DatabaseManagerBase manager;
    final int size;
    final List data;

    CurrencyNewsReplaceTask(final DatabaseManagerBase manager, final int size, final Dao dao, final List data) {
        this.manager = manager;
        this.size = size;
        this.dao = dao;
        this.data = data;
    }

    @Override
    public final Void call() throws SQLException {
        // Clearing first lets plain create insert the new rows without clashing with ids left from
        // earlier runs.
        TableUtils.clearTable(manager.getInnerDatabaseHelper().getConnectionSource(), CurrencyNews.class);
        // size must not exceed data.size(), and a size of zero leaves the table empty.
        for(int i = 0; i < size; i++) {
            dao.create(data.get(i));
        }
        return null;
    }

}
