/*
 * Caches the app's news content in three ORMLite databases reached through helper objects: an
 * inner one for feeds, rubric pages, videos, stories, comments, pushes, ETags and informer rows;
 * an outer one for articles, gallery photos and localities; and a favorites one for FavBloc rows.
 * Rubric and ad-holiday settings go instead to a SupportDatabase taken from the AppComponent. One
 * shared instance is built by the static init and reached through getInstance, so init must run
 * before any other call. Most add methods return early on a null or empty list and then write the
 * whole batch inside one TransactionManager.callInTransaction, so a failure rolls that batch back.
 * Several of them first delete matching older rows so stale copies don't stay beside the new
 * batch. Most delete methods prune rows whose store or publish time is at least
 * DBBase.DELETE_CACHE_TIME_MS old, while the clear methods empty whole tables.
 */
package ru.pelraro.contentapps.engine.managers.db;

import android.content.Context;
import android.text.TextUtils;

import com.j256.ormlite.android.DatabaseTableConfigUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.DatabaseConnection;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import ru.vellavio.mailnews.beans.CurrencyNews;
import ru.vellavio.mailnews.beans.JamUp;
import ru.vellavio.mailnews.beans.Weather;
import ru.vellavio.mailnews.beans.Currency;
import ru.vellavio.mailnews.beans.Locality;
import ru.pelraro.contentapps.engine.beans.ArticleBean;
import ru.pelraro.contentapps.engine.beans.ArticleVideoBean;
import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.pelraro.contentapps.engine.beans.ETagBean;
import ru.pelraro.contentapps.engine.beans.FavBloc;
import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.pelraro.contentapps.engine.beans.GalleryPhotoBean;
import ru.pelraro.contentapps.engine.beans.HotNews;
import ru.pelraro.contentapps.engine.beans.Infographic;
import ru.pelraro.contentapps.engine.beans.MainPageNews;
import ru.pelraro.contentapps.engine.beans.MyFeedNewsBloc;
import ru.pelraro.contentapps.engine.beans.MyRegionNewsBloc;
import ru.pelraro.contentapps.engine.beans.NewsBloc;
import ru.pelraro.contentapps.engine.beans.NewsMain;
import ru.pelraro.contentapps.engine.beans.NewsTag;
import ru.pelraro.contentapps.engine.beans.PushBean;
import ru.pelraro.contentapps.engine.beans.RelatedNews;
import ru.pelraro.contentapps.engine.beans.Response;
import ru.pelraro.contentapps.engine.beans.RubricPageNews;
import ru.pelraro.contentapps.engine.beans.RubricPageSubRubricNews;
import ru.pelraro.contentapps.engine.beans.SearchNews;
import ru.pelraro.contentapps.engine.beans.StoryBloc;
import ru.pelraro.contentapps.engine.beans.StoryBlocksRowNews;
import ru.pelraro.contentapps.engine.beans.StoryMain;
import ru.pelraro.contentapps.engine.beans.VideoBean;
import ru.pelraro.contentapps.engine.constants.DBBase;
import ru.pelraro.contentapps.engine.parser.ContentParser;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.mailnews.arch.di.AppComponent;
import ru.pelraro.mailnews.arch.models.AdHolidayParcelable;
import ru.pelraro.mailnews.arch.models.RubricParcelable;
import ru.pelraro.mailnews.arch.storage.SupportDatabase;
import ru.pelraro.mailnews.arch.utils.Constants;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;
import ru.pelraro.contentapps.engine.parsers.JSONParserBase;
import ru.pelraro.mailnews.arch.deprecated.FavBlocKey;
import ru.pelraro.mailnews.arch.deprecated.db.WidgetDatabaseManager;

@LogTag("DatabaseManagerBase")
public class DatabaseManagerBase {

    /**
     * Set only by the static init, right after the helpers, and read lazily by getSupportDatabase;
     * before init it is null.
     */
    private AppComponent component;

    /**
     * Fetches the SupportDatabase from the component on first use and caches it in the field, so
     * later calls skip the component lookup.
     */
    public SupportDatabase getSupportDatabase() {
        if (supportDatabase == null) {
            supportDatabase = component.getSupportDatabase();
        }
        return supportDatabase;
    }

    private static final Log LOG = Log.getLog(DatabaseManagerBase.class);

    /**
     * Lazily filled cache for getSupportDatabase; every rubric, ad-holiday and ETag-clearing call
     * that delegates goes through that getter rather than this field.
     */
    private SupportDatabase supportDatabase;

    /**
     * Helper for the inner database; most tables in this class are reached through its getDaoFor
     * and getConnectionSource.
     */
    private InnerDatabaseHelperBase innerHelper;

    /**
     * Helper for the outer database, which holds ArticleBean, GalleryPhotoBean and Locality rows.
     */
    private OuterDatabaseHelperBase outerHelper;

    /**
     * Helper for the favorites database; FavBloc reads, writes and the connection from
     * getFavDBConnection all go here.
     */
    private FavoritesDatabaseHelper favoriteHelper;

    /**
     * Only the first call builds the instance; later calls return without looking at their context
     * or component. It is synchronized so two threads racing on startup cannot build two
     * instances.
     */
    public static synchronized void init(Context context, AppComponent component) {
        if (INSTANCE == null) {
            INSTANCE = new DatabaseManagerBase();
            // The three helpers are built from the same context and stored before the component,
            // so getSupportDatabase needs component to be set as well, which happens on the next
            // line.
            INSTANCE.init(new InnerDatabaseHelperBase(context), new OuterDatabaseHelperBase(context), new FavoritesDatabaseHelper(context));
            INSTANCE.component = component;
        }
    }

    /**
     * Only stores the helpers; no database is touched here.
     */
    private void init(InnerDatabaseHelperBase innerDatabaseHelper,
                      OuterDatabaseHelperBase outerDatabaseHelper,
                      FavoritesDatabaseHelper favoriteDatabaseHelper) {
        this.innerHelper = innerDatabaseHelper;
        this.outerHelper = outerDatabaseHelper;
        this.favoriteHelper = favoriteDatabaseHelper;
    }

    public InnerDatabaseHelperBase getInnerDatabaseHelper() {
        return innerHelper;
    }

    public OuterDatabaseHelperBase getOuterDatabaseHelper() {
        return outerHelper;
    }

    public FavoritesDatabaseHelper getFavoriteDatabaseHelper() {
        return favoriteHelper;
    }

    /**
     * Shared instance; stays null until the static init runs, and many instance methods reach
     * their helpers through getInstance() rather than this, so they depend on it too.
     */
    private static DatabaseManagerBase INSTANCE;

    /**
     * Returns null before init has been called; callers that chain on it then fail with a
     * NullPointerException.
     */
    public static DatabaseManagerBase getInstance() {
        return INSTANCE;
    }

    /**
     * Orders comments newest first by date. For dates 5 and 9, compare(5, 9) sees rhs greater and
     * returns 1, so the comment dated 9 comes before the one dated 5; equal dates return 0 and
     * keep their relative order under Collections.sort.
     */
    private static final Comparator<? super CommentsBean> COMMENTS_DATA_COMPARATOR = new Comparator<CommentsBean>() {
        @Override
        public int compare(CommentsBean lhs, CommentsBean rhs) {
            return rhs.getDate() > lhs.getDate() ? 1 : (rhs.getDate() < lhs.getDate() ? -1 : 0);
        }

    };

    public final Dao<MyFeedNewsBloc, Long> getMyFeedDao() throws SQLException {
        return getInnerDatabaseHelper().getDaoFor(MyFeedNewsBloc.class);
    }

