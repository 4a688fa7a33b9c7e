/*
 * Opens mailnews_outer.db through OrmLite with tables for ArticleBean and GalleryPhotoBean. Any
 * version change drops both and recreates them empty, so their rows are not kept across upgrades.
 * getDaoFor caches one Dao per class under the daos lock, the same way the inner helper does.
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

import ru.pelraro.contentapps.engine.beans.ArticleBean;
import ru.pelraro.contentapps.engine.beans.GalleryPhotoBean;

public class OuterDatabaseHelperBase extends OrmLiteSqliteOpenHelper {
	/**
	 * A Dao cache with an initial capacity of 3. All access is inside synchronized (daos).
	 */
	private HashMap<Class<?>, Dao<?, Long>> daos = new HashMap<Class<?>, Dao<?, Long>>(3);

    /**
     * Any change to this number runs onUpgrade, which empties both tables.
     */
    private static final int DATABASE_VERSION = 56;

    /**
     * Protected, so instances come from subclasses.
     */
    protected OuterDatabaseHelperBase(Context context) {
        super(context, "mailnews_outer.db", null, DATABASE_VERSION);
    }

    @SuppressWarnings("unchecked")
    public <T> Dao<T, Long> getDaoFor(Class<T> clazz) throws SQLException {
		// Same per-class cache as InnerDatabaseHelperBase.getDaoFor: read under daos,
		// checked again there, created once.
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
		    		return getDaoFor(clazz);
	        	}
	    	}
	    }
	    return (Dao<T, Long>) daoObj;
	}

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, ArticleBean.class);
            TableUtils.createTable(connectionSource, GalleryPhotoBean.class);
        } catch (SQLException e) {
            // A failure is rethrown, so opening the database fails instead of going on without the
            // tables.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    	// The version numbers play no part: every upgrade drops and recreates the tables.
    	onUpgrade(database, connectionSource, true);
    }

    /**
     * With makeUpdate false, only the drops run, and the caller must recreate the tables.
     */
    protected void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, boolean makeUpdate) {
        try {
            TableUtils.dropTable(connectionSource, ArticleBean.class, true);
            TableUtils.dropTable(connectionSource, GalleryPhotoBean.class, true);
            if(makeUpdate){
                onCreate(database, connectionSource);
            }
        } catch (SQLException e) {
            // Unlike the inner helper, a failed drop here is rethrown rather than logged.
            throw new RuntimeException(e);
        }
    }

}
