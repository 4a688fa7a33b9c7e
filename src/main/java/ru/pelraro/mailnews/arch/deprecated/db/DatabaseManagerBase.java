/*
 * Caches the app's news content in SQLite through ORMLite, spread over three databases. The
 * favorites helper holds FavBloc rows, the outer helper holds articles and gallery photos, and the
 * inner helper holds every other table used here; clearNews also empties a widget table reached
 * through WidgetDatabaseManager. One instance is built by init(Context), and methods reach the
 * helpers through getInstance(), so init must run before any other call. Most writers run inside
 * TransactionManager.callInTransaction and store rows with createOrUpdate, often after deleting
 * rows a fresh page would duplicate. Several readers swallow exceptions and return null or an
 * empty list instead of throwing.
 */
package ru.pelraro.mailnews.arch.deprecated.db;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.j256.ormlite.android.DatabaseTableConfigUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.DatabaseConnection;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.contentapps.engine.beans.ArticleBean;
import ru.pelraro.contentapps.engine.beans.ArticleVideoBean;
import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.pelraro.contentapps.engine.beans.FavBloc;
import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.pelraro.contentapps.engine.beans.GalleryPhotoBean;
import ru.pelraro.contentapps.engine.beans.HotNews;
import ru.pelraro.contentapps.engine.beans.Infographic;
import ru.pelraro.contentapps.engine.beans.MainPageNews;
import ru.pelraro.contentapps.engine.beans.MyFeedNewsBloc;
import ru.pelraro.contentapps.engine.beans.NewsBloc;
import ru.pelraro.contentapps.engine.beans.NewsTag;
import ru.pelraro.contentapps.engine.beans.PushBean;
import ru.pelraro.contentapps.engine.beans.RelatedNews;
import ru.pelraro.contentapps.engine.beans.Response;
import ru.pelraro.contentapps.engine.beans.RubricPageNews;
import ru.pelraro.contentapps.engine.beans.RubricPageSubRubricNews;
import ru.pelraro.contentapps.engine.beans.SearchNews;
import ru.pelraro.contentapps.engine.beans.StoryBloc;
import ru.pelraro.contentapps.engine.beans.StoryMain;
import ru.pelraro.contentapps.engine.beans.VideoBean;
import ru.pelraro.contentapps.engine.parsers.JSONParserBase;
import ru.pelraro.mailnews.arch.deprecated.FavBlocKey;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

/**
 * Holds the three database helpers behind a static singleton. Most methods reach the helpers
 * through getInstance() rather than this, so they operate on the instance built by init(Context).
 * An instance created any other way has null helpers.
 */
@LogTag(logTag = "DatabaseManagerBase")
public class DatabaseManagerBase
{
    private static final Log LOG = Log.getLog(DatabaseManagerBase.class);

    /**
     * Set once by init(Context) under the class lock and never reset; it is null until then.
     */
    private static DatabaseManagerBase INSTANCE = null;

    /**
     * Inner database: feeds, videos, comments, pushes, stories, search results, tags and
     * responses.
     */
    private InnerDatabaseHelperBase innerHelper;
    /**
     * Outer database: articles and gallery photos.
     */
    private OuterDatabaseHelperBase outerHelper;
    /**
     * Favorites database: FavBloc rows only.
     */
    private FavoritesDatabaseHelper favoriteHelper;

