package app.shared.content.common;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.TableInfo;

import java.sql.SQLException;

import ru.pelraro.contentapps.engine.beans.FavBloc;
import ru.pelraro.contentapps.engine.beans.MainPageNews;
import ru.pelraro.contentapps.engine.beans.NewsBloc;
import ru.pelraro.contentapps.engine.beans.RubricPageNews;
import ru.pelraro.contentapps.engine.beans.StoryMain;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;

/**
 * Builds the select of a list or pager over one news table of the engine's databases. A rubric
 * page (pageMode) selects the rows stored under the parent rubric, other lists the rows of the
 * rubric; an id below 1 selects the whole table. A rubric page's rows come by section and
 * priority, the main page's by priority, other rows newest first where the table has a publication
 * date. The adapter index names the calling list and does not change the select, but for a story's
 * list (8): its news rows are those the story's StoryMain rows link to.
 * A database failure comes out unchecked.
 */
public final class QueryFactory {

    private QueryFactory() {
    }

    public static <T> PreparedQuery<T> buildQuery(long rubricId, long parentId, int fromAdapter,
                                                  boolean pageMode, Class<T> clazz) {
        try {
            final Dao<T, Long> dao = getDao(clazz);
            final TableInfo<T, Long> table = dao.getTableInfo();
            final QueryBuilder<T, Long> qb = dao.queryBuilder();
            if (fromAdapter == 8 && NewsBloc.class.equals(clazz)) {
                final QueryBuilder<StoryMain, Long> links = getDao(StoryMain.class).queryBuilder();
                links.selectColumns("idnews").where().eq("idstory", rubricId);
                qb.where().in("_id", links);
            } else if (pageMode && parentId > 0 && table.hasColumnName("parentid")) {
                qb.where().eq("parentid", parentId);
            } else if (rubricId > 0 && table.hasColumnName("rubricid")) {
                qb.where().eq("rubricid", rubricId);
            }
            if (RubricPageNews.class.equals(clazz)) {
                // a rubric page in the order its parser (JSONParserBase.parseRubricPage) gives its rows
                qb.orderBy("section", true).orderBy("priority", true);
            } else if (MainPageNews.class.equals(clazz)) {
                // the main page in the order its parser (JSONParserBase.parseMainPage) gives its rows
                qb.orderBy("priority", true);
            } else if (table.hasColumnName("pubdate")) {
                qb.orderBy("pubdate", false);
            }
            return qb.prepare();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Favorites live in their own database; every news table of a list is in the inner one. */
    public static <T> Dao<T, Long> getDao(Class<T> clazz) throws SQLException {
        final DatabaseManagerBase manager = DatabaseManagerBase.getInstance();
        if (FavBloc.class.equals(clazz)) {
            return manager.getFavoriteDatabaseHelper().getDaoFor(clazz);
        }
        return manager.getInnerDatabaseHelper().getDaoFor(clazz);
    }

    /** The query of a news list under the name the video list uses (the arguments of buildQuery). */
    public static <T> PreparedQuery<T> createNewsQuery(long rubricId, long parentId, int fromAdapter,
                                                      boolean pageMode, Class<T> clazz) {
        return buildQuery(rubricId, parentId, fromAdapter, pageMode, clazz);
    }
}
