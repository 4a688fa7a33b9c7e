/*
 * Upserts every element of a list through an ORMLite DAO with createOrUpdate, walking the whole
 * list rather than stopping at a count passed in.
 */
package ru.pelraro.contentapps.engine.managers.db;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import ru.pelraro.contentapps.engine.beans.MyFeedNewsBloc;

final class MyFeedNewsUpsertTask implements Callable<Void> {

    final Dao dao;
    final DatabaseManagerBase manager;
    final List data;

    MyFeedNewsUpsertTask(final DatabaseManagerBase manager, final List list, final Dao dao) {
        this.manager = manager;
        this.data = list;
        this.dao = dao;
    }

    @Override
    public final Void call() throws SQLException {
        // The cast is unchecked, so an element that is not a MyFeedNewsBloc throws
        // ClassCastException when the loop reaches it.
        for(final MyFeedNewsBloc bloc : (List<MyFeedNewsBloc>) data) {
            dao.createOrUpdate(bloc);
        }
        return null;
    }

}
