/*
 * Replaces the stored NewsMain rows of one parent: rows whose parentid matches the first list
 * element's parent id are deleted, then the first size elements are inserted with create.
 */
package ru.pelraro.contentapps.engine.managers.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import ru.pelraro.contentapps.engine.beans.NewsMain;

final class NewsMainReplaceByParentTask implements Callable<Void> {

    final Dao dao;
    final DatabaseManagerBase manager;
    final int size;
    final List data;

    NewsMainReplaceByParentTask(final DatabaseManagerBase manager, final List list, final Dao dao, final int size) {
        this.manager = manager;
        this.data = list;
        this.dao = dao;
        this.size = size;
    }

    @Override
    public final Void call() throws SQLException {
        // The list must not be empty, or get(0) throws before anything is deleted; elements
        // carrying other parent ids are inserted, but their old rows stay.
        final long parentId = ((NewsMain) data.get(0)).getParentId();

        DeleteBuilder deleteBuilder = dao.deleteBuilder();
        deleteBuilder.where().eq("parentid", parentId);
        dao.delete(deleteBuilder.prepare());

        for(int i = 0; i < size; i++) {
            dao.create(data.get(i));
        }
        return null;
    }
}