    /**
     * Replaces cached videos in one transaction on the inner database. Rows that the new batch
     * supersedes are deleted first, then each item is written with createOrUpdate. A null or empty
     * list returns without touching the table.
     */
    public void addVideos(final List<VideoBean> data) throws Exception
    {
        if (data == null || data.size() == 0)
        {
            return;
        }

        // Fixed before the transaction; the write loop below uses it as its bound.
        final int n = data.size();

        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {

            @Override
            public Void call() throws Exception
            {
                List<Long> rubricIds = new ArrayList<Long>();
                List<Long> categoryFourIds = new ArrayList<Long>();
                List<Long> categoryThirteenIds = new ArrayList<Long>();

                // Rubric headers are replaced by rubric id, plain videos by category
                for (int i = 0; i < data.size(); i++)
                {
                    // The else-if chain puts a header only in the rubric list, even when its
                    // category is 4 or 13. A non-header item with any other category is collected
                    // nowhere and causes no delete, but it is still saved below.
                    if (data.get(i).getIsDelim() == 1)
                    {
                        rubricIds.add(data.get(i).getRubricID());
                    } else if (data.get(i).getCategory() == 4)
                    {
                        categoryFourIds.add(data.get(i).getVideoId());
                    } else if (data.get(i).getCategory() == 13)
                    {
                        categoryThirteenIds.add(data.get(i).getVideoId());
                    }
                }

                Dao<VideoBean, Long> dao = getInstance().getInnerDatabaseHelper().getDaoFor(VideoBean.class);
                DeleteBuilder<VideoBean, Long> builder;

                // Example: incoming headers for rubrics 2 and 5 remove the stored header rows with
                // rubricid 2 or 5 and leave rubric 9's header in place.
                if (!rubricIds.isEmpty())
                {
                    builder = dao.deleteBuilder();
                    builder.where().eq("isdelim", 1).and().in("rubricid", rubricIds);
                    dao.delete(builder.prepare());
                }

                // The collected ids only decide whether this delete runs: every stored non-header
                // category 4 row is removed, whatever its newsid.
                if (!categoryFourIds.isEmpty())
                {
                    builder = dao.deleteBuilder();
                    builder.where().eq("isdelim", 0).and().eq("category", 4);
                    dao.delete(builder.prepare());
                }

                // Unlike category 4, only category 13 rows whose newsid equals a video id from the
                // batch are removed, so other stored category 13 rows stay.
                if (!categoryThirteenIds.isEmpty())
                {
                    builder = dao.deleteBuilder();
                    builder.where().eq("isdelim", 0).and().eq("category", 13).and().in("newsid", categoryThirteenIds);
                    dao.delete(builder.prepare());
                }

                // The deletes above run in the same transaction as these writes, so a failure in
                // any write rolls the deletes back as well.
                for (int i = 0; i < n; i++)
                {
                    dao.createOrUpdate(data.get(i));
                }
                return null;
            }
        });
    }

    /**
     * Upserts one article video row in its own transaction; a null bean is ignored.
     */
    public void addArticleVideo(ArticleVideoBean bean) throws SQLException
    {
        if (bean == null)
        {
            return;
        }

        final ArticleVideoBean data = bean;

        final Dao<ArticleVideoBean, Long> dao = getInstance().getInnerDatabaseHelper().getDaoFor(ArticleVideoBean.class);
        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {

            @Override
            public Void call() throws Exception
            {
                dao.createOrUpdate(data);
                return null;
            }
        });
    }

    /**
     * Returns the first stored video whose newsid matches. It returns null when nothing matches or
     * when the query throws; the exception is printed, not rethrown.
     */
    public VideoBean getVideo(long newsId)
    {
        try
        {
            Dao<VideoBean, Long> dao = getInstance().getInnerDatabaseHelper().getDaoFor(VideoBean.class);
            List<VideoBean> data = dao.query(dao.queryBuilder().where().eq("newsid", newsId).prepare());
            if (data == null || data.isEmpty())
            {
                return null;
            }
            return data.get(0);
        } catch (Throwable e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns only rubric header rows (isdelim 1), the rows addVideos replaces by rubric id. SQL
     * errors propagate to the caller.
     */
    public List<VideoBean> getVideoRubricsHeaders() throws SQLException
    {
        Dao<VideoBean, Long> dao = getInstance().getInnerDatabaseHelper().getDaoFor(VideoBean.class);
        return dao.query(dao.queryBuilder().where().eq("isdelim", 1).prepare());
    }

    /**
     * Runs two deletes on the comments table with no transaction around them. An exception from
     * the first delete stops the second.
     */
    public void clearComments() throws Exception
    {
        DeleteBuilder<CommentsBean, Long> builder = getCommentsDao().deleteBuilder();
        builder.where().eq("is_owner", false);
        getCommentsDao().delete(builder.prepare());
        TableUtils.clearTable(getInstance().getInnerDatabaseHelper().getConnectionSource(), CommentsBean.class);
    }

    /**
     * Empties the cached feed tables of the inner database in one transaction, then the widget
     * news table in a second transaction on the widget database. The two commits are separate. If
     * the first throws, the widget table is left as it was; if the second throws, the feed tables
     * are already empty.
     */
    public void clearNews() throws Exception
    {
        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {

            @Override
            public Void call() throws Exception
            {
                TableUtils.clearTable(getInstance().getInnerDatabaseHelper().getConnectionSource(), MainPageNews.class);
                TableUtils.clearTable(getInstance().getInnerDatabaseHelper().getConnectionSource(), RubricPageNews.class);
                TableUtils.clearTable(getInstance().getInnerDatabaseHelper().getConnectionSource(), HotNews.class);
                TableUtils.clearTable(getInstance().getInnerDatabaseHelper().getConnectionSource(), NewsBloc.class);
                TableUtils.clearTable(getInstance().getInnerDatabaseHelper().getConnectionSource(), VideoBean.class);
                TableUtils.clearTable(getInstance().getInnerDatabaseHelper().getConnectionSource(), MyFeedNewsBloc.class);

                return null;
            }
        });
        TransactionManager.callInTransaction(WidgetDatabaseManager.getInstance().getConnectionSource(), new Callable<Void>() {

            @Override
            public Void call() throws Exception
            {
                TableUtils.clearTable(WidgetDatabaseManager.getInstance().getConnectionSource(), WidgetDatabaseManager.WidgetNews.class);
                return null;
            }
        });
    }

    /**
     * Empties only the my-feed table. An SQLException is printed and swallowed, so callers cannot
     * tell whether the clear ran.
     */
    public void clearMyFeedNews()
    {
        try
        {
            TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {

                @Override
                public Void call() throws Exception
                {
                    TableUtils.clearTable(getInstance().getInnerDatabaseHelper().getConnectionSource(), MyFeedNewsBloc.class);
                    return null;
                }
            });
        } catch (SQLException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Each bloc goes through addFavBloc, so each gets its own transaction and duplicate check. An
     * exception on one item stops the rest, while the items written before it stay saved.
     */
    void addFavorites(List<FavBloc> favorites) throws Throwable
    {
        if (favorites == null)
        {
            return;
        }

        for (FavBloc favBloc : favorites)
        {
            addFavBloc(favBloc);
        }
    }

    /**
     * Inserts into the favorites database unless a row with the same newsid and itemtype already
     * exists. The check and the insert share one transaction.
     */
    public void addFavBloc(final FavBloc favorite) throws Exception
    {
        if (favorite == null)
        {
            return;
        }

        final Dao<FavBloc, Long> dao = getInstance().getFavoriteDatabaseHelper().getDaoFor(FavBloc.class);
        TransactionManager.callInTransaction(getInstance().getFavoriteDatabaseHelper().getConnectionSource(), new Callable<Void>() {

            @Override
            public Void call() throws Exception
            {
                List<FavBloc> data = dao.query(
                        dao
                                .queryBuilder()
                                .where()
                                .eq("newsid", favorite.getNewsId())
                                .and()
                                .eq("itemtype", favorite.getItemType())
                                .prepare()
                        );
                // Only add the favorite if it is not stored yet
                if (data.size() == 0)
                {
                    dao.create(favorite);
                }
                return null;
            }
        });
    }

    /**
     * Removes every favorite row that matches the key's newsid and itemtype, the same pair
     * addFavBloc uses to detect duplicates. No transaction is opened.
     */
    public void deleteFavBloc(FavBlocKey key) throws Exception
    {
        Dao<FavBloc, Long> dao = getInstance().getFavoriteDatabaseHelper().getDaoFor(FavBloc.class);
        DeleteBuilder<FavBloc, Long> builder = dao.deleteBuilder();
        builder.where().eq("newsid", key.getNewsId()).and().eq("itemtype", key.getItemType());
        dao.delete(builder.prepare());
    }

    /**
     * Replaces the whole main page table with the given list in one transaction. A null or empty
     * list leaves the stored page unchanged.
     */
    public void addMainPageNews(final List<MainPageNews> data) throws Exception
    {
        if (data == null || data.size() == 0)
        {
            return;
        }

        final int n = data.size();

        final Dao<MainPageNews, Long> dao = getInstance().getInnerDatabaseHelper().getDaoFor(MainPageNews.class);
        final Dao<Infographic, Long> daoInfographic = getInstance().getInnerDatabaseHelper().getDaoFor(Infographic.class);

        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {

            @Override
            public Void call() throws Exception
            {
                // After the clear, no row from the previous page remains, so plain create is used
                // below. If any insert throws, the clear is rolled back with it.
                TableUtils.clearTable(getInstance().getInnerDatabaseHelper().getConnectionSource(), MainPageNews.class);
                for (int i = 0; i < n; i++)
                {
                    dao.create(data.get(i));
                    // A section 11 item may carry an Infographic as its additional object, and
                    // that object is upserted into the Infographic table. Items from other
                    // sections, or with any other object type, store only the news row.
                    if (data.get(i).getSection() == 11)
                    {
                        Object dataObj = data.get(i).getAdditionalObject();

                        if (dataObj instanceof Infographic)
                        {
                            daoInfographic.createOrUpdate((Infographic) dataObj);
                        }
                    }
                }

                return null;
            }
        });
    }

    /**
     * Returns the first gallery bloc with this newsid. An empty result makes get(0) throw
     * IndexOutOfBoundsException; the catch turns that into null, just as it does for SQL errors.
     */
    public GalleriesBloc getGalleryBloc(long id)
    {
        try
        {
            Dao<GalleriesBloc, Long> dao = getGalleriesBlocDao();
            QueryBuilder<GalleriesBloc, Long> queryBuilder = dao.queryBuilder();
            Where<GalleriesBloc, Long> where = queryBuilder.where();
            where.eq("newsid", id);
            return dao.query(queryBuilder.prepare()).get(0);
        } catch (Throwable e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sets photocount on every gallery bloc row with this newsid. If no row matches, nothing
     * changes; errors are printed and swallowed.
     */
    public void setGalleryPhotoCount(long id, int count)
    {
        try
        {
            Dao<GalleriesBloc, Long> dao = getGalleriesBlocDao();
            UpdateBuilder<GalleriesBloc, Long> updateBuilder = dao.updateBuilder();
            updateBuilder.updateColumnValue("photocount", count).
                    where().eq("newsid", id);
            dao.update(updateBuilder.prepare());
        } catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Upserts each push subscription in one transaction; null or empty input is ignored.
     */
    public void addSubscribedPushes(final List<PushBean> data) throws Exception
    {
        if (data == null || data.size() == 0)
        {
            return;
        }

        final int n = data.size();

        final Dao<PushBean, Long> dao = getInstance().getInnerDatabaseHelper().getDaoFor(PushBean.class);
        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {

            @Override
            public Void call() throws Exception
            {
                for (int i = 0; i < n; i++)
                    dao.createOrUpdate(data.get(i));
                return null;
            }
        });
    }

    /**
     * Deletes, in one transaction, every stored subscription that matches an item's content_type
     * and content_id. data must not be null, because it is read inside the callback.
     */
    public void deleteSubscriptions(final List<PushBean> data) throws Exception
    {
        // Uses getDao rather than getDaoFor, as containsPushBean does; both DAOs come from the
        // inner helper.
        final Dao<PushBean, Long> dao = getInstance().getInnerDatabaseHelper().getDao(PushBean.class);
        final DeleteBuilder<PushBean, Long> builder = dao.deleteBuilder();

        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {

            @Override
            public Void call() throws Exception
            {
                for (int i = 0; i < data.size(); i++)
                {
                    // A single builder is reused for every item, so reset clears the previous
                    // item's state before the next where clause is built.
                    builder.reset();
                    builder.where().
                            eq("content_type", data.get(i).getContentType()).and().
                            eq("content_id", data.get(i).getContentId());
                    dao.delete(builder.prepare());
                }

                return null;
            }
        });
    }

    /**
     * Upserts a single gallery bloc in its own transaction. Unlike addGalleriesBloc, it does not
     * assign a group.
     */
    public void addGalleryBlock(final GalleriesBloc data) throws Exception
    {
        final Dao<GalleriesBloc, Long> dao = getInstance().getInnerDatabaseHelper().getDaoFor(GalleriesBloc.class);
        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {

            @Override
            public Void call() throws Exception
            {
                dao.createOrUpdate(data);
                return null;
            }
        });
    }

    /**
     * Upserts a list of gallery blocs in one transaction after giving them all one shared group;
     * null or empty input is ignored.
     */
    public void addGalleriesBloc(final List<GalleriesBloc> data) throws Exception
    {
        if (data == null || data.size() == 0)
        {
            return;
        }

        final int n = data.size();

        final Dao<GalleriesBloc, Long> dao = getInstance().getInnerDatabaseHelper().getDaoFor(GalleriesBloc.class);
        // Example: blocs with ids 10, 11 and 12 all get group 10. The group is set on the caller's
        // objects before the transaction, so it stays set even if the writes fail.
        long group = data.get(0).getId();

        // All blocs of the list share the id of the first one as their group
        for (int i = 0; i < n; i++)
            data.get(i).setGroup(group);

        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {

            @Override
            public Void call() throws Exception
            {
                for (int i = 0; i < n; i++)
                    dao.createOrUpdate(data.get(i));
                return null;
            }
        });
    }

    /**
     * Looks the story up by its primary key _id, unlike most readers here, which match on newsid.
     * A missing row or an SQL error yields null through the catch.
     */
    public StoryBloc getStoryBloc(long id)
    {
        try
        {
            Dao<StoryBloc, Long> dao = getInstance().getInnerDatabaseHelper().getDaoFor(StoryBloc.class);
            QueryBuilder<StoryBloc, Long> queryBuilder = dao.queryBuilder();
            Where<StoryBloc, Long> where = queryBuilder.where();
            where.eq("_id", id);
            return dao.query(queryBuilder.prepare()).get(0);
        } catch (Throwable e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Upserts story blocs in one transaction; null or empty input is ignored.
     */
    public void addStoryBloc(final List<StoryBloc> data) throws Exception
    {
        if (data == null || data.size() == 0)
        {
            return;
        }

        final int n = data.size();

        final Dao<StoryBloc, Long> dao = getInstance().getInnerDatabaseHelper().getDaoFor(StoryBloc.class);

        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {

            @Override
            public Void call() throws Exception
            {
                for (int i = 0; i < n; i++)
                    dao.createOrUpdate(data.get(i));
                return null;
            }
        });
    }

    /**
     * Stores the news of one story and links each item to the story through StoryMain rows. The
     * news blocs and the links are written in two separate transactions, so a failure in the
     * second leaves the blocs saved without updated links.
     */
    public void addStoryMain(List<NewsBloc> data, long story) throws Exception
    {
        if (data == null || data.size() == 0)
        {
            return;
        }

        final int n = data.size();
        List<StoryMain> smData = new ArrayList<StoryMain>(n);

        // Example: blocs with ids 5 and 7 for story 3 become StoryMain rows (gr 5, idnews 5,
        // idstory 3) and (gr 5, idnews 7, idstory 3). Each bloc's own group and groupsub are set
        // to its own id, 5 and 7.
        long group = data.get(0).getId();

        // Link every news bloc to the story
        for (int i = 0; i < n; i++)
        {
            NewsBloc newsBloc = data.get(i);

            newsBloc.setGroup(newsBloc.getId());
            newsBloc.setGroupsub(newsBloc.getId());

            StoryMain item = new StoryMain();
            item.setGroup(group);
            item.setIdNews(newsBloc.getId());
            item.setIdStory(story);

            smData.add(item);
        }

        final Dao<NewsBloc, Long> daoNB = getInstance().getInnerDatabaseHelper().getDaoFor(NewsBloc.class);
        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {

            @Override
            public Void call() throws Exception
            {
                for (int i = 0; i < n; i++)
                    daoNB.createOrUpdate(data.get(i));
                return null;
            }
        });

        final Dao<StoryMain, Long> dao = getInstance().getInnerDatabaseHelper().getDaoFor(StoryMain.class);
        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {

            @Override
            public Void call() throws Exception
            {
                // For each link, only the _id of an existing row with the same idnews and idstory
                // is fetched. A new pair is inserted; an existing pair keeps its row and only has
                // gr rewritten, so repeated calls do not duplicate links.
                for (int i = 0; i < n; i++)
                {
                    StoryMain item = smData.get(i);
                    QueryBuilder<StoryMain, Long> builder = dao.queryBuilder();
                    builder.selectColumns("_id");
                    Where<StoryMain, Long> where = builder.where();
                    where.eq("idnews", item.getIdNews()).and().eq("idstory", item.getIdStory());
                    StoryMain t = dao.queryForFirst(builder.prepare());
                    if (t == null)
                    {
                        dao.create(item);
                    } else
                    {
                        UpdateBuilder<StoryMain, Long> updateBuilder = dao.updateBuilder();
                        updateBuilder.updateColumnValue("gr", item.getGroup()).where().eq("_id", t.getId());
                        dao.update(updateBuilder.prepare());
                    }
                }

                return null;
            }
        });
    }

    /**
     * Upserts infographics in one transaction; null or empty input is ignored.
     */
    public void addInfographics(final List<Infographic> data) throws Exception
    {
        if (data == null || data.size() == 0)
        {
            return;
        }

        final int n = data.size();

        final Dao<Infographic, Long> dao = getInstance().getInnerDatabaseHelper().getDaoFor(Infographic.class);

        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {

            @Override
            public Void call() throws Exception
            {
                for (int i = 0; i < n; i++)
                    dao.createOrUpdate(data.get(i));
                return null;
            }
        });
    }

    /**
     * Upserts my-feed blocs in one transaction, and null or empty input does nothing. Unlike most
     * writers, it uses this instance's helper and DAO getter rather than getInstance().
     */
    public void addNewsBlocFromMyFeed(final List<MyFeedNewsBloc> newsBloc) throws Exception
    {
        if (newsBloc != null && newsBloc.size() != 0)
        {
            final Dao<MyFeedNewsBloc, Long> dao = getMyFeedDao();
            TransactionManager.callInTransaction(getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {

                @Override
                public Void call() throws Exception
                {
                    for (MyFeedNewsBloc bloc : newsBloc)
                    {
                        dao.createOrUpdate(bloc);
                    }
                    return null;
                }
            });
        }

    }

    /**
     * Counts the rows that match the bean's content_id and content_type. setCountOf makes the
     * query return a count rather than rows. A null bean throws NullPointerException.
     */
    public boolean containsPushBean(final PushBean bean) throws SQLException
    {
        final Dao<PushBean, Long> dao = getInstance().getInnerDatabaseHelper().getDao(PushBean.class);

        QueryBuilder<PushBean, Long> builder = dao.queryBuilder();
        builder.setCountOf(true).where().eq("content_id", bean.getContentId()).and().eq("content_type", bean.getContentType());
        long count = dao.countOf(builder.prepare());
        return count > 0;
    }

    /**
     * Sorts the caller's list by date, oldest first, then upserts each comment in that order
     * inside one transaction.
     */
    public void addComments(final List<CommentsBean> data) throws Exception
    {
        if (data == null || data.isEmpty())
        {
            return;
        }

        // Example: comments dated 300, 100 and 200 are written in the order 100, 200, 300. The
        // sort is done in place, so the caller's list keeps the new order.
        Collections.sort(data, COMMENTS_DATA_COMPARATOR);

        final Dao<CommentsBean, Long> dao = getCommentsDao();
        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {

            @Override
            public Void call() throws Exception
            {
                for (int i = 0; i < data.size(); i++)
                {
                    dao.createOrUpdate(data.get(i));
                }

                return null;
            }
        });
    }

    /**
     * Upserts photos into the outer database in one transaction. An SQLException is printed and
     * swallowed, so callers get no signal of failure.
     */
    public void addGalleryPhotos(final List<GalleryPhotoBean> data)
    {
        if (data == null || data.size() == 0)
        {
            return;
        }

        final int n = data.size();

        try
        {
            final Dao<GalleryPhotoBean, Long> dao = getInstance().getOuterDatabaseHelper().getDaoFor(GalleryPhotoBean.class);

            TransactionManager.callInTransaction(getInstance().getOuterDatabaseHelper().getConnectionSource(), new Callable<Void>() {

                @Override
                public Void call() throws Exception
                {
                    for (int i = 0; i < n; i++)
                        dao.createOrUpdate(data.get(i));

                    return null;
                }
            });
        } catch (SQLException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Deletes all photos whose galleryid matches, the same key getGalleryPhotos reads by. Errors
     * are printed and swallowed.
     */
    public void deleteGalleryPhotos(long id)
    {
        try
        {
            Dao<GalleryPhotoBean, Long> dao = getInstance().getOuterDatabaseHelper().getDaoFor(GalleryPhotoBean.class);
            DeleteBuilder<GalleryPhotoBean, Long> builder = dao.deleteBuilder();
            builder.where().eq("galleryid", id);
            dao.delete(builder.prepare());
        } catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reads an article from the outer database by primary key. The row keeps the article as a JSON
     * string in content, and that string is parsed back into a full ArticleBean on every read. A
     * missing row or empty content gives null, while malformed JSON throws JSONException.
     */
    @Nullable
    public ArticleBean getArticle(long id) throws JSONException, SQLException
    {
        Dao<ArticleBean, Long> dao = getInstance().getOuterDatabaseHelper().getDaoFor(ArticleBean.class);
        ArticleBean article = dao.queryForId(id);
        if (article == null || TextUtils.isEmpty(article.content))
        {
            return null;
        }
        JSONObject json = new JSONObject(article.content);
        return JSONParserBase.getInstance().parseArticle(json);
    }

    /**
     * Stores each article in one transaction on the outer database by deleting any row with its id
     * and creating the row anew, so every field is replaced rather than merged.
     */
    public void addArticles(final Vector<ArticleBean> data) throws Exception
    {
        final Dao<ArticleBean, Long> dao = getInstance().getOuterDatabaseHelper().getDaoFor(ArticleBean.class);
        TransactionManager.callInTransaction(getInstance().getOuterDatabaseHelper().getConnectionSource(), new Callable<Void>() {

            @Override
            public Void call() throws Exception
            {
                for (ArticleBean article : data)
                {
                    dao.deleteById(article.getId());
                    dao.create(article);
                }
                return null;
            }
        });
    }

    /**
     * Upserts hot news in one transaction. There is no null check, so a null list throws inside
     * the callback.
     */
    public void addHotNews(final List<HotNews> data) throws Exception
    {
        final Dao<HotNews, Long> dao = getInnerDatabaseHelper().getDaoFor(HotNews.class);
        TransactionManager.callInTransaction(getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {

            @Override
            public Void call() throws Exception
            {
                int size = data.size();
                for (int i = 0; i < size; i++)
                {
                    dao.createOrUpdate(data.get(i));
                }

                return null;
            }
        });
    }

    /**
     * A delete builder with no where clause removes every hot news row. Errors are printed and
     * swallowed.
     */
    public void clearHotNews()
    {
        try
        {
            Dao<HotNews, Long> dao = getInstance().getHotNewsDao();
            dao.delete(dao.deleteBuilder().prepare());
        } catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first main page row with this newsid, or null when there is none; SQL errors
     * propagate.
     */
    public MainPageNews getMainPageNews(long id) throws SQLException
    {
        Dao<MainPageNews, Long> dao = getInstance().getInnerDatabaseHelper().getDao(MainPageNews.class);
        List<MainPageNews> mainPageNewsList = dao.query(dao.queryBuilder().where().eq("newsid", id).prepare());
        if (mainPageNewsList != null && !mainPageNewsList.isEmpty())
        {
            return mainPageNewsList.get(0);
        }
        return null;
    }

    /**
     * Replaces a single article by deleting then creating it, the same way addArticles does for
     * each item.
     */
    public void addArticle(final ArticleBean article) throws SQLException
    {
        final Dao<ArticleBean, Long> dao = getInstance().getOuterDatabaseHelper().getDaoFor(ArticleBean.class);
        TransactionManager.callInTransaction(getInstance().getOuterDatabaseHelper().getConnectionSource(), new Callable<Void>() {

            @Override
            public Void call() throws Exception
            {
                dao.deleteById(article.getId());
                dao.create(article);
                return null;
            }
        });
    }

    /**
     * Caches one page of a rubric feed, keyed by parentid. The first page wipes everything stored
     * for the parent; a later page removes only the parent's rows whose newsid also appears in the
     * page. These deletes run outside the transaction that writes the rows, so a failed write
     * leaves them already deleted. data must not be null, since its size is logged first; an empty
     * page returns before anything is deleted.
     */
    public void addRubricPageNews(final List<RubricPageNews> data, boolean isFirstPage, long id) throws Exception
    {
        LOG.d("addRubricPAgeNews_BEGIN");
        LOG.d("data size = " + data.size() + "; refresh = " + String.valueOf(isFirstPage) + "; parentId = " + String.valueOf(id));

        if (data.isEmpty())
            return;

        final Dao<RubricPageNews, Long> dao = getInstance().getInnerDatabaseHelper().getDaoFor(RubricPageNews.class);

        if (isFirstPage)
        {
            DeleteBuilder<RubricPageNews, Long> builder = dao.deleteBuilder();
            builder.where().eq("parentid", id);
            int deleted = dao.delete(builder.prepare());
            LOG.d("refresh: clear all news where parentId == " + String.valueOf(id));
            LOG.d("deleted count = " + String.valueOf(deleted));
        } else
        {
            DeleteBuilder<RubricPageNews, Long> builder = dao.deleteBuilder();

            Where<RubricPageNews, Long> where = builder.where();
            where.eq("parentid", id);

            // Example: page items with newsid 4 and 9 under parent 2 delete only the rows
            // (parentid 2, newsid 4) and (parentid 2, newsid 9). Rows from earlier pages stay, and
            // these two are rewritten below.
            ArrayList<Long> ids = new ArrayList<Long>();
            for (RubricPageNews news : data)
            {
                ids.add(news.getNewsId());
            }

            where.and().in("newsid", ids);

            int deleted = dao.delete(builder.prepare());
            LOG.d("clear dublicates in subrubrics");
            LOG.d("deleted count = " + String.valueOf(deleted));
        }

        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {

            @Override
            public Void call() throws Exception
            {
                for (int i = 0; i < data.size(); i++)
                {
                    dao.createOrUpdate(data.get(i));
                }
                return null;
            }
        });

    }

    /**
     * Follows the same paging rule as addRubricPageNews for the sub-rubric table. The difference
     * is that a later page removes only matching rows whose section is 13.
     */
    public void addRubricPageSubrubricsNews(final List<RubricPageSubRubricNews> data, boolean isFirstPage, long id) throws SQLException
    {
        LOG.d("addRubricPAgeSubrubricsNews_BEGIN");
        LOG.d("data size = " + data.size() + "; refresh = " + String.valueOf(isFirstPage) + "; parentId = " + String.valueOf(id));
        if (data.isEmpty())
            return;

        final Dao<RubricPageSubRubricNews, Long> dao = getInstance().getInnerDatabaseHelper().getDaoFor(RubricPageSubRubricNews.class);

        if (isFirstPage)
        {
            DeleteBuilder<RubricPageSubRubricNews, Long> builder = dao.deleteBuilder();
            builder.where().eq("parentid", id);
            int deleted = dao.delete(builder.prepare());

            LOG.d("refresh: clear all news where parentId == " + String.valueOf(id));
            LOG.d("deleted count = " + String.valueOf(deleted));
        } else
        {
            DeleteBuilder<RubricPageSubRubricNews, Long> builder = dao.deleteBuilder();

            Where<RubricPageSubRubricNews, Long> where = builder.where();
            where.eq("parentid", id).and().eq("section", 13);

            // Example: parent 2 with page newsids 4 and 9 deletes rows that have parentid 2,
            // section 13 and newsid 4 or 9. A row with section 11 and newsid 4 is not deleted
            // here.
            ArrayList<Long> ids = new ArrayList<Long>();
            for (RubricPageNews news : data)
            {
                ids.add(news.getNewsId());
            }

            where.and().in("newsid", ids);

            int deleted = dao.delete(builder.prepare());

            LOG.d("clear dublicates in subrubrics");
            LOG.d("deleted count = " + String.valueOf(deleted));
        }

        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {

            @Override
            public Void call() throws Exception
            {
                for (int i = 0; i < data.size(); i++)
                {
                    dao.createOrUpdate(data.get(i));
                }
                return null;
            }
        });
    }

    /**
     * Upserts search results in one transaction; null or empty input is ignored. The rows stay
     * until invalidateQuery removes them.
     */
    public void addSearchNews(final List<SearchNews> data) throws Exception
    {
        if (data == null || data.size() == 0)
        {
            return;
        }

        final int n = data.size();

        final Dao<SearchNews, Long> dao = getInstance().getInnerDatabaseHelper().getDaoFor(SearchNews.class);

        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {

            @Override
            public Void call() throws Exception
            {
                for (int i = 0; i < n; i++)
                    dao.createOrUpdate(data.get(i));

                return null;
            }
        });
    }

    /**
     * Deletes every SearchNews row through an unfiltered delete builder. An SQLException is
     * printed and swallowed.
     */
    public void invalidateQuery()
    {
        try
        {
            Dao<SearchNews, Long> searchNewsDao = getInnerDatabaseHelper().getDaoFor(SearchNews.class);
            DeleteBuilder<SearchNews, Long> deleteBuilder = searchNewsDao.deleteBuilder();
            searchNewsDao.delete(deleteBuilder.prepare());
        } catch (SQLException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Upserts tags in one transaction. There is no null check, so a null list throws inside the
     * callback.
     */
    public void addTagNews(final ArrayList<NewsTag> newsTagList) throws Exception
    {
        final Dao<NewsTag, Long> dao = getInnerDatabaseHelper().getDaoFor(NewsTag.class);
        TransactionManager.callInTransaction(getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {

            @Override
            public Void call() throws Exception
            {
                int size = newsTagList.size();
                for (int i = 0; i < size; i++)
                {
                    dao.createOrUpdate(newsTagList.get(i));
                }

                return null;
            }
        });

    }

    /**
     * Loads the first article video with this newsid and fills it from its stored raw JSON through
     * the parser. If no row matches, it returns null. If parsing throws, the row is returned as
     * read, because data is assigned before the JSON step.
     */
    public ArticleVideoBean getArticleVideo(long id)
    {
        ArticleVideoBean data = null;
        try
        {
            Dao<ArticleVideoBean, Long> dao = getInstance().getInnerDatabaseHelper().getDaoFor(ArticleVideoBean.class);
            List<ArticleVideoBean> articleVideos = dao.query(dao.queryBuilder().where().eq("newsid", id).prepare());
            if (articleVideos == null || articleVideos.isEmpty())
            {
                return null;
            }

            data = articleVideos.get(0);
            JSONObject dataJson = new JSONObject(data.getRawContent());
            data = JSONParserBase.getInstance().parseVideo(dataJson, data);
        } catch (Throwable e)
        {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Counts favorites that have this newsid and the enum constant's ordinal as itemtype; any
     * count above zero means true. Reordering the FavBloc.Type constants would change which stored
     * rows match.
     */
    public boolean isFavorite(long newsId, FavBloc.Type favBlocType) throws Exception
    {
        Dao<FavBloc, Long> dao = getInstance().getFavoriteDatabaseHelper().getDaoFor(FavBloc.class);
        QueryBuilder<FavBloc, Long> builder = dao.queryBuilder();
        builder.setCountOf(true).where().eq("newsid", newsId).and().eq("itemtype", favBlocType.ordinal());
        long count = dao.countOf(builder.prepare());
        return count != 0;
    }

    // Looks the news id up in each cached news table in turn
    @Nullable
    public RelatedNews getRelatedNews(long newsId)
    {
        // The tables are searched in this order: rubric page, sub-rubric page, main page, video,
        // gallery bloc. The first table with a match wins, so a news item stored in two tables
        // comes back as the earlier type. Each lookup has its own catch, so an error in one table
        // only moves the search on to the next.
        try
        {
            Dao<RubricPageNews, Long> dao = getRubricPageNewsDao();
            List<RubricPageNews> newsList = dao.query(dao.queryBuilder().where().eq("newsid", newsId).prepare());
            if (newsList != null && !newsList.isEmpty())
                return newsList.get(0);
        } catch (Throwable e)
        {
            e.printStackTrace();
        }
        try
        {
            Dao<RubricPageSubRubricNews, Long> dao = getRubricPageSubrubricNewsDao();
            List<RubricPageSubRubricNews> newsList = dao.query(dao.queryBuilder().where().eq("newsid", newsId).prepare());
            if (newsList != null && !newsList.isEmpty())
                return newsList.get(0);
        } catch (Throwable e)
        {
            e.printStackTrace();
        }
        try
        {
            Dao<MainPageNews, Long> dao = getMainPageNewsDao();
            List<MainPageNews> newsList = dao.query(dao.queryBuilder().where().eq("newsid", newsId).prepare());
            if (newsList != null && !newsList.isEmpty())
                return newsList.get(0);
        } catch (Throwable e)
        {
            e.printStackTrace();
        }
        try
        {
            Dao<VideoBean, Long> dao = getVideoDao();
            List<VideoBean> newsList = dao.query(dao.queryBuilder().where().eq("newsid", newsId).prepare());
            if (newsList != null && !newsList.isEmpty())
                return newsList.get(0);
        } catch (Throwable e)
        {
            e.printStackTrace();
        }

        try
        {
            Dao<GalleriesBloc, Long> dao = getGalleriesBlocDao();
            List<GalleriesBloc> galleryBlocList = dao.query(dao.queryBuilder().where().eq("newsid", newsId).prepare());
            if (galleryBlocList != null && !galleryBlocList.isEmpty())
                return galleryBlocList.get(0);
        } catch (Throwable e)
        {
            e.printStackTrace();
        }

        // Reached when no table holds the id or every lookup failed.
        return null;
    }

    /**
     * Orders comments by date, ascending. Long.compare returns the sign without subtracting, so
     * dates that are far apart cannot overflow.
     */
    private static final Comparator<? super CommentsBean> COMMENTS_DATA_COMPARATOR = new Comparator<CommentsBean>() {

        @Override
        public int compare(CommentsBean lhs, CommentsBean rhs)
        {
            return Long.compare(lhs.getDate(), rhs.getDate());
        }
    };

    /**
     * Inserts a new response row with create and returns the row count that create reports.
     */
    public int addResponse(Response response) throws SQLException
    {
        Dao<Response, Long> dao = getInnerDatabaseHelper().getDaoFor(Response.class);
        return dao.create(response);
    }

    /**
     * Reads the response by primary key, using the news id as that key; returns null when there is
     * no such row.
     */
    public Response getResponse(long newsId) throws SQLException
    {
        Dao<Response, Long> dao = getInnerDatabaseHelper().getDaoFor(Response.class);
        return dao.queryForId(newsId);
    }

    /**
     * Never returns null: on an SQLException, the empty list created up front is returned.
     */
    @NonNull
    public List<GalleryPhotoBean> getGalleryPhotos(long id)
    {
        List<GalleryPhotoBean> data = new ArrayList<GalleryPhotoBean>();
        try
        {
            Dao<GalleryPhotoBean, Long> dao = getInstance().getOuterDatabaseHelper().getDaoFor(GalleryPhotoBean.class);
            QueryBuilder<GalleryPhotoBean, Long> queryBuilder = dao.queryBuilder();
            Where<GalleryPhotoBean, Long> where = queryBuilder.where();
            where.eq("galleryid", id);
            data = dao.query(queryBuilder.prepare());
        } catch (SQLException e)
        {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Matches on the galleryid column rather than the primary key. Returns the first match, or
     * null when none exists.
     */
    public Infographic getInfographic(long id) throws SQLException
    {
        Dao<Infographic, Long> dao = getInstance().getInnerDatabaseHelper().getDaoFor(Infographic.class);
        Infographic res = dao.queryBuilder().where().eq("galleryid", id).queryForFirst();
        return res;
    }

    /**
     * Returns null until init(Context) has run; nothing here creates the instance lazily.
     */
    public static DatabaseManagerBase getInstance()
    {
        return INSTANCE;
    }

    /**
     * Synchronized, so concurrent first calls build only one instance. Later calls, even with a
     * different Context, keep the first instance and its helpers.
     */
    public static synchronized void init(Context context)
    {
        if (INSTANCE == null)
        {
            INSTANCE = new DatabaseManagerBase();
            INSTANCE.init(new InnerDatabaseHelperBase(context), new OuterDatabaseHelperBase(context), new FavoritesDatabaseHelper(context));
        }
    }

    /**
     * Stores the three helpers; called once from init(Context), right after construction.
     */
    private void init(InnerDatabaseHelperBase innerDatabaseHelperBase, OuterDatabaseHelperBase outerDatabaseHelperBase,
            FavoritesDatabaseHelper favoritesHelper)
    {
        this.innerHelper = innerDatabaseHelperBase;
        this.outerHelper = outerDatabaseHelperBase;
        this.favoriteHelper = favoritesHelper;
    }

    /**
     * This and the private getters below go through the singleton rather than this, and each asks
     * the inner helper for its table's DAO.
     */
    private Dao<HotNews, Long> getHotNewsDao() throws SQLException
    {
        return DatabaseManagerBase.getInstance().getInnerDatabaseHelper().getDaoFor(HotNews.class);
    }

    private Dao<VideoBean, Long> getVideoDao() throws SQLException
    {
        return DatabaseManagerBase.getInstance().getInnerDatabaseHelper().getDaoFor(VideoBean.class);
    }

    private Dao<RubricPageSubRubricNews, Long> getRubricPageSubrubricNewsDao() throws SQLException
    {
        return DatabaseManagerBase.getInstance().getInnerDatabaseHelper().getDaoFor(RubricPageSubRubricNews.class);
    }

    private Dao<RubricPageNews, Long> getRubricPageNewsDao() throws SQLException
    {
        return DatabaseManagerBase.getInstance().getInnerDatabaseHelper().getDaoFor(RubricPageNews.class);
    }

    private Dao<MainPageNews, Long> getMainPageNewsDao() throws SQLException
    {
        return DatabaseManagerBase.getInstance().getInnerDatabaseHelper().getDaoFor(MainPageNews.class);
    }

    /**
     * The only DAO getter that uses the favorites database; getDaoFor routes FavBloc requests
     * here.
     */
    public Dao<FavBloc, Long> getFavBlocDao() throws SQLException
    {
        return DatabaseManagerBase.getInstance().getFavoriteDatabaseHelper().getDaoFor(FavBloc.class);
    }

    /**
     * Returns the first favorite matching newsid and itemtype. With no match, get(0) throws
     * IndexOutOfBoundsException, which is not caught here.
     */
    private FavBloc getFavBloc(Long id, Integer type) throws SQLException
    {
        Dao<FavBloc, Long> dao = getInstance().getFavoriteDatabaseHelper().getDaoFor(FavBloc.class);
        QueryBuilder<FavBloc, Long> qb = dao.queryBuilder();
        qb.where().eq("newsid", id).and().eq("itemtype", type);
        List<FavBloc> results = dao.query(qb.prepare());
        return results.get(0);
    }

    private FavoritesDatabaseHelper getFavoriteDatabaseHelper()
    {
        return favoriteHelper;
    }

    public InnerDatabaseHelperBase getInnerDatabaseHelper()
    {
        return innerHelper;
    }

    /**
     * Opens a read-only connection for the class's table: FavBloc uses the favorites database, and
     * every other class uses the inner one. The table name comes from the ORMLite table config
     * built for the class.
     */
    public DatabaseConnection getDBConnection(Class<?> clazz) throws SQLException
    {
        // Favorites live in their own database
        if (clazz == FavBloc.class)
        {
            return getFavDBConnection(clazz);
        } else
        {
            DatabaseTableConfig<?> tableConfig = DatabaseTableConfigUtil.fromClass(DatabaseManagerBase.getInstance().getInnerDatabaseHelper()
                    .getConnectionSource(), clazz);
            return DatabaseManagerBase.getInstance().getInnerDatabaseHelper().getConnectionSource().getReadOnlyConnection(tableConfig.getTableName());
        }
    }

    /**
     * Works like the inner branch of getDBConnection, but against the favorites connection source.
     */
    private DatabaseConnection getFavDBConnection(Class<?> clazz) throws SQLException
    {
        DatabaseTableConfig<?> tableConfig = DatabaseTableConfigUtil.fromClass(DatabaseManagerBase.getInstance().getFavoriteDatabaseHelper()
                .getConnectionSource(), clazz);
        return DatabaseManagerBase.getInstance().getFavoriteDatabaseHelper().getConnectionSource().getReadOnlyConnection(tableConfig.getTableName());
    }

    public Dao<CommentsBean, Long> getCommentsDao() throws SQLException
    {
        return DatabaseManagerBase.getInstance().getInnerDatabaseHelper().getDaoFor(CommentsBean.class);
    }

    public Dao<GalleriesBloc, Long> getGalleriesBlocDao() throws SQLException
    {
        return DatabaseManagerBase.getInstance().getInnerDatabaseHelper().getDaoFor(GalleriesBloc.class);
    }

    /**
     * Routes FavBloc to the favorites database and every other class to the inner helper. The cast
     * is unchecked, but it holds because that branch runs only when T is FavBloc.
     */
    @SuppressWarnings("unchecked")
    public <T> Dao<T, Long> getDaoFor(Class<T> clazz) throws SQLException
    {
        if (clazz == FavBloc.class)
        {
            return (Dao<T, Long>) getFavBlocDao();
        } else
        {
            return getInnerDatabaseHelper().getDaoFor(clazz);
        }
    }

    public Dao<SearchNews, Long> getSearchNewsDao() throws SQLException
    {
        return DatabaseManagerBase.getInstance().getInnerDatabaseHelper().getDaoFor(SearchNews.class);
    }

    /**
     * In this class, the outer helper serves articles and gallery photos.
     */
    public OuterDatabaseHelperBase getOuterDatabaseHelper()
    {
        return outerHelper;
    }

    public Dao<StoryMain, Long> getStoryMainDao() throws SQLException
    {
        return DatabaseManagerBase.getInstance().getInnerDatabaseHelper().getDaoFor(StoryMain.class);
    }

    public Dao<StoryBloc, Long> getStoryBlocDao() throws SQLException
    {
        return DatabaseManagerBase.getInstance().getInnerDatabaseHelper().getDaoFor(StoryBloc.class);
    }

    /**
     * Public form of the private lookup; a missing favorite throws the same
     * IndexOutOfBoundsException.
     */
    public FavBloc getFavBloc(FavBlocKey key) throws SQLException
    {
        return getFavBloc(key.getNewsId(), key.getItemType());
    }

    public Dao<NewsTag, Long> getNewsTagDao() throws SQLException
    {
        return DatabaseManagerBase.getInstance().getInnerDatabaseHelper().getDaoFor(NewsTag.class);
    }

    /**
     * Declared final, so subclasses cannot override it. It uses this instance's helper rather than
     * getInstance().
     */
    public final Dao<MyFeedNewsBloc, Long> getMyFeedDao() throws SQLException
    {
        return getInnerDatabaseHelper().getDaoFor(MyFeedNewsBloc.class);
    }

}
