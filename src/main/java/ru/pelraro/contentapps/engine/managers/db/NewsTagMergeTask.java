/*
 * Merges news-tag links into their table one by one. For each of the first size entries it queries
 * for a stored row with the same idnews and idtag pair. When no such row exists the entry is
 * inserted; otherwise only that row's gr column is set to the entry's group.
 */
package ru.pelraro.contentapps.engine.managers.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import ru.pelraro.contentapps.engine.beans.NewsTag;

final class NewsTagMergeTask implements Callable<Void> {

    final DatabaseManagerBase manager;
    final int size;
    final ArrayList tagNews;
    final Dao daoTag;

    NewsTagMergeTask(final DatabaseManagerBase manager, final int size, final ArrayList tagNews, final Dao daoTag) {
        this.manager = manager;
        this.size = size;
        this.tagNews = tagNews;
        this.daoTag = daoTag;
    }

    @Override
    public final Void call() throws SQLException {
        for(int i = 0; i < size; i++) {
            final NewsTag news = (NewsTag) tagNews.get(i);

            final QueryBuilder<NewsTag, Long> qb = daoTag.queryBuilder();
            // Only _id is selected because the update needs nothing but the matched row's id.
            qb.selectColumns("_id");
            qb.where().eq("idnews", news.getIdNews()).and().eq("idtag", news.getIdTag());

            PreparedQuery<NewsTag> preparedQueryNews = qb.prepare();
            // queryForFirst gives null when nothing matches, and if the pair is stored more than
            // once, only the first row returned is updated.
            final NewsTag xmlNewsInDB = (NewsTag) daoTag.queryForFirst(preparedQueryNews);

            if (xmlNewsInDB == null) { //insert
                daoTag.create(news);
            } else { //update
                final UpdateBuilder<NewsTag, Long> ub = daoTag.updateBuilder();
                ub.updateColumnValue("gr", news.getGroup()).where().eq("_id", xmlNewsInDB.getId());
                daoTag.update(ub.prepare());
            }
        }
        return null;
    }
}