    /**
     * Upserts each feed bloc in one inner-database transaction; an exception from any
     * createOrUpdate rolls the whole batch back and is rethrown by callInTransaction.
     */
    public void addNewsBlocFromMyFeed(final List<MyFeedNewsBloc> data) throws Exception {
        if (data == null || data.size() == 0) {
            return;
        }
        final Dao dao = getMyFeedDao();
        TransactionManager.callInTransaction(getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for (MyFeedNewsBloc bloc : data) {
                    dao.createOrUpdate(bloc);
                }
                return null;
            }
        });
    }

    /**
     * Sets the group keys on every bloc before writing. The early return also protects the init
     * helpers, which read data.get(0) and would fail on an empty list.
     */
    public void addNewsBloc(List<NewsBloc> data, boolean isParentRubric) throws Exception {
        if (data == null || data.size() == 0) {
            return;
        }
        // The flag picks how group and groupsub are derived; see the two helpers below for the
        // resulting values.
        if (isParentRubric) {
            initGroupFromParentRubric(data);
        } else {
            initGroupFromChildRubric(data);
        }
        addNewsBloc(data);
    }

    /**
     * Has no null or empty check of its own, so a null list fails inside the transaction; the
     * two-argument overload guards before calling here.
     */
    public void addNewsBloc(final List<NewsBloc> data) throws Exception {
        final Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(NewsBloc.class);
        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for (int size = data.size(), i = 0; i < size; i++) {
                    dao.createOrUpdate(data.get(i));
                }
                return null;
            }
        });
    }

    /**
     * Every bloc gets both group and groupsub equal to the first bloc's id. For ids 10, 11, 12,
     * all three end with group 10 and groupsub 10. The list must be non-empty.
     */
    private void initGroupFromParentRubric(List<NewsBloc> data) {
        int size = data.size();
        long group = data.get(0).getId();
        NewsBloc bloc;
        for (int i = 0; i < size; i++) {
            bloc = data.get(i);
            bloc.setGroupsub(group);
            bloc.setGroup(group);
        }
    }

    /**
     * Each bloc keeps its own id as group, while groupsub is the first bloc's id. For ids 10, 11,
     * 12 the pairs become (10,10), (11,10) and (12,10). The list must be non-empty.
     */
    private void initGroupFromChildRubric(List<NewsBloc> data) {
        int size = data.size();
        long groupsub = data.get(0).getId();
        NewsBloc bloc;
        for (int i = 0; i < size; i++) {
            bloc = data.get(i);
            bloc.setGroup(bloc.getId());
            bloc.setGroupsub(groupsub);
        }
    }

    /**
     * Tags every gallery bloc with the first bloc's id as group, then upserts them all in one
     * transaction. For ids 40 and 41 both rows get group 40.
     */
    public void addGalleriesBloc(final List<GalleriesBloc> data) throws Exception {
        if (data == null) {
            return;
        }
        final int size = data.size();
        if (size == 0) {
            return;
        }
        // Group is taken from element 0 after the empty check, so it is always defined here.
        long group = data.get(0).getId();
        for (int i = 0; i < size; i++) {
            data.get(i).setGroup(group);
        }
        final Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(GalleriesBloc.class);
        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for (int i = 0; i < size; i++) {
                    dao.createOrUpdate(data.get(i));
                }
                return null;
            }
        });
    }

    /**
     * Upserts the push subscriptions in one transaction; rows already present with the same id are
     * updated rather than duplicated.
     */
    public void addSibscribedPushes(final List<PushBean> data) throws Exception {
        if (data == null) {
            return;
        }
        final int size = data.size();
        if (size == 0) {
            return;
        }
        final Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(PushBean.class);
        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for (int i = 0; i < size; i++) {
                    dao.createOrUpdate(data.get(i));
                }
                return null;
            }
        });
    }

    /**
     * Clears out older video rows that the new batch replaces, then upserts the batch; all of it,
     * deletes included, runs in one transaction, so a failure leaves the table as it was.
     */
    public void addVideos(final List<VideoBean> data) throws Exception {
        if (data == null) {
            return;
        }
        final int size = data.size();
        if (size == 0) {
            return;
        }
        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Sorts the batch into three buckets. Items with isDelim 1 contribute their rubric
                // id; other items contribute their video id when category is 4 or 13; items with
                // any other category go only into the final upsert.
                final List<Long> delimRubricIds = new ArrayList<>();
                final List<Long> mainNewsIds = new ArrayList<>();
                final List<Long> subNewsIds = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getIsDelim() == 1) {
                        delimRubricIds.add(data.get(i).getRubricID());
                    } else {
                        if (data.get(i).getCategory() == 4) {
                            mainNewsIds.add(data.get(i).getVideoId());
                        } else {
                            if (data.get(i).getCategory() == 13) {
                                subNewsIds.add(data.get(i).getVideoId());
                            }
                        }
                    }
                }
                Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(VideoBean.class);
                // Removes the stored delimiter rows only for rubrics that appear in this batch. A
                // batch with a delimiter for rubric 7 deletes the old delimiter of rubric 7 and
                // leaves those of other rubrics.
                if (!delimRubricIds.isEmpty()) {
                    DeleteBuilder db = dao.deleteBuilder();
                    Where where = db.where();
                    where.eq("isdelim", 1).and().in("rubric_id", delimRubricIds);
                    int deleted = dao.delete(db.prepare());
                    LOG.d(String.format(Locale.getDefault(), "delete %d delims", deleted));
                }
                // Unlike the other two buckets, the ids collected here are not used in the filter:
                // one category 4 item in the batch removes every non-delimiter category 4 row in
                // the table.
                if (!mainNewsIds.isEmpty()) {
                    DeleteBuilder db = dao.deleteBuilder();
                    Where where = db.where();
                    where.eq("isdelim", 0).and().eq("category", 4);
                    int deleted = dao.delete(db.prepare());
                    LOG.d(String.format(Locale.getDefault(), "delete %d MAIN NEWS", deleted));
                }
                // Only category 13 non-delimiter rows whose newsid is in this batch are removed;
                // other category 13 rows stay.
                if (!subNewsIds.isEmpty()) {
                    DeleteBuilder db = dao.deleteBuilder();
                    Where where = db.where();
                    where.eq("isdelim", 0)
                            .and()
                            .eq("category", 13)
                            .and()
                            .in("newsid", subNewsIds);
                    int deleted = dao.delete(db.prepare());
                    LOG.d(String.format(Locale.getDefault(), "delete %d SUB NEWS", deleted));
                }
                // Upsert comes after the deletes so freshly inserted rows are not removed by them.
                for (int i = 0; i < size; i++) {
                    dao.createOrUpdate(data.get(i));
                }
                return null;
            }
        });
    }

    /**
     * Returns the first video row with the given newsid, or null when none matches or the query
     * throws; errors are printed, not rethrown.
     */
    public VideoBean getVideo(long newsId) {
        VideoBean result = null;
        try {
            Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(VideoBean.class);
            List list = dao.query(dao.queryBuilder().where().eq("newsid", newsId).prepare());
            if (list != null && !list.isEmpty()) {
                result = (VideoBean) list.get(0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * An empty result makes get(0) throw; the Throwable is caught, so a missing row yields null
     * just like a failed query.
     */
    public StoryBloc getStoryBloc(long id) {
        StoryBloc result = null;
        try {
            Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(StoryBloc.class);
            result = (StoryBloc) dao.query(dao.queryBuilder().where().eq("_id", id).prepare()).get(0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Looks the newsid up in five tables in turn (rubric page, subrubric page, main page, video,
     * galleries) and returns the first row found, cast to RelatedNews. A query or cast that throws
     * is printed and the next table is tried; null comes back when no table has the id.
     */
    public RelatedNews getRelatedNews(long newsId) {
        RelatedNews result = null;
        try {
            Dao dao = getRubricPageNewsDao();
            List list = dao.query(dao.queryBuilder().where().eq("newsid", newsId).prepare());
            if (list != null && !list.isEmpty()) {
                return (RelatedNews) list.get(0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            Dao dao = getRubricPageSubrubricNewsDao();
            List list = dao.query(dao.queryBuilder().where().eq("newsid", newsId).prepare());
            if (list != null && !list.isEmpty()) {
                return (RelatedNews) list.get(0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            Dao dao = getMainPageNewsDao();
            List list = dao.query(dao.queryBuilder().where().eq("newsid", newsId).prepare());
            if (list != null && !list.isEmpty()) {
                return (RelatedNews) list.get(0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            Dao dao = getVideoDao();
            List list = dao.query(dao.queryBuilder().where().eq("newsid", newsId).prepare());
            if (list != null && !list.isEmpty()) {
                return (RelatedNews) list.get(0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            Dao dao = getGalleriesBlocDao();
            List list = dao.query(dao.queryBuilder().where().eq("newsid", newsId).prepare());
            if (list != null && !list.isEmpty()) {
                return (RelatedNews) list.get(0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Reached only when no table returned a row, so result is still null here.
        return result;
    }

    private Dao<RubricPageSubRubricNews, Long> getRubricPageSubrubricNewsDao() throws SQLException {
        return getInstance().getInnerDatabaseHelper().getDaoFor(RubricPageSubRubricNews.class);
    }

    /**
     * Upserts the infographics in one inner-database transaction after the null and empty checks.
     */
    public void addInfographics(final List<Infographic> data) throws Exception {
        if (data == null) {
            return;
        }
        final int size = data.size();
        if (size == 0) {
            return;
        }
        final Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(Infographic.class);
        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for (int i = 0; i < size; i++) {
                    dao.createOrUpdate(data.get(i));
                }
                return null;
            }
        });
    }

    /**
     * Writes a story's news in two steps: the news blocs themselves, then one StoryMain link row
     * per bloc tying its id to idStory. The two steps run in separate transactions, so a failure
     * in the second leaves the blocs written.
     */
    public void addStoryMain(final List<NewsBloc> data, long idStory) throws Exception {
        if (data == null) {
            return;
        }
        final int size = data.size();
        if (size == 0) {
            return;
        }
        final ArrayList<StoryMain> stories = new ArrayList<>(size);
        // Every link row shares the first bloc's id as its group; for blocs 100 and 101 under
        // story 5, both link rows get group 100.
        long group = data.get(0).getId();
        for (int i = 0; i < size; i++) {
            NewsBloc newsBloc = data.get(i);
            // Unlike addNewsBloc, each bloc here is its own group and groupsub.
            newsBloc.setGroup(newsBloc.getId());
            newsBloc.setGroupsub(newsBloc.getId());

            StoryMain storyMain = new StoryMain();
            storyMain.setGroup(group);
            storyMain.setIdNews(newsBloc.getId());
            storyMain.setIdStory(idStory);
            storyMain.setPubDate(newsBloc.getPubDate());
            storyMain.setStoreDate(newsBloc.getStoreDate());
            stories.add(storyMain);
        }

        // First transaction: upserts the news blocs.
        final Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(NewsBloc.class);
        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for (int i = 0; i < size; i++) {
                    dao.createOrUpdate(data.get(i));
                }
                return null;
            }
        });

        // Second transaction: for each link it looks for an existing row with the same idnews and
        // idstory; if there is none it creates one, otherwise it updates only the gr column of
        // that row, so the row's other stored fields stay as they were.
        final Dao daoStory = getInstance().getInnerDatabaseHelper().getDaoFor(StoryMain.class);
        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for (int i = 0; i < size; i++) {
                    StoryMain storyMain = stories.get(i);
                    // Selecting only _id is enough because the found row is used just for its id
                    // in the update below.
                    QueryBuilder qb = daoStory.queryBuilder();
                    qb.selectColumns("_id");
                    qb.where().eq("idnews", storyMain.getIdNews()).and().eq("idstory", storyMain.getIdStory());
                    StoryMain story = (StoryMain) daoStory.queryForFirst(qb.prepare());
                    if (story == null) {
                        daoStory.create(storyMain);
                    } else {
                        UpdateBuilder builder = daoStory.updateBuilder();
                        builder.updateColumnValue("gr", storyMain.getGroup()).where().eq("_id", story.getId());
                        daoStory.update(builder.prepare());
                    }
                }
                return null;
            }
        });
    }

    /**
     * Returns the infographic whose _id equals galleryId, or null when there is none.
     */
    public Infographic getInfographic(long galleryId) throws SQLException {
        Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(Infographic.class);
        return (Infographic) dao.queryBuilder().where().eq("_id", galleryId).queryForFirst();
    }

    /**
     * Returns every stored ETag row from the inner database.
     */
    public List<ETagBean> getEtags() throws SQLException {
        Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(ETagBean.class);
        return dao.queryForAll();
    }

    /**
     * Gives every story bloc the first bloc's id as group and upserts them all in one transaction.
     */
    public void addStoryBloc(final List<StoryBloc> data) throws Exception {
        if (data == null) {
            return;
        }
        final int size = data.size();
        if (size == 0) {
            return;
        }
        long gr = data.get(0).getId();
        for (int i = 0; i < size; i++) {
            data.get(i).setGroup(gr);
        }
        final Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(StoryBloc.class);
        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for (int i = 0; i < size; i++) {
                    dao.createOrUpdate(data.get(i));
                }
                return null;
            }
        });
    }

    /**
     * Flattens story blocs into one row list: each bloc's header object followed by at most five
     * of its related news, then upserts that list in one transaction.
     */
    public void addStoryBlocksRowNews(ArrayList<StoryBloc> data) throws Exception {
        if (data == null || data.isEmpty()) {
            return;
        }

        final ArrayList storyBlocksRowNews = new ArrayList();
        for (int i = 0; i < data.size(); i++) {
            StoryBloc storyBloc = data.get(i);
            // Заголовок является новостью
            storyBlocksRowNews.add(storyBloc.getHeaderObject());
            // The related list is read from the bloc itself and is cleared after copying, so the
            // caller's StoryBloc objects lose their related news. A bloc with 8 related items adds
            // its header plus 5 rows, and its list ends empty.
            ArrayList relatedNews = storyBloc.getRelatedNews();
            if (relatedNews != null && relatedNews.size() > 0) {
                // The j < 5 bound caps each bloc's contribution; items past the fifth are dropped,
                // not stored.
                for (int j = 0; j < relatedNews.size() && j < 5; j++) {
                    storyBlocksRowNews.add(relatedNews.get(j));
                }
                relatedNews.clear();
            }
        }

        // The list is raw, so the header object and the related items are passed to createOrUpdate
        // as they are.
        final Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(StoryBlocksRowNews.class);
        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for (int i = 0; i < storyBlocksRowNews.size(); i++) {
                    dao.createOrUpdate(storyBlocksRowNews.get(i));
                }
                return null;
            }
        });
    }

    /**
     * Deletes every NewsMain row; the delete builder has no where clause.
     */
    public void clearNewsMain() throws Exception {
        Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(NewsMain.class);
        DeleteBuilder db = dao.deleteBuilder();
        dao.delete(db.prepare());
    }

    /**
     * Replaces the rows of one parent: inside one transaction it deletes all rows whose parentid
     * equals the first element's parent id and then creates each element. The first element's
     * parent id is used for the whole batch.
     */
    public void addNewsMain(final List<NewsMain> data) throws Exception {
        if (data == null) {
            return;
        }
        final int size = data.size();
        if (size == 0) {
            return;
        }
        final Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(NewsMain.class);
        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                long id = data.get(0).getParentId();
                DeleteBuilder db = dao.deleteBuilder();
                db.where().eq("parentid", id);
                dao.delete(db.prepare());
                for (int i = 0; i < size; i++) {
                    // create rather than createOrUpdate, relying on the delete above having
                    // removed the parent's earlier rows.
                    dao.create(data.get(i));
                }
                return null;
            }
        });
    }

    /**
     * Adds a favorite to the favorites database only when no row with the same newsid and itemtype
     * exists, so adding the same item twice stores it once.
     */
    public void addFavBloc(final FavBloc data) throws Exception {
        if (data == null) {
            return;
        }
        final Dao dao = getInstance().getFavoriteDatabaseHelper().getDaoFor(FavBloc.class);
        TransactionManager.callInTransaction(getInstance().getFavoriteDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The check and the create share one transaction, so the lookup and the insert are
                // committed together.
                PreparedQuery query = dao.queryBuilder().where().eq("newsid", data.getNewsId()).and().eq("itemtype", data.getItemType()).prepare();
                List list = dao.query(query);
                if (list.size() == 0) {
                    dao.create(data);
                }
                return null;
            }
        });
    }

    /**
     * The enum's ordinal is what is stored as itemtype, so the three overloads match the same
     * rows; reordering FavBloc.Type constants would change which stored rows match.
     */
    public void deleteFavBloc(long newsId, FavBloc.Type type) throws Exception {
        deleteFavBloc(newsId, type.ordinal());
    }

    public void deleteFavBloc(FavBlocKey key) throws Exception {
        deleteFavBloc(key.getNewsId(), key.getItemType());
    }

    /**
     * Deletes every favorite with this newsid and itemtype; no match deletes nothing.
     */
    public void deleteFavBloc(long newsId, int itemType) throws Exception {
        Dao dao = getInstance().getFavoriteDatabaseHelper().getDaoFor(FavBloc.class);
        DeleteBuilder db = dao.deleteBuilder();
        Where where = db.where();
        where.eq("newsid", newsId).and().eq("itemtype", itemType);
        dao.delete(db.prepare());
    }

    public FavBloc getFavBloc(FavBlocKey key) throws SQLException {
        return getFavBloc(key.getNewsId(), key.getItemType());
    }

    /**
     * Returns the first favorite with this newsid and itemtype. An empty result makes list.get(0)
     * throw IndexOutOfBoundsException rather than return null.
     */
    public FavBloc getFavBloc(Long newsId, Integer itemType) throws SQLException {
        Dao dao = getInstance().getFavoriteDatabaseHelper().getDaoFor(FavBloc.class);
        QueryBuilder qb = dao.queryBuilder();
        Where where = qb.where();
        where.eq("newsid", newsId).and().eq("itemtype", itemType);
        List list = dao.query(qb.prepare());
        return (FavBloc) list.get(0);
    }

    /**
     * Counts matching favorite rows and reports whether there is at least one.
     */
    public boolean isFavorite(long newsId, int itemType) throws Exception {
        Dao dao = getInstance().getFavoriteDatabaseHelper().getDaoFor(FavBloc.class);
        QueryBuilder qb = dao.queryBuilder();
        qb.setCountOf(true);
        qb.where().eq("newsid", newsId).and().eq("itemtype", itemType);
        return dao.countOf(qb.prepare()) != 0;
    }

    /**
     * Same check as the int overload, with the enum's ordinal as itemtype.
     */
    public boolean isFavorite(long newsId, FavBloc.Type type) throws Exception {
        Dao dao = getInstance().getFavoriteDatabaseHelper().getDaoFor(FavBloc.class);
        QueryBuilder qb = dao.queryBuilder();
        qb.setCountOf(true);
        qb.where().eq("newsid", newsId).and().eq("itemtype", type.ordinal());
        return dao.countOf(qb.prepare()) != 0;
    }

    /**
     * Rebuilds the main page: inside one transaction it empties the MainPageNews table, creates
     * each item in list order and upserts any infographic carried by a section 11 item.
     */
    public void addMainPageNews(final List<MainPageNews> data) throws Exception {
        if (data == null) {
            return;
        }
        final int size = data.size();
        if (size == 0) {
            return;
        }

        final Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(MainPageNews.class);
        final Dao daoInf = getInstance().getInnerDatabaseHelper().getDaoFor(Infographic.class);
        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Clearing inside the transaction means a failure while inserting restores the
                // previous main page instead of leaving it empty.
                TableUtils.clearTable(getInstance().getInnerDatabaseHelper().getConnectionSource(), MainPageNews.class);
                for (int i = 0; i < size; i++) {
                    MainPageNews mainPage = data.get(i);
                    dao.create(mainPage);

                    // Инфографика на главном экране
                    if (mainPage.getSection() == 11) {
                        // The additional object is upserted only when it is an Infographic; other
                        // objects or null are skipped. The infographic table is not cleared here,
                        // so earlier infographics stay.
                        Object object = mainPage.getAdditionalObject();
                        if (object instanceof Infographic) {
                            daoInf.createOrUpdate((Infographic) object);
                        }
                    }

                }
                return null;
            }
        });
    }

    /**
     * For each item it deletes rows with the same newsid and section, then upserts the item, all
     * in one transaction, so an item appears once per section.
     */
    public void addRubricPageNews(final List<RubricPageNews> news) throws SQLException {
        if (news == null || news.isEmpty()) {
            return;
        }
        final Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(RubricPageNews.class);
        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {

            @Override
            public Void call() throws Exception {
                for (int i = 0; i < news.size(); i++) {
                    DeleteBuilder db = dao.deleteBuilder();
                    db.where().eq("newsid", news.get(i).getNewsId()).and().eq("section", news.get(i).getSection());
                    int deleted = dao.delete(db.prepare());
                    LOG.d("deleted = " + String.valueOf(deleted));
                    dao.createOrUpdate(news.get(i));
                }
                return null;
            }
        });
    }

    /**
     * Refresh mode deletes every row of the parent before writing; otherwise only the parent's
     * rows whose newsid is in the batch are deleted. Either delete runs before and outside the
     * transaction, so it stays even if an upsert later fails.
     */
    public void addRubricPageNews(final List<RubricPageNews> data, final boolean isRefresher, final long parent) throws Exception {
        LOG.d("addRubricPAgeNews_BEGIN");
        if (data == null || data.size() == 0) {
            return;
        }
        LOG.d("data size = " + data.size() + "; refresh = " + String.valueOf(isRefresher) + "; parentId = " +
                String.valueOf(parent));
        final Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(RubricPageNews.class);
        // Refresh example: parent 3 with old rows 1, 2, 9 and batch 1, 2 leaves only 1 and 2.
        if (isRefresher) {
            DeleteBuilder db = dao.deleteBuilder();
            db.where().eq("parentid", parent);
            int deleted = dao.delete(db.prepare());
            LOG.d("refresh: clear all news where parentId == " + String.valueOf(parent));
            LOG.d("deleted count = " + String.valueOf(deleted));
        } else {
            // Non-refresh example: parent 3 with old rows 1, 2, 9 and batch 1, 2 deletes 1 and 2,
            // then reinserts them, so 9 is kept.
            DeleteBuilder db = dao.deleteBuilder();
            Where where = db.where();
            where.eq("parentid", parent);

            List<Long> ids = new ArrayList<>();
            for (RubricPageNews news : data) {
                ids.add(news.getNewsId());
            }

            where.and().in("newsid", ids);
            int deleted = dao.delete(db.prepare());
            LOG.d("clear dublicates in subrubrics");
            LOG.d("deleted count = " + String.valueOf(deleted));
        }

        // Upserts the batch after the delete so no new row is removed by it.
        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for (int i = 0; i < data.size(); i++) {
                    dao.createOrUpdate(data.get(i));
                }
                return null;
            }
        });

    }

    /**
     * Opens a read-only connection from the favorites database's connection source for the table
     * that the class maps to; ORMLite expects such a connection to be handed back with
     * releaseConnection on the same source.
     */
    public DatabaseConnection getFavDBConnection(Class clazz) throws SQLException {
        return getInstance().getFavoriteDatabaseHelper().getConnectionSource().getReadOnlyConnection(
                DatabaseTableConfigUtil.fromClass(
                        getInstance().getFavoriteDatabaseHelper().getConnectionSource(),
                        clazz
                )
                        .getTableName()
        );
    }

    /**
     * FavBloc goes to the favorites database and every other class to the inner one; no class is
     * routed to the outer database here.
     */
    public DatabaseConnection getDBConnection(Class clazz) throws SQLException {
        if (clazz == FavBloc.class) {
            return getFavDBConnection(clazz);
        }

        return getInstance().getInnerDatabaseHelper().getConnectionSource().getReadOnlyConnection(
                DatabaseTableConfigUtil.fromClass(
                        getInstance().getInnerDatabaseHelper().getConnectionSource(),
                        clazz
                )
                        .getTableName()
        );
    }

    public Dao<NewsBloc, Long> getNewsBlocDao() throws SQLException {
        return getInstance().getInnerDatabaseHelper().getDaoFor(NewsBloc.class);
    }

    /**
     * Deletes all hot news; any error is printed and not rethrown.
     */
    public void clearHotNews() {
        try {
            Dao dao = getInstance().getHotNewsDao();
            DeleteBuilder db = dao.deleteBuilder();
            dao.delete(db.prepare());
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    public Dao<HotNews, Long> getHotNewsDao() throws SQLException {
        return getInstance().getInnerDatabaseHelper().getDaoFor(HotNews.class);
    }

    public Dao<NewsMain, Long> getNewsMainDao() throws SQLException {
        return getInstance().getInnerDatabaseHelper().getDaoFor(NewsMain.class);
    }

    public Dao<MainPageNews, Long> getMainPageNewsDao() throws SQLException {
        return getInstance().getInnerDatabaseHelper().getDaoFor(MainPageNews.class);
    }

    public Dao<RubricPageNews, Long> getRubricPageNewsDao() throws SQLException {
        return getInstance().getInnerDatabaseHelper().getDaoFor(RubricPageNews.class);
    }

    public Dao<GalleriesBloc, Long> getGalleriesBlocDao() throws SQLException {
        return getInstance().getInnerDatabaseHelper().getDaoFor(GalleriesBloc.class);
    }

    public Dao<FavBloc, Long> getFavBlocDao() throws SQLException {
        return getInstance().getFavoriteDatabaseHelper().getDaoFor(FavBloc.class);
    }

    public Dao<Infographic, Long> getInfogrDao() throws SQLException {
        return getInstance().getInnerDatabaseHelper().getDaoFor(Infographic.class);
    }

    public Dao<StoryBloc, Long> getStoryBlocDao() throws SQLException {
        return getInstance().getInnerDatabaseHelper().getDaoFor(StoryBloc.class);
    }

    public Dao<StoryMain, Long> getStoryMainDao() throws SQLException {
        return getInstance().getInnerDatabaseHelper().getDaoFor(StoryMain.class);
    }

    public Dao<NewsTag, Long> getNewsTagDao() throws SQLException {
        return getInstance().getInnerDatabaseHelper().getDaoFor(NewsTag.class);
    }

    public Dao<SearchNews, Long> getSearchNewsDao() throws SQLException {
        return getInstance().getInnerDatabaseHelper().getDaoFor(SearchNews.class);
    }

    public Dao<CommentsBean, Long> getCommentsDao() throws SQLException {
        return getInstance().getInnerDatabaseHelper().getDaoFor(CommentsBean.class);
    }

    public Dao<VideoBean, Long> getVideoDao() throws SQLException {
        return getInstance().getInnerDatabaseHelper().getDaoFor(VideoBean.class);
    }

    /**
     * Upserts the search results in one inner-database transaction after the null and empty
     * checks.
     */
    public void addSearchNews(final List<SearchNews> data) throws Exception {
        if (data == null) {
            return;
        }
        final int size = data.size();
        if (size == 0) {
            return;
        }
        final Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(SearchNews.class);
        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for (int i = 0; i < size; i++) {
                    dao.createOrUpdate(data.get(i));
                }
                return null;
            }
        });

    }

    /**
     * Deletes the rubric page rows of one rubric and returns how many were removed.
     */
    public int clearRubricPageNews(long rubricId) throws SQLException {
        Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(RubricPageNews.class);
        DeleteBuilder db = dao.deleteBuilder();
        db.where().eq("rubricid", rubricId);
        return dao.delete(db.prepare());
    }

    /**
     * For each article it deletes the row with the same id and then creates the new one, all in
     * one outer-database transaction. There is no null check, so a null vector fails inside the
     * transaction.
     */
    public void addArticles(final Vector<ArticleBean> articles) throws Exception {
        final Dao dao = getInstance().getOuterDatabaseHelper().getDaoFor(ArticleBean.class);
        TransactionManager.callInTransaction(getInstance().getOuterDatabaseHelper().getConnectionSource(), new Callable<Void>() {
                    @Override
                    public Void call() throws SQLException {
                        for (ArticleBean article : articles) {
                            // Delete then create replaces the whole row; a missing id simply
                            // deletes nothing.
                            dao.deleteById(article.getId());
                            dao.create(article);
                        }
                        return null;
                    }
                }
        );
    }

    /**
     * Single-article form of addArticles: delete by id and recreate in one transaction.
     */
    public void addArticle(final ArticleBean article) throws SQLException {
        final Dao dao = getInstance().getOuterDatabaseHelper().getDaoFor(ArticleBean.class);
        TransactionManager.callInTransaction(getInstance().getOuterDatabaseHelper().getConnectionSource(), new Callable<Void>() {
                    @Override
                    public Void call() throws SQLException {
                        dao.deleteById(article.getId());
                        dao.create(article);
                        return null;
                    }
                }
        );
    }

    /**
     * Updates only the commentsCount column of the stored article with the bean's id; other
     * columns keep their stored values, and no row is written when the id is absent.
     */
    public void updateCountCommentsInArticle(final ArticleBean bean) throws SQLException {
        Dao dao = getInstance().getOuterDatabaseHelper().getDaoFor(ArticleBean.class);
        UpdateBuilder ub = dao.updateBuilder();
        ub.updateColumnValue("commentsCount", bean.getCountComments())
                .where()
                .idEq(bean.getId());
        dao.update(ub.prepare());
    }

    /** The stored article parsed from its JSON text; null when none is stored. */
    public ArticleBean getArticle(long id) throws Exception {
        Dao<ArticleBean, Long> dao = getInstance().getOuterDatabaseHelper().getDaoFor(ArticleBean.class);
        ArticleBean article = dao.queryForId(id);
        // Both a missing row and a row with empty content return null, so callers cannot tell them
        // apart.
        if (article == null || TextUtils.isEmpty(article.content)) {
            return null;
        }
        // The stored row is not returned; a new bean parsed from its JSON is.
        return JSONParserBase.getInstance().parseArticle(new JSONObject(article.content));
    }

    /**
     * Reads the stored article's JSON. When its text field is missing or empty, the JSON is handed
     * to fillArticle together with news and null is returned; otherwise the JSON is parsed into
     * the stored bean, which is returned.
     */
    public ArticleBean getArticle(long id, RubricPageNews news) throws Exception {
        Dao dao = getInstance().getOuterDatabaseHelper().getDaoFor(ArticleBean.class);
        ArticleBean article = (ArticleBean) dao.queryForId(id);
        if (article == null || TextUtils.isEmpty(article.content)) {
            return null;
        }
        JSONObject bean = new JSONObject(article.content);
        // The second has check is covered by the first, so the test amounts to no text key or an
        // empty text value.
        if (!bean.has("text") || (bean.has("text")
                && TextUtils.isEmpty(bean.getString("text")))) {
            ContentParser.getInstance().fillArticle(bean, news);
            return null;
        }
        // Here the stored bean itself is filled and returned, unlike the one-argument getArticle,
        // which returns a new bean.
        ContentParser.getInstance().parseArticle(bean, article);
        return article;
    }

    /**
     * Deletes the stored photos of one gallery; errors are printed and not rethrown.
     */
    public void deleteGalleryPhotos(long galleryId) {
        try {
            Dao dao = getInstance().getOuterDatabaseHelper().getDaoFor(GalleryPhotoBean.class);
            DeleteBuilder db = dao.deleteBuilder();
            db.where().eq("galleryid", galleryId);
            dao.delete(db.prepare());
        } catch (Throwable tr) {
            tr.printStackTrace();
        }

    }

    /**
     * Upserts the photos in one outer-database transaction after the null and empty checks; a
     * SQLException is caught here and the method returns normally.
     */
    public void addGalleryPhotos(final List<GalleryPhotoBean> data) {
        if (data == null) {
            return;
        }
        final int size = data.size();
        if (size == 0) {
            return;
        }
        try {
            final Dao dao = getInstance().getOuterDatabaseHelper().getDaoFor(GalleryPhotoBean.class);
            TransactionManager.callInTransaction(getInstance().getOuterDatabaseHelper().getConnectionSource(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (int i = 0; i < size; i++) {
                        dao.createOrUpdate(data.get(i));
                    }
                    return null;
                }
            });
        } catch (SQLException e) {
        }
    }

    /**
     * Returns the first gallery bloc with this newsid; an empty result makes get(0) throw, which
     * is caught, so null means either not found or failed.
     */
    public GalleriesBloc getGalleryBloc(long newsId) {
        GalleriesBloc result = null;
        try {
            Dao<GalleriesBloc, Long> dao = getGalleriesBlocDao();
            List<GalleriesBloc> list = dao.query(dao.queryBuilder().where().eq("newsid", newsId).prepare());
            result = list.get(0);
        } catch (Throwable e) {

        }
        return result;
    }

    /**
     * Updates photocount on every gallery bloc with this newsid; none matching updates nothing.
     */
    public void setGalleryPhotoCount(long newsId, int photosCount) {
        try {
            Dao<GalleriesBloc, Long> dao = getGalleriesBlocDao();
            UpdateBuilder<GalleriesBloc, Long> ub = dao.updateBuilder();
            ub.updateColumnValue("photocount", photosCount)
                    .where()
                    .eq("newsid", newsId);
            dao.update(ub.prepare());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Returns the photos of one gallery; on a SQLException the empty list created above is
     * returned.
     */
    public List<GalleryPhotoBean> getGalleryPhotos(long galleryId) {
        List<GalleryPhotoBean> list = new ArrayList<>();
        try {
            Dao dao = getInstance().getOuterDatabaseHelper().getDaoFor(GalleryPhotoBean.class);
            QueryBuilder qb = dao.queryBuilder();
            qb.where().eq("galleryid", galleryId);
            list = dao.query(qb.prepare());
        } catch (SQLException e) {

        }
        return list;
    }

    /**
     * Tags every comment with the first comment's id as group, sorts the list newest first in
     * place, then upserts it in that order in one transaction. Comments 7 and 8 both get group 7.
     */
    public void addComments(final List<CommentsBean> data) throws Exception {
        if (UtilsBase.isCollectionEmpty(data)) {
            return;
        }
        // The group is taken before sorting, so it comes from the first comment as passed in, not
        // the newest one.
        long group = data.get(0).getCommentId();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setGroup(group);
        }

        // Сортировка
        Collections.sort(data, COMMENTS_DATA_COMPARATOR);

        // The caller's list is now reordered, because Collections.sort works in place.
        final Dao dao = getCommentsDao();
        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for (int i = 0; i < data.size(); i++) {
                    dao.createOrUpdate(data.get(i));
                }
                return null;
            }
        });
    }

    /**
     * Returns the number of stored articles, or 0 when the count fails.
     */
    public long getArticlesCount() {
        try {
            Dao dao = getInstance().getOuterDatabaseHelper().getDaoFor(ArticleBean.class);
            return dao.countOf();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Deletes only comments with is_owner false, so the user's own comments stay.
     */
    public void clearComments() throws Exception {
        DeleteBuilder<CommentsBean, Long> commentsBuilder = getCommentsDao().deleteBuilder();
        commentsBuilder.where().eq("is_owner", false);
        getCommentsDao().delete(commentsBuilder.prepare());
    }

    /** The stored rubrics are dropped (a new city has its own); they are fetched again on the next start. */
    public void clearRubrics() {
        getSupportDatabase().clearRubrics();
    }

    /**
     * Empties eight inner-database tables in one transaction, then the widget news table in a
     * second transaction on the widget database. If the first transaction fails, its exception
     * propagates and the widget table is left as it was.
     */
    public void clearNews() throws Exception {
        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                TableUtils.clearTable(getInstance().getInnerDatabaseHelper().getConnectionSource(), MainPageNews.class);
                TableUtils.clearTable(getInstance().getInnerDatabaseHelper().getConnectionSource(), RubricPageNews.class);
                TableUtils.clearTable(getInstance().getInnerDatabaseHelper().getConnectionSource(), NewsMain.class);
                TableUtils.clearTable(getInstance().getInnerDatabaseHelper().getConnectionSource(), HotNews.class);
                TableUtils.clearTable(getInstance().getInnerDatabaseHelper().getConnectionSource(), NewsBloc.class);
                TableUtils.clearTable(getInstance().getInnerDatabaseHelper().getConnectionSource(), VideoBean.class);
                TableUtils.clearTable(getInstance().getInnerDatabaseHelper().getConnectionSource(), MyRegionNewsBloc.class);
                TableUtils.clearTable(getInstance().getInnerDatabaseHelper().getConnectionSource(), MyFeedNewsBloc.class);
                return null;
            }
        });

        // A separate transaction is needed because the widget table lives on a different
        // connection source.
        TransactionManager.callInTransaction(WidgetDatabaseManager.getInstance().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                TableUtils.clearTable(WidgetDatabaseManager.getInstance().getConnectionSource(), WidgetDatabaseManager.WidgetNews.class);
                return null;
            }
        });

    }

    public void clearNotificationNews() throws SQLException {
    }

    /**
     * Deletes news blocs whose storedate is at or before now minus DBBase.DELETE_CACHE_TIME_MS; le
     * is inclusive, so a row exactly that old is removed too.
     */
    public void deleteNewsBloc() throws SQLException {
        Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(NewsBloc.class);
        DeleteBuilder db = dao.deleteBuilder();
        db.where().le("storedate", System.currentTimeMillis() - DBBase.DELETE_CACHE_TIME_MS);
        dao.delete(db.prepare());
    }

    /**
     * Same age rule as deleteNewsBloc, on the feed table.
     */
    public void deleteMyFeedNewsBloc() throws SQLException {
        Dao<MyFeedNewsBloc, Long> dao = getMyFeedDao();
        DeleteBuilder db = dao.deleteBuilder();
        db.where().le("storedate", System.currentTimeMillis() - DBBase.DELETE_CACHE_TIME_MS);
        dao.delete(db.prepare());
    }

    /**
     * Same age rule on NewsMain rows.
     */
    public void deleteNewsMain() throws SQLException {
        Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(NewsMain.class);
        DeleteBuilder db = dao.deleteBuilder();
        db.where().le("storedate", System.currentTimeMillis() - DBBase.DELETE_CACHE_TIME_MS);
        dao.delete(db.prepare());
    }

    /**
     * Clears the main page all at once: it reads one row and, if that row is at least the cache
     * time old, empties the whole table, otherwise keeps every row. An empty table is left alone.
     */
    public void deleteMainPageNews() throws SQLException {
        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(MainPageNews.class);
                // queryForFirst on an unordered query returns whichever row the database yields
                // first; the whole table was created in one addMainPageNews batch.
                MainPageNews mainpage = (MainPageNews) dao.queryForFirst(dao.queryBuilder().prepare());
                if (mainpage != null && mainpage.getStoreDate() <= System.currentTimeMillis() - DBBase.DELETE_CACHE_TIME_MS) {
                    TableUtils.clearTable(getInstance().getInnerDatabaseHelper().getConnectionSource(), MainPageNews.class);
                }
                return null;
            }
        });
    }

    /**
     * Same all-or-nothing rule as deleteMainPageNews, applied to the rubric page table.
     */
    public void deleteRubricPageNews() throws SQLException {
        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(RubricPageNews.class);
                RubricPageNews mainpage = (RubricPageNews) dao.queryForFirst(dao.queryBuilder().prepare());
                if (mainpage != null && mainpage.getStoreDate() <= System.currentTimeMillis() - DBBase.DELETE_CACHE_TIME_MS) {
                    TableUtils.clearTable(getInstance().getInnerDatabaseHelper().getConnectionSource(), RubricPageNews.class);
                }
                return null;
            }
        });
    }

    /**
     * Deletes gallery blocs at least the cache time old by storedate.
     */
    public void deleteGalleriesBloc() throws SQLException {
        Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(GalleriesBloc.class);
        DeleteBuilder db = dao.deleteBuilder();
        db.where().le("storedate", System.currentTimeMillis() - DBBase.DELETE_CACHE_TIME_MS);
        dao.delete(db.prepare());
    }

    /**
     * Deletes infographics at least the cache time old by storedate.
     */
    public void deleteInfographics() throws SQLException {
        Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(Infographic.class);
        DeleteBuilder db = dao.deleteBuilder();
        db.where().le("storedate", System.currentTimeMillis() - DBBase.DELETE_CACHE_TIME_MS);
        dao.delete(db.prepare());
    }

    /**
     * Deletes story blocs at least the cache time old by storedate.
     */
    public void deleteStoryBloc() throws SQLException {
        Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(StoryBloc.class);
        DeleteBuilder db = dao.deleteBuilder();
        db.where().le("storedate", System.currentTimeMillis() - DBBase.DELETE_CACHE_TIME_MS);
        dao.delete(db.prepare());
    }

    /**
     * Deletes story link rows at least the cache time old by storedate.
     */
    public void deleteStoryMain() throws SQLException {
        Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(StoryMain.class);
        DeleteBuilder db = dao.deleteBuilder();
        db.where().le("storedate", System.currentTimeMillis() - DBBase.DELETE_CACHE_TIME_MS);
        dao.delete(db.prepare());
    }

    /**
     * Deletes news tags at least the cache time old by storedate.
     */
    public void deleteNewsTag() throws SQLException {
        Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(NewsTag.class);
        DeleteBuilder db = dao.deleteBuilder();
        db.where().le("storedate", System.currentTimeMillis() - DBBase.DELETE_CACHE_TIME_MS);
        dao.delete(db.prepare());
    }

    /**
     * Deletes every search result regardless of age; the builder has no where clause.
     */
    public void deleteSearchNews() throws SQLException {
        Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(SearchNews.class);
        DeleteBuilder db = dao.deleteBuilder();
        dao.delete(db.prepare());
    }

    /**
     * Deletes gallery photos from the outer database at least the cache time old by storedate.
     */
    public void deleteGalleries() throws SQLException {
        Dao dao = getInstance().getOuterDatabaseHelper().getDaoFor(GalleryPhotoBean.class);
        DeleteBuilder db = dao.deleteBuilder();
        db.where().le("storedate", System.currentTimeMillis() - DBBase.DELETE_CACHE_TIME_MS);
        dao.delete(db.prepare());
    }

    /**
     * Videos are aged by pubdate, not storedate, so an old video stored recently is still removed.
     */
    public void deleteVideos() throws SQLException {
        Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(VideoBean.class);
        DeleteBuilder db = dao.deleteBuilder();
        db.where().le("pubdate", System.currentTimeMillis() - DBBase.DELETE_CACHE_TIME_MS);
        dao.delete(db.prepare());
    }

    /**
     * Deletes articles whose date is at least the cache time old, except those whose id is the
     * newsid of a favorite of type NEWS; favorites are read from the favorites database first
     * because the two tables are in different databases.
     */
    public void deleteArticles() throws SQLException {
        Dao favDao = getInstance().getFavoriteDatabaseHelper().getDaoFor(FavBloc.class);
        QueryBuilder qbFav = favDao.queryBuilder();
        // Only newsid is selected, enough to build the exclusion list.
        qbFav.selectColumns("newsid").where().eq("itemtype", FavBloc.Type.NEWS.ordinal());
        List fav = favDao.query(qbFav.prepare());
        List<Long> ids = new ArrayList<>(fav.size());
        for (int i = 0; i < fav.size(); i++) {
            ids.add(((FavBloc) fav.get(i)).getNewsId());
        }

        Dao dao = getInstance().getOuterDatabaseHelper().getDaoFor(ArticleBean.class);
        DeleteBuilder db = dao.deleteBuilder();
        db.where().le("date", System.currentTimeMillis() - DBBase.DELETE_CACHE_TIME_MS).and().notIn("_id", ids);
        dao.delete(db.prepare());
    }

    /**
     * Deletes region news rows that are not main ones and returns how many went; -1 means the
     * delete threw and nothing was counted.
     */
    public int deleteMyRegionLatest() {
        int delCount = -1;
        try {
            Dao dao = getInnerDatabaseHelper().getDaoFor(MyRegionNewsBloc.class);
            DeleteBuilder db = dao.deleteBuilder();
            db.where().eq("ismain", false);
            delCount = dao.delete(db.prepare());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return delCount;
    }

    /**
     * Replaces all ETags: the delete-all runs on its own before the transaction, so if an upsert
     * then fails the table stays without the old rows.
     */
    public void setEtags(final List<ETagBean> beans) throws Exception {
        final Dao<ETagBean, Long> dao = getInstance().getInnerDatabaseHelper().getDaoFor(ETagBean.class);
        dao.deleteBuilder().delete();
        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for (ETagBean bean : beans) {
                    dao.createOrUpdate(bean);
                }
                return null;
            }
        });
    }

    /** The stored rubric list (the start screen's list when it cannot be fetched). */
    public ArrayList<ru.pelraro.contentapps.engine.beans.RubricBase> getRubric() throws SQLException {
        return new ArrayList<>(getInnerDatabaseHelper().getDaoFor(ru.pelraro.contentapps.engine.beans.RubricBase.class).queryForAll());
    }

    /** Replaces the stored rubric list with the given one. */
    public void addRubric(final ArrayList<ru.pelraro.contentapps.engine.beans.RubricBase> data) throws Exception {
        // Both the delete-all and the inserts run in one transaction, so a failing insert rolls
        // back to the previous rubric list.
        final Dao<ru.pelraro.contentapps.engine.beans.RubricBase, Long> dao =
                getInnerDatabaseHelper().getDaoFor(ru.pelraro.contentapps.engine.beans.RubricBase.class);
        TransactionManager.callInTransaction(getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                dao.delete(dao.deleteBuilder().prepare());
                for (ru.pelraro.contentapps.engine.beans.RubricBase rubric : data) {
                    dao.createOrUpdate(rubric);
                }
                return null;
            }
        });
    }

    /** A generated rubric (e.g. the video rubric, -6) as stored, null when none is. */
    public ru.pelraro.contentapps.engine.beans.GeneratedRubric getGeneratedRubricById(long id) throws SQLException {
        return getInnerDatabaseHelper().getDaoFor(ru.pelraro.contentapps.engine.beans.GeneratedRubric.class).queryForId(id);
    }

    /**
     * Inserts the generated rubric, or updates the row with its id if it exists.
     */
    public void addGeneratedRubric(ru.pelraro.contentapps.engine.beans.GeneratedRubric rubric) throws SQLException {
        getInnerDatabaseHelper().getDaoFor(ru.pelraro.contentapps.engine.beans.GeneratedRubric.class).createOrUpdate(rubric);
    }

    /**
     * Removes any stored ETag with the same url, then upserts the new one in a transaction, so
     * each url keeps one row.
     */
    public void addEtag(final ETagBean bean) throws Exception {
        final Dao<ETagBean, Long> dao = getInstance().getInnerDatabaseHelper().getDaoFor(ETagBean.class);
        DeleteBuilder<ETagBean, Long> db = dao.deleteBuilder();
        // prepare is called only for its side effect; db.delete() on the next line runs the where
        // clause set here.
        db.where().eq("url", bean.getUrl()).prepare();
        db.delete();
        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                dao.createOrUpdate(bean);
                return null;
            }
        });
    }

    @Deprecated
    public void clearEtags() throws SQLException {
        getSupportDatabase().clearEtags();
    }

    /**
     * Upserts the region news in one transaction; there is no null check, so a null list fails
     * inside it.
     */
    public void addMyRegionNewsBlock(final List<MyRegionNewsBloc> data) throws Exception {
        final Dao dao = getInnerDatabaseHelper().getDaoFor(MyRegionNewsBloc.class);
        TransactionManager.callInTransaction(getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for (int size = data.size(), i = 0; i < size; i++) {
                    dao.createOrUpdate(data.get(i));
                }
                return null;
            }
        });
    }

    /**
     * Deletes all region news rows.
     */
    public void clearRegionNews() throws SQLException {
        Dao dao = getInnerDatabaseHelper().getDaoFor(MyRegionNewsBloc.class);
        DeleteBuilder db = dao.deleteBuilder();
        dao.delete(db.prepare());
    }

    /**
     * Deletes only region rows whose ismain equals the argument.
     */
    public void clearRegionNews(boolean isMain) throws SQLException {
        Dao dao = getInnerDatabaseHelper().getDaoFor(MyRegionNewsBloc.class);
        DeleteBuilder db = dao.deleteBuilder();
        db.where().eq("ismain", isMain);
        db.delete();
    }

    /**
     * Deletes NewsMain rows that belong to this id either as rubric or as parent.
     */
    public void deleteNewsMain(long id) throws SQLException {
        Dao dao = getInnerDatabaseHelper().getDaoFor(NewsMain.class);
        DeleteBuilder db = dao.deleteBuilder();
        db.where().eq("rubricid", id).or().eq("parentid", id);
        db.delete();
    }

    /**
     * Each favorite goes through addFavBloc, which runs its own transaction, so a failure midway
     * leaves earlier ones stored; null entries are skipped by addFavBloc.
     */
    public void addFavorites(List<FavBloc> favBlocs) throws Throwable {
        if (favBlocs != null) {
            for (FavBloc favBloc : favBlocs) {
                addFavBloc(favBloc);
            }
        }
    }

    /**
     * Upserts the localities into the outer database in one transaction after the null and empty
     * checks.
     */
    public void addLocality(final List<Locality> data) throws Exception {
        if (data == null) {
            return;
        }
        final int size = data.size();
        if (size == 0) {
            return;
        }

        final Dao dao = getOuterDatabaseHelper().getDaoFor(Locality.class);
        TransactionManager.callInTransaction(getOuterDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for (int i = 0; i < size; i++) {
                    dao.createOrUpdate(data.get(i));
                }
                return null;
            }
        });
    }

    /**
     * Returns the localities whose parentid equals id, from the outer database.
     */
    public List<Locality> getLocality(Long id) throws Exception {
        Dao dao = getOuterDatabaseHelper().getDaoFor(Locality.class);
        return dao.queryForEq("parentid", id);
    }

    /**
     * Empties the JamUp table and writes the new row in one transaction; a null argument leaves
     * the table empty.
     */
    @Deprecated
    public void addJamUp(final JamUp data) throws Exception {
        final Dao dao = getInnerDatabaseHelper().getDaoFor(JamUp.class);
        TransactionManager.callInTransaction(getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                TableUtils.clearTable(getInnerDatabaseHelper().getConnectionSource(), JamUp.class);
                if (data != null) {
                    dao.create(data);
                }
                return null;
            }
        });
    }

    /**
     * Reads the row with id 0, or null when the table is empty.
     */
    @Deprecated
    public JamUp getJamUp() throws SQLException {
        Dao dao = getInnerDatabaseHelper().getDaoFor(JamUp.class);
        return (JamUp) dao.queryForId(0L);
    }

    /**
     * Replaces all currency news: clears the table and creates each item in one transaction, so a
     * failure restores the previous rows.
     */
    public void addCurrencyNews(final List<CurrencyNews> data) throws Exception {
        if (data == null) {
            return;
        }
        final int size = data.size();
        if (size == 0) {
            return;
        }
        final Dao dao = getInnerDatabaseHelper().getDaoFor(CurrencyNews.class);
        TransactionManager.callInTransaction(getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                TableUtils.clearTable(getInnerDatabaseHelper().getConnectionSource(), CurrencyNews.class);
                for (int i = 0; i < size; i++) {
                    dao.create(data.get(i));
                }
                return null;
            }
        });
    }

    /**
     * Upserts hot news in one transaction; there is no null or empty check.
     */
    public void addHotNews(final ArrayList<HotNews> data) throws Exception {
        final Dao dao = getInnerDatabaseHelper().getDaoFor(HotNews.class);
        TransactionManager.callInTransaction(getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for (int size = data.size(), i = 0; i < size; i++) {
                    dao.createOrUpdate(data.get(i));
                }
                return null;
            }
        });
    }

    /**
     * Returns all currency news sorted by pubdate, newest first.
     */
    public List<CurrencyNews> getCurrencyNews() throws SQLException {
        Dao dao = getInnerDatabaseHelper().getDaoFor(CurrencyNews.class);
        QueryBuilder qb = dao.queryBuilder();
        qb.orderBy("pubdate", false);
        return dao.query(qb.prepare());
    }

    public RubricParcelable getRubricById(long id) {
        return getSupportDatabase().getRubricById(id);
    }

    /**
     * Deletes region news at least the cache time old by storedate.
     */
    public void deleteMyRegion() throws SQLException {
        Dao dao = getInnerDatabaseHelper().getDaoFor(MyRegionNewsBloc.class);
        DeleteBuilder db = dao.deleteBuilder();
        db.where().le("storedate", System.currentTimeMillis() - DBBase.DELETE_CACHE_TIME_MS);
        dao.delete(db.prepare());
    }

    /**
     * Deletes JamUp rows at least the cache time old by storedate.
     */
    public void deleteJamUp() throws SQLException {
        Dao dao = getInnerDatabaseHelper().getDaoFor(JamUp.class);
        DeleteBuilder db = dao.deleteBuilder();
        db.where().le("storedate", System.currentTimeMillis() - DBBase.DELETE_CACHE_TIME_MS);
        dao.delete(db.prepare());
    }

    /** Empties the informer tables (traffic, weather, currency and currency news). */
    public void clearInformer() throws SQLException {
        // The task's call runs directly on the caller's thread, not on an executor.
        new ClearCurrencyAndWeatherTablesTask(this).call();
    }

    /** Weather rows stored longer ago than the cache time, as deleteJamUp. */
    public void deleteWeather() throws SQLException {
        Dao dao = getInnerDatabaseHelper().getDaoFor(Weather.class);
        DeleteBuilder db = dao.deleteBuilder();
        db.where().le("storedate", System.currentTimeMillis() - DBBase.DELETE_CACHE_TIME_MS);
        dao.delete(db.prepare());
    }

    /** The stored currency rates, as the informer settings list them. */
    public List<Currency> getCurrency() throws SQLException {
        Dao<Currency, Long> dao = getInnerDatabaseHelper().getDaoFor(Currency.class);
        return dao.queryForAll();
    }

    /** Currency rows stored longer ago than the cache time, as deleteJamUp. */
    public void deleteCurrency() throws SQLException {
        Dao dao = getInnerDatabaseHelper().getDaoFor(Currency.class);
        DeleteBuilder db = dao.deleteBuilder();
        db.where().le("storedate", System.currentTimeMillis() - DBBase.DELETE_CACHE_TIME_MS);
        dao.delete(db.prepare());
    }

    /**
     * Deletes currency news at least the cache time old by storedate.
     */
    public void deleteCurrencyNews() throws SQLException {
        Dao dao = getInnerDatabaseHelper().getDaoFor(CurrencyNews.class);
        DeleteBuilder db = dao.deleteBuilder();
        db.where().le("storedate", System.currentTimeMillis() - DBBase.DELETE_CACHE_TIME_MS);
        dao.delete(db.prepare());
    }

    /**
     * Deletes localities from the outer database at least the cache time old by storedate.
     */
    public void deleteLocality() throws SQLException {
        Dao dao = getOuterDatabaseHelper().getDaoFor(Locality.class);
        DeleteBuilder db = dao.deleteBuilder();
        db.where().le("storedate", System.currentTimeMillis() - DBBase.DELETE_CACHE_TIME_MS);
        dao.delete(db.prepare());
    }

    public Dao<HotNews, Long> getDaoHotNews() throws SQLException {
        return getInnerDatabaseHelper().getDaoFor(HotNews.class);
    }

    /**
     * Deletes hot news at least the cache time old by storedate.
     */
    public void deleteHotNews() throws SQLException {
        Dao dao = getInnerDatabaseHelper().getDaoFor(HotNews.class);
        DeleteBuilder db = dao.deleteBuilder();
        db.where().le("storedate", System.currentTimeMillis() - DBBase.DELETE_CACHE_TIME_MS);
        dao.delete(db.prepare());
    }

    /**
     * Returns the stored articles whose _id is in ids; ids with no stored article are simply
     * absent from the result.
     */
    public List<ArticleBean> checkArticlesForRelatedNews(final List<Long> ids) throws SQLException {
        Dao dao = getOuterDatabaseHelper().getDaoFor(ArticleBean.class);
        QueryBuilder qb = dao.queryBuilder();
        Where qw = qb.where();
        qw.in("_id", ids);
        return dao.query(qb.prepare());
    }


    /**
     * Returns the bloc with this _id, or null when none matches or the query throws.
     */
    public NewsBloc getNewsBloc(long id) {
        NewsBloc result = null;
        try {
            Dao<NewsBloc, Long> dao = getNewsBlocDao();
            List<NewsBloc> list = dao.query(dao.queryBuilder().where().eq("_id", id).prepare());
            if (!list.isEmpty()) {
                result = list.get(0);
            }
        } catch (SQLException e) {
            //do nothing
        }
        return result;
    }


    /**
     * Deletes the comments whose comments_id is in ids and logs the count.
     */
    public void deleteComments(List<Long> ids) throws SQLException {
        DeleteBuilder<CommentsBean, Long> commentsDel = getInstance().getCommentsDao().deleteBuilder();
        commentsDel.where().in("comments_id", ids);
        int count = commentsDel.delete();
        LOG.d("deleted comments = " + String.valueOf(count));
    }

    /**
     * Deletes every article from the outer database.
     */
    public void clearArticles() throws SQLException {
        Dao<ArticleBean, Long> dao = getOuterDatabaseHelper().getDaoFor(ArticleBean.class);
        DeleteBuilder<ArticleBean, Long> delArticles = dao.deleteBuilder();
        dao.delete(delArticles.prepare());
    }

    /**
     * Deletes every rubric page row, whatever its rubric.
     */
    public void clearRubricPageNews() throws SQLException {
        Dao<RubricPageNews, Long> dao = getInnerDatabaseHelper().getDaoFor(RubricPageNews.class);
        DeleteBuilder<RubricPageNews, Long> delete = dao.deleteBuilder();
        dao.delete(delete.prepare());
    }

    /**
     * Reports whether a subscription with the same content_id and content_type is already stored.
     */
    public boolean containsPushBean(PushBean pushBean) throws SQLException {
        final Dao<PushBean, Long> dao = getInstance().getInnerDatabaseHelper().getDao(PushBean.class);
        QueryBuilder<PushBean, Long> query = dao.queryBuilder();
        query.setCountOf(true)
                .where()
                .eq("content_id", pushBean.getContentId())
                .and()
                .eq("content_type", pushBean.getContentType());
        Long countOf = dao.countOf(query.prepare());
        return countOf > 0;
    }

    /**
     * Deletes each subscription matching a bean's content type and id, all in one transaction.
     */
    public void deleteSubscriptions(final List<PushBean> beans) throws Exception {
        final Dao<PushBean, Long> dao = getInstance().getInnerDatabaseHelper().getDao(PushBean.class);
        final DeleteBuilder<PushBean, Long> db = dao.deleteBuilder();
        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for (int i = 0; i < beans.size(); i++) {
                    // The builder is shared across iterations, so reset drops the previous bean's
                    // where clause; without it the conditions would pile up and later deletes
                    // would match nothing.
                    db.reset();
                    db.where().eq("content_type", beans.get(i).getContentType()).and().eq("content_id", beans.get(i).getContentId());
                    dao.delete(db.prepare());
                }
                return null;
            }
        });
    }

    /**
     * Deletes every story row.
     */
    public void deleteStoryBlockRowNews() throws SQLException {
        Dao<StoryBlocksRowNews, Long> dao = getInnerDatabaseHelper().getDaoFor(StoryBlocksRowNews.class);
        DeleteBuilder<StoryBlocksRowNews, Long> deleteBlockRowNews = dao.deleteBuilder();
        dao.delete(deleteBlockRowNews.prepare());
    }

    public Dao<MyRegionNewsBloc, Long> getMyRegionDao() throws SQLException {
        return getInnerDatabaseHelper().getDaoFor(MyRegionNewsBloc.class);
    }

    public Dao<StoryBlocksRowNews, Long> getStoryBlockRowNewsDao() throws SQLException {
        return getInstance().getInnerDatabaseHelper().getDao(StoryBlocksRowNews.class);
    }

    /**
     * Upserts a single gallery bloc in a transaction; its group is not set here, unlike
     * addGalleriesBloc.
     */
    public void addGalleryBlock(final GalleriesBloc galleryBloc) throws Exception {
        final Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(GalleriesBloc.class);
        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                dao.createOrUpdate(galleryBloc);
                return null;
            }
        });

    }

    /**
     * Upserts the tag news in one transaction; there is no null check.
     */
    public void addTagNews(final ArrayList<NewsTag> data) throws Exception {
        final Dao dao = getInnerDatabaseHelper().getDaoFor(NewsTag.class);
        TransactionManager.callInTransaction(getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for (int size = data.size(), i = 0; i < size; i++) {
                    dao.createOrUpdate(data.get(i));
                }
                return null;
            }
        });
    }

    /**
     * Returns the first ETag stored for the url, or null when none exists or the query throws.
     */
    public ETagBean getEtag(String url) {
        ETagBean eTagBean = null;
        try {
            Dao<ETagBean, Long> dao = getInnerDatabaseHelper().getDaoFor(ETagBean.class);
            QueryBuilder<ETagBean, Long> query = dao.queryBuilder();
            query.where().eq("url", url);
            eTagBean = query.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return eTagBean;
    }

    /**
     * A null url returns before any query is built.
     */
    public void deleteEtag(String url) {
        if (url == null) {
            return;
        }
        try {
            Dao<ETagBean, Long> dao = getInnerDatabaseHelper().getDaoFor(ETagBean.class);
            DeleteBuilder<ETagBean, Long> deleteB = dao.deleteBuilder();
            deleteB.where().eq("url", url);
            dao.delete(deleteB.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes ETags whose date is at least the cache time old.
     */
    public void deleteEtags() {
        try {
            Dao<ETagBean, Long> dao = getInnerDatabaseHelper().getDaoFor(ETagBean.class);
            DeleteBuilder<ETagBean, Long> deleteB = dao.deleteBuilder();
            deleteB.where().le("date", System.currentTimeMillis() - DBBase.DELETE_CACHE_TIME_MS);
            dao.delete(deleteB.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public Dao<ETagBean, Long> getETagDao() throws SQLException {
        return getInstance().getInnerDatabaseHelper().getDaoFor(ETagBean.class);
    }

    /**
     * Empties the feed table in a transaction; errors are printed, not rethrown.
     */
    public void clearMyFeedNews() {
        try {
            TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    TableUtils.clearTable(getInstance().getInnerDatabaseHelper().getConnectionSource(), MyFeedNewsBloc.class);
                    return null;
                }
            });
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored video for newsId after parsing its raw JSON into it, or null when none is
     * stored or the query fails.
     */
    public ArticleVideoBean getArticleVideo(long newsId) {
        ArticleVideoBean result = null;
        try {
            Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(ArticleVideoBean.class);
            List list = dao.query(dao.queryBuilder().where().eq("newsid", newsId).prepare());
            if (list != null && !list.isEmpty()) {
                // result is set before parsing, so if the JSON is invalid the catch keeps the
                // stored bean and it is returned unparsed.
                result = (ArticleVideoBean) list.get(0);
                JSONObject bean = new JSONObject(result.getRawContent());
                result = ContentParser.getInstance().parseArticleVideo(bean, result);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Upserts one article video in a transaction; a null bean returns early.
     */
    public void addArticleVideo(final ArticleVideoBean bean) throws SQLException {
        if (bean == null) {
            return;
        }
        final Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(ArticleVideoBean.class);
        dao.queryBuilder();
        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                dao.createOrUpdate(bean);
                return null;
            }
        });
    }

    /**
     * Returns the main page row for newsId, or null when none matches.
     */
    public MainPageNews getMainPageNews(long newsId) throws SQLException {
        Dao dao = getInstance().getInnerDatabaseHelper().getDao(MainPageNews.class);
        List list = dao.query(dao.queryBuilder().where().eq("newsid", newsId).prepare());
        return list != null && !list.isEmpty() ? ((MainPageNews) list.get(0)) : null;
    }

    /**
     * Takes an object, not a class, and picks the DAO from its runtime class; a FavBloc instance
     * gets the favorites DAO and anything else the inner database's DAO.
     */
    public <T> Dao<T, Long> getDaoFor(T clazz) throws SQLException {
        if (clazz instanceof FavBloc) {
            return (Dao) getFavBlocDao();
        }
        return (Dao) getInnerDatabaseHelper().getDaoFor(clazz.getClass());
    }

    /**
     * This is the subrubric variant of addRubricPageNews. Refresh drops every row of the parent.
     * Otherwise only section 13 rows of the parent whose newsid is in the batch are removed before
     * upserting. The loop below reads each element as RubricPageNews, which compiles only because
     * RubricPageSubRubricNews is assignable to it.
     */
    public void addRubricPageSubrubricsNews(final List<RubricPageSubRubricNews> data,
                                            final boolean isRefresher, final long parent) throws SQLException {
        LOG.d("addRubricPAgeSubrubricsNews_BEGIN");
        if (data == null || data.size() == 0) {
            return;
        }
        LOG.d("data size = " + data.size() + "; refresh = " + String.valueOf(isRefresher) + "; parentId = " +
                String.valueOf(parent));
        final Dao dao = getInstance().getInnerDatabaseHelper().getDaoFor(RubricPageSubRubricNews.class);
        if (isRefresher) {
            DeleteBuilder db = dao.deleteBuilder();
            db.where().eq("parentid", parent);
            int deleted = dao.delete(db.prepare());
            LOG.d("refresh: clear all news where parentId == " + String.valueOf(parent));
            LOG.d("deleted count = " + String.valueOf(deleted));
        } else {
            DeleteBuilder db = dao.deleteBuilder();
            Where where = db.where();
            where.eq("parentid", parent).and().eq("section", 13);
            List<Long> ids = new ArrayList<>();
            for (RubricPageNews news : data) {
                ids.add(news.getNewsId());
            }
            where.and().in("newsid", ids);
            int deleted = dao.delete(db.prepare());
            LOG.d("clear dublicates in subrubrics");
            LOG.d("deleted count = " + String.valueOf(deleted));
        }

        TransactionManager.callInTransaction(getInstance().getInnerDatabaseHelper().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for (int i = 0; i < data.size(); i++) {
                    dao.createOrUpdate(data.get(i));
                }
                return null;
            }
        });

    }

    /**
     * Returns the stored response with this id, or null when there is none.
     */
    public Response getResponse(long id) throws SQLException {
        Dao dao = getInnerDatabaseHelper().getDaoFor(Response.class);
        return (Response) dao.queryForId(id);
    }

    /**
     * Creates the response row and returns the count of rows created.
     */
    public int addResponse(Response response) throws SQLException {
        Dao dao = getInnerDatabaseHelper().getDaoFor(Response.class);
        return dao.create(response);
    }

    /**
     * Deletes every search result.
     */
    public void invalidateQuery() {
        try {
            Dao<SearchNews, Long> dao = getInnerDatabaseHelper().getDaoFor(SearchNews.class);
            dao.delete(dao.deleteBuilder().prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /** The video rubrics' header rows (isdelim). */
    public List<VideoBean> getVideoRubricsHeaders() throws SQLException {
        Dao<VideoBean, Long> dao = getInnerDatabaseHelper().getDaoFor(VideoBean.class);
        return dao.query(dao.queryBuilder().where().eq("isdelim", 1).prepare());
    }

    /**
     * Keeps only the results of actualQuery and deletes rows stored for any other query.
     */
    public void invalidateQuery(String actualQuery) {
        try {
            Dao<SearchNews, Long> dao = getInnerDatabaseHelper().getDaoFor(SearchNews.class);
            DeleteBuilder<SearchNews, Long> db = dao.deleteBuilder();
            db.where().ne("query", actualQuery);
            dao.delete(db.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored rubrics without those whose visibility is Boolean.FALSE, sorted by the
     * shared comparator; a null visibility counts as visible.
     */
    @Deprecated
    public List<RubricParcelable> getVisibleParentRubrics() {
        List<RubricParcelable> result = getSupportDatabase().getRubrics();
        // Walking backwards lets remove(i) run without shifting the items still to be checked.
        for (int i = result.size() - 1; i >= 0; i--) {
            if (Boolean.FALSE.equals(result.get(i).getVisibility())) {
                result.remove(i);
            }
        }
        Collections.sort(result, Constants.RubricComparator.comparator);
        return result;
    }

    /**
     * Delegates to the support database, as getRubricById does.
     */
    public RubricParcelable getRubricsById(long rubricId) {
        return getSupportDatabase().getRubricById(rubricId);
    }

    /**
     * Passes the list straight to the support database.
     */
    public void saveParentRubrics(List<RubricParcelable> rubrics) {
        getSupportDatabase().saveRubrics(rubrics);
    }

    /**
     * Returns all stored rubrics, hidden ones included, sorted by the shared comparator.
     */
    public List<RubricParcelable> getParentRubrics() {
        List<RubricParcelable> result = getSupportDatabase().getRubrics();
        Collections.sort(result, Constants.RubricComparator.comparator);
        return result;
    }

    /**
     * Builds, from the support database's copy of the stored rubrics, one entry per rubric whose
     * id appears in ignoreRubrics, with that entry's visibility, subscription and number applied,
     * and saves only that list. Stored rubrics not named in ignoreRubrics are left out of it.
     */
    public void mergeRubrics(List<RubricParcelable> ignoreRubrics) {
        List<RubricParcelable> result = new ArrayList<>();
        List<RubricParcelable> allRubrics = getSupportDatabase().getRubricsCopy();
        for (RubricParcelable rubric : ignoreRubrics) {
            // A matched rubric is removed from allRubrics, so a second entry with the same id in
            // ignoreRubrics finds nothing and adds no duplicate; the backward walk keeps indexes
            // valid after removal.
            for (int i = allRubrics.size() - 1; i >= 0; i--) {
                if (rubric.getId().equals(allRubrics.get(i).getId())) {
                    result.add(RubricParcelable.changeSettings(allRubrics.remove(i), rubric.getVisibility(),
                            rubric.getSubscribed(), rubric.getNumber(), null));
                }
            }
        }
        // Entries follow the order of ignoreRubrics; ids with no stored rubric contribute nothing.
        getSupportDatabase().saveRubrics(result);
    }

    @Deprecated
    public Set<Long> getSubscribedRubricsIdsSet() {
        return getSupportDatabase().getSubscribedRubricsIds();
    }

    /**
     * Reads and saves go straight to the support database.
     */
    public AdHolidayParcelable getAdHoliday() {
        return getSupportDatabase().getAdHoliday();
    }

    public void saveAdHoliday(AdHolidayParcelable adHoliday) {
        getSupportDatabase().saveAdHoliday(adHoliday);
    }

    /**
     * Delegates to the support database with the given count.
     */
    public List<RubricParcelable> getWidgetRubrics(int rubricsCount) {
        return getSupportDatabase().getWidgetRubrics(rubricsCount);
    }

    public void clearAdHoliday() {
        getSupportDatabase().clearAdHoliday();
    }

    /** The stored weather rows (the side bar's action bar shows the first). */
    @SuppressWarnings("unchecked")
    public List<Weather> getWeather() throws SQLException {
        Dao dao = getInnerDatabaseHelper().getDaoFor(Weather.class);
        return (List<Weather>) dao.queryForAll();
    }
}
