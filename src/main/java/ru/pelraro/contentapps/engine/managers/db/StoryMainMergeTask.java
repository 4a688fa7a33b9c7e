/*
 * Runs one query and at most one write per story, matching stored StoryMain rows by idnews and
 * idstory and branching on whether a row came back. The insert uses create with the whole bean,
 * while the update path touches no column but gr, so the other fields of a stored story keep their
 * old values.
 */
package ru.pelraro.contentapps.engine.managers.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import ru.pelraro.contentapps.engine.beans.StoryMain;

/**
 * For the first size stories, merges each one on the (idnews, idstory) pair: a new pair is stored,
 * a match only gets its gr column rewritten.
 */
final class StoryMainMergeTask implements Callable<Void> {

    final Dao daoStory;
    final DatabaseManagerBase manager;
    final int size;
    final ArrayList stories;

    StoryMainMergeTask(final DatabaseManagerBase manager, final int size, final Dao daoStory, final ArrayList list) {
        this.manager = manager;
        this.size = size;
        this.daoStory = daoStory;
        this.stories = list;
    }

    @Override
    public final Void call() throws SQLException {
        for(int i = 0; i < size; i++) {
            final StoryMain news = (StoryMain) stories.get(i);

            final QueryBuilder<StoryMain, Long> qb = daoStory.queryBuilder();
            // Selecting only _id is enough, since the found row serves only as the key for the
            // update.
            qb.selectColumns("_id");
            qb.where().eq("idnews", news.getIdNews()).and().eq("idstory", news.getIdStory());

            PreparedQuery<StoryMain> preparedQueryNews = qb.prepare();
            final StoryMain xmlNewsInDB = (StoryMain) daoStory.queryForFirst(preparedQueryNews);

            if (xmlNewsInDB == null) { //insert
                daoStory.create(news);
            } else { //update
                final UpdateBuilder<StoryMain, Long> ub = daoStory.updateBuilder();
                // For example, a stored row with _id 7 that matches the pair gets its gr set to
                // news.getGroup() by an update filtered on _id = 7, and its other columns stay as
                // they were.
                ub.updateColumnValue("gr", news.getGroup()).where().eq("_id", xmlNewsInDB.getId());
                daoStory.update(ub.prepare());
            }
        }
        return null;
    }
}
