/*
 * Writes each element of a list through an ORMLite DAO with createOrUpdate, wrapped as a Callable
 * that a caller can run and wait on. Rows whose id is already stored are updated and the others
 * are inserted.
 */
package ru.pelraro.contentapps.engine.managers.db;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

final class ArrayListUpsertTask implements Callable<Void> {

    final Dao dao;
    final DatabaseManagerBase manager;
    final ArrayList data;

    ArrayListUpsertTask(final DatabaseManagerBase manager, final ArrayList list, final Dao dao) {
        this.manager = manager;
        this.data = list;
        this.dao = dao;
    }

    @Override
    public final Void call() throws SQLException {
        // The size is read once before the loop, and an empty list makes no DAO calls.
        final int size = data.size();
        for(int i = 0; i < size; i++) {
            dao.createOrUpdate(data.get(i));
        }
        return null;
    }

}
