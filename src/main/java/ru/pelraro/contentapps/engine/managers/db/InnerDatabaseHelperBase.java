/*
 * Owns mailnews.db, the cache database that holds the 27 entity tables listed in onCreate. Any
 * version change drops each of those tables, rebuilds favbloc through
 * FavoritesDatabaseHelper.alterFavourites so favourites keep their rows, and then recreates the
 * rest. The five-argument onUpgrade lets a caller skip that recreation. DAOs are created lazily
 * and cached per entity class behind a lock on the cache map.
 */
package ru.pelraro.contentapps.engine.managers.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

import ru.vellavio.mailnews.beans.Currency;
import ru.vellavio.mailnews.beans.CurrencyNews;
import ru.vellavio.mailnews.beans.JamUp;
import ru.vellavio.mailnews.beans.Weather;
import ru.pelraro.contentapps.engine.beans.ArticleVideoBean;
import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.pelraro.contentapps.engine.beans.ETagBean;
import ru.pelraro.contentapps.engine.beans.FavBloc;
import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.pelraro.contentapps.engine.beans.GeneratedRubric;
import ru.pelraro.contentapps.engine.beans.HotNews;
import ru.pelraro.contentapps.engine.beans.Infographic;
import ru.pelraro.contentapps.engine.beans.MainPageNews;
import ru.pelraro.contentapps.engine.beans.MyFeedNewsBloc;
import ru.pelraro.contentapps.engine.beans.MyRegionNewsBloc;
import ru.pelraro.contentapps.engine.beans.NewsBloc;
import ru.pelraro.contentapps.engine.beans.NewsMain;
import ru.pelraro.contentapps.engine.beans.NewsTag;
import ru.pelraro.contentapps.engine.beans.PushBean;
import ru.pelraro.contentapps.engine.beans.Response;
import ru.pelraro.contentapps.engine.beans.RubricBase;
import ru.pelraro.contentapps.engine.beans.RubricPageNews;
import ru.pelraro.contentapps.engine.beans.RubricPageSubRubricNews;
import ru.pelraro.contentapps.engine.beans.SearchNews;
import ru.pelraro.contentapps.engine.beans.StoryBloc;
import ru.pelraro.contentapps.engine.beans.StoryBlocksRowNews;
import ru.pelraro.contentapps.engine.beans.StoryMain;
import ru.pelraro.contentapps.engine.beans.VideoBean;

public class InnerDatabaseHelperBase extends OrmLiteSqliteOpenHelper
{
    /** Версия базы данных. */
    private static final int DATABASE_VERSION = 113;

    /**
     * Holds one DAO per entity class. The capacity of 16 is only the initial size, and the map
     * grows as more classes are requested.
     */
    private HashMap<Class<?>, Dao<?, Long>> daos;

    private Context mCtx;

    private List<FavBloc> favorites;

