/*
 * Opens mailnews.db through OrmLite and creates tables for seventeen bean classes. On any version
 * change it drops all seventeen and creates them again empty, so cached content is not kept across
 * upgrades. Between the drop and the recreate, it calls FavoritesDatabaseHelper.alterFavourites on
 * this same database to rebuild favbloc here with its rows. getDaoFor hands out one shared Dao per
 * model class, guarded by the daos map's lock. The constructor is protected, so the helper is
 * meant to be used through subclasses.
 */
package ru.pelraro.mailnews.arch.deprecated.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;

import ru.pelraro.contentapps.engine.beans.ArticleVideoBean;
import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.pelraro.contentapps.engine.beans.HotNews;
import ru.pelraro.contentapps.engine.beans.Infographic;
import ru.pelraro.contentapps.engine.beans.MainPageNews;
import ru.pelraro.contentapps.engine.beans.MyFeedNewsBloc;
import ru.pelraro.contentapps.engine.beans.NewsBloc;
import ru.pelraro.contentapps.engine.beans.NewsTag;
import ru.pelraro.contentapps.engine.beans.PushBean;
import ru.pelraro.contentapps.engine.beans.Response;
import ru.pelraro.contentapps.engine.beans.RubricPageNews;
import ru.pelraro.contentapps.engine.beans.RubricPageSubRubricNews;
import ru.pelraro.contentapps.engine.beans.SearchNews;
import ru.pelraro.contentapps.engine.beans.StoryBloc;
import ru.pelraro.contentapps.engine.beans.StoryMain;
import ru.pelraro.contentapps.engine.beans.VideoBean;

/**
 * Публичный класс для связи приложения с базой OrmLite
 * Можно использовать
 *
 */
public class InnerDatabaseHelperBase extends OrmLiteSqliteOpenHelper{
	/**
	 * A per-class Dao cache with a starting capacity of 16. Every read and write happens inside
	 * synchronized (daos).
	 */
	private HashMap<Class<?>, Dao<?, Long>> daos = new HashMap<Class<?>, Dao<?, Long>>(16);

    /**
     * Raising this number runs onUpgrade, which wipes every table listed there.
     */
    private static final int DATABASE_VERSION = 116;

    protected InnerDatabaseHelperBase(Context context ) {
        super(context, "mailnews.db", null, DATABASE_VERSION);
    }

    /**
     * Получить дао объект по классу модели ormlite
     * @param clazz - класс модели
     * @param <T> - тип модели
     * @return Dao объект для связи с БД
     * @throws SQLException
     */
	@SuppressWarnings("unchecked")
    public <T> Dao<T, Long> getDaoFor(Class<T> clazz) throws SQLException {
		// Reads under the daos lock, then checks again while holding it. This way only one Dao
		// is created per class. After storing it, the recursive call returns the cached one.
		Dao<T, ?> daoObj;
		synchronized (daos) {
			daoObj = (Dao<T, ?>) daos.get(clazz);
		}
	    if (daoObj == null) {
	    	synchronized (daos) {
	        	daoObj = (Dao<T, Long>) daos.get(clazz);
	        	if (daoObj == null) {
		    		Dao<T, Long> tmpDao = getDao(clazz);
		    		daos.put(clazz, tmpDao);
		    		// The nested synchronized is allowed because Java monitors are re-entrant. The
		    		// second pass finds tmpDao and returns it through the final line.
		    		return getDaoFor(clazz);
	        	}
	    	}
	    }
	    return (Dao<T, Long>) daoObj;
	}

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // Tables are created in the listed order. If one fails, the ones before it stay, and the
        // RuntimeException reaches whoever opened the database.
        try {
            TableUtils.createTable(connectionSource, Response.class);
            TableUtils.createTable(connectionSource, NewsBloc.class);
            TableUtils.createTable(connectionSource, MyFeedNewsBloc.class);
            TableUtils.createTable(connectionSource, MainPageNews.class);
            TableUtils.createTable(connectionSource, RubricPageNews.class);
            TableUtils.createTable(connectionSource, GalleriesBloc.class);
            TableUtils.createTable(connectionSource, ArticleVideoBean.class);
            TableUtils.createTable(connectionSource, Infographic.class);
            TableUtils.createTable(connectionSource, StoryBloc.class);
            TableUtils.createTable(connectionSource, StoryMain.class);
            TableUtils.createTable(connectionSource, NewsTag.class);
            TableUtils.createTable(connectionSource, SearchNews.class);
            TableUtils.createTable(connectionSource, CommentsBean.class);
            TableUtils.createTable(connectionSource, VideoBean.class);
            TableUtils.createTable(connectionSource, HotNews.class);
            TableUtils.createTable(connectionSource, PushBean.class);
            TableUtils.createTable(connectionSource, RubricPageSubRubricNews.class);

        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    	// The versions are ignored: every upgrade drops and recreates everything, with makeUpdate
    	// true.
    	onUpgrade(database, connectionSource, true);
    }

    /**
     * With makeUpdate false, it only drops the tables and runs alterFavourites, leaving the caller
     * to recreate the schema.
     */
    protected void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, boolean makeUpdate){
        try {
            // The true flag ignores errors, so a table that was never created does not stop the
            // remaining drops.
            TableUtils.dropTable(connectionSource, Response.class, true);
            TableUtils.dropTable(connectionSource, NewsBloc.class, true);
            TableUtils.dropTable(connectionSource, MyFeedNewsBloc.class, true);
            TableUtils.dropTable(connectionSource, MainPageNews.class, true);
            TableUtils.dropTable(connectionSource, RubricPageNews.class, true);
            TableUtils.dropTable(connectionSource, GalleriesBloc.class, true);
            TableUtils.dropTable(connectionSource, ArticleVideoBean.class, true);
            TableUtils.dropTable(connectionSource, Infographic.class, true);
            TableUtils.dropTable(connectionSource, StoryBloc.class, true);
            TableUtils.dropTable(connectionSource, StoryMain.class, true);
            TableUtils.dropTable(connectionSource, NewsTag.class, true);
            TableUtils.dropTable(connectionSource, SearchNews.class, true);
            TableUtils.dropTable(connectionSource, CommentsBean.class, true);
            TableUtils.dropTable(connectionSource, VideoBean.class, true);
            TableUtils.dropTable(connectionSource, HotNews.class, true);
            TableUtils.dropTable(connectionSource, PushBean.class, true);
            TableUtils.dropTable(connectionSource, RubricPageSubRubricNews.class, true);

            // alterFavourites works on mailnews.db here. If favbloc does not exist in it, the
            // rename fails and alterFavourites ends by creating an empty favbloc table in this
            // database. The outer catch only logs anything it rethrows.
            try {
            	FavoritesDatabaseHelper.alterFavourites(database, connectionSource);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Runs after the favorites rebuild, so the seventeen tables are created last.
            if(makeUpdate){
                onCreate(database, connectionSource);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
