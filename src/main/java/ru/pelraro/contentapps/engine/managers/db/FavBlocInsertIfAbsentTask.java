/*
 * Builds one ORMLite query with two equality conditions joined by and, runs it through the DAO,
 * and decides whether to insert from the size of the result list.
 */
package ru.pelraro.contentapps.engine.managers.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import ru.pelraro.contentapps.engine.beans.FavBloc;

/**
 * Adds a favourite only if none exists with the same newsid and itemtype. An existing match is
 * left as stored, not updated.
 */
final class FavBlocInsertIfAbsentTask implements Callable<Void> {

    final Dao dao;
    final DatabaseManagerBase manager;
    final FavBloc fav;

    FavBlocInsertIfAbsentTask(final DatabaseManagerBase manager, final Dao dao, final FavBloc fav) {
        this.manager = manager;
        this.dao = dao;
        this.fav = fav;
    }

    @Override
    public final Void call() throws SQLException {
        final QueryBuilder<FavBloc, Long> queryBuilder = dao.queryBuilder();
        final Where<FavBloc, Long> where = queryBuilder.where();

        where.eq("newsid", fav.getNewsId()).and().eq("itemtype", fav.getItemType());
        final List arrayList = dao.query(queryBuilder.prepare());

        // The matching rows are loaded only to test for none, so one stored duplicate or several
        // both skip the insert.
        if(arrayList.size() == 0) {
            dao.create(fav);
        }
        return null;
    }
}