    /**
     * Protected, so instances come only from a subclass.
     */
    protected InnerDatabaseHelperBase(Context context)
    {
        super(context, "mailnews.db", null, DATABASE_VERSION);
        daos = new HashMap<Class<?>, Dao<?, Long>>(16);
        mCtx = context;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource cs)
    {
        try
        {
            // A failing createTable is rethrown as RuntimeException, so it propagates out of the
            // database open instead of only being logged. Tables created before the failure
            // remain.
            TableUtils.createTable(cs, Response.class);
            TableUtils.createTable(cs, JamUp.class);
            TableUtils.createTable(cs, CurrencyNews.class);
            TableUtils.createTable(cs, Weather.class);
            TableUtils.createTable(cs, Currency.class);
            TableUtils.createTable(cs, MyRegionNewsBloc.class);
            TableUtils.createTable(cs, NewsBloc.class);
            TableUtils.createTable(cs, MyFeedNewsBloc.class);
            TableUtils.createTable(cs, NewsMain.class);
            TableUtils.createTable(cs, MainPageNews.class);
            TableUtils.createTable(cs, RubricPageNews.class);
            TableUtils.createTable(cs, GalleriesBloc.class);
            TableUtils.createTable(cs, StoryBlocksRowNews.class);
            TableUtils.createTable(cs, ArticleVideoBean.class);
            TableUtils.createTable(cs, Infographic.class);
            TableUtils.createTable(cs, StoryBloc.class);
            TableUtils.createTable(cs, StoryMain.class);
            TableUtils.createTable(cs, NewsTag.class);
            TableUtils.createTable(cs, SearchNews.class);
            TableUtils.createTable(cs, CommentsBean.class);
            TableUtils.createTable(cs, VideoBean.class);
            TableUtils.createTable(cs, ETagBean.class);
            TableUtils.createTable(cs, HotNews.class);
            TableUtils.createTable(cs, PushBean.class);
            TableUtils.createTable(cs, RubricPageSubRubricNews.class);
            TableUtils.createTable(cs, RubricBase.class);
            TableUtils.createTable(cs, GeneratedRubric.class);
        }
        catch (Throwable e)
        {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource cs, int oldVersion, int newVersion)
    {
        // The public entry always recreates the tables after dropping them.
        onUpgrade(database, cs, oldVersion, newVersion, true);
    }

    /**
     * Every version change discards all cached rows of these tables, and only favbloc keeps its
     * data. Passing false for createConveer drops and migrates, but leaves these tables absent
     * until onCreate runs.
     */
    protected void onUpgrade(SQLiteDatabase database, ConnectionSource cs, int oldVersion, int newVersion, boolean createConveer)
    {
        try
        {
            // Dropping with ignoreErrors set to true tolerates tables that do not exist yet in the
            // old schema.
            TableUtils.dropTable(cs, Response.class, true);
            TableUtils.dropTable(cs, JamUp.class, true);
            TableUtils.dropTable(cs, CurrencyNews.class, true);
            TableUtils.dropTable(cs, Weather.class, true);
            TableUtils.dropTable(cs, Currency.class, true);
            TableUtils.dropTable(cs, MyRegionNewsBloc.class, true);
            TableUtils.dropTable(cs, NewsBloc.class, true);
            TableUtils.dropTable(cs, MyFeedNewsBloc.class, true);
            TableUtils.dropTable(cs, NewsMain.class, true);
            TableUtils.dropTable(cs, MainPageNews.class, true);
            TableUtils.dropTable(cs, RubricPageNews.class, true);
            TableUtils.dropTable(cs, GalleriesBloc.class, true);
            TableUtils.dropTable(cs, StoryBlocksRowNews.class, true);
            TableUtils.dropTable(cs, ArticleVideoBean.class, true);
            TableUtils.dropTable(cs, Infographic.class, true);
            TableUtils.dropTable(cs, StoryBloc.class, true);
            TableUtils.dropTable(cs, StoryMain.class, true);
            TableUtils.dropTable(cs, NewsTag.class, true);
            TableUtils.dropTable(cs, SearchNews.class, true);
            TableUtils.dropTable(cs, CommentsBean.class, true);
            TableUtils.dropTable(cs, VideoBean.class, true);
            TableUtils.dropTable(cs, ETagBean.class, true);
            TableUtils.dropTable(cs, HotNews.class, true);
            TableUtils.dropTable(cs, PushBean.class, true);
            TableUtils.dropTable(cs, RubricPageSubRubricNews.class, true);
            TableUtils.dropTable(cs, RubricBase.class, true);
            TableUtils.dropTable(cs, GeneratedRubric.class, true);
            try
            {
                // The favourites rebuild has its own catch, so a failure there does not stop
                // recreation of the other tables.
                FavoritesDatabaseHelper.alterFavourites(database, cs);
            }
            catch (Throwable e)
            {
                e.printStackTrace();
            }
            if (createConveer)
            {
                onCreate(database, cs);
            }
        }
        catch (SQLException e)
        {
            // An SQLException from a drop is only printed. The remaining drops, the favourites
            // rebuild and the recreation are then skipped.
            e.printStackTrace();
        }
    }

    public <T> Dao<T, Long> getDaoFor(Class<T> cls) throws SQLException
    {
        @SuppressWarnings("unchecked")
        Dao<T, Long> d;
        // The first lookup is made under the lock. Only a miss enters the second block, where the
        // entry is read again, so two threads that miss together still create and store just one
        // DAO.
        synchronized (daos)
        {
            d = (Dao<T, Long>) daos.get(cls);
        }
        if (d == null)
        {
            synchronized (daos)
            {
                d = (Dao<T, Long>) daos.get(cls);
                if (d == null)
                {
                    d = getDao(cls);
                    daos.put(cls, d);
                    // The recursive call re-enters the same monitor and returns the instance just
                    // cached.
                    d = getDaoFor(cls);
                }
            }
        }
        return d;
    }
}
