/*
 * Upserts a single VideoBean through an ORMLite DAO with createOrUpdate, inserting it when its id
 * is not stored and updating the stored row otherwise, and returns null as the Callable result.
 */
package ru.pelraro.contentapps.engine.managers.db;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.concurrent.Callable;

import ru.pelraro.contentapps.engine.beans.VideoBean;

final class VideoBeanUpsertTask implements Callable<Void> {

    final Dao dao;
    final DatabaseManagerBase manager;
    final VideoBean bean;

    VideoBeanUpsertTask(final DatabaseManagerBase manager, final Dao dao, final VideoBean bean) {
        this.manager = manager;
        this.dao = dao;
        this.bean = bean;
    }

    @Override
    public final Void call() throws SQLException {
        dao.createOrUpdate(bean);
        return null;
    }

}
