/*
 * Upserts the first size elements of a list through an ORMLite DAO with createOrUpdate, updating
 * rows whose id already exists and inserting the rest.
 */
package ru.pelraro.contentapps.engine.managers.db;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

final class BeanListUpsertTask implements Callable<Void> {

    final Dao dao;
    final DatabaseManagerBase manager;
    final int size;
    final List data;

    BeanListUpsertTask(final DatabaseManagerBase manager, final int size, final Dao dao, final List data) {
        this.manager = manager;
        this.size = size;
        this.dao = dao;
        this.data = data;
    }

    @Override
    public final Void call() throws SQLException {
        // size must not exceed data.size(), or get throws IndexOutOfBoundsException after the
        // earlier rows have already been written.
        for(int i = 0; i < size; i++) {
            dao.createOrUpdate(data.get(i));
        }
        return null;
    }

}
