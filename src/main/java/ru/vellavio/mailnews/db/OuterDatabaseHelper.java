/*
 * Opens a second local SQLite file through OrmLite, holding article, gallery-photo and locality
 * tables. onCreate builds the three tables. onUpgrade drops all of them and calls onCreate, so no
 * rows survive a version change. getDaoFor hands out one cached Dao per entity class, using the
 * same double-checked, synchronized map pattern as the inner helper.
 */
package ru.vellavio.mailnews.db;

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
import ru.vellavio.mailnews.beans.Locality;

/**
 * Helper for this generation's outer database (mailnews_legacy_outer.db) with three entity tables. Unlike the
 * inner helper, it adds no columns and defines no triggers.
 */
public class OuterDatabaseHelper extends LegacyOrmLiteHelper {
	/**
	 * Raising this number wipes and rebuilds all three tables on the next open.
	 */
	private static final int DATABASE_VERSION = 1;

	/**
	 * Initial capacity 3 matches the three entity classes this helper serves.
	 */
	private HashMap<Class<?>, Dao<?, Long>> daos = new HashMap<Class<?>, Dao<?, Long>>(
			3);

	/** Its own file: the engine's database opens "mailnews_outer.db" (version 55, another schema). */
	public OuterDatabaseHelper(Context context) {
		super(context, "mailnews_legacy_outer.db", null, DATABASE_VERSION, true);
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connection) {
		try {
			TableUtils.createTable(connection, ArticleBean.class);
			TableUtils.createTable(connection, GalleryPhotoBean.class);
			TableUtils.createTable(connection, Locality.class);
		} catch (SQLException e) {
			// The checked SQLException is wrapped because the override cannot declare it.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connection,
                          int oldVersion, int newVersion) {
		try {
			// The true flag ignores errors from missing tables, so the wipe continues and onCreate
			// still runs.
			TableUtils.dropTable(connection, ArticleBean.class, true);
			TableUtils.dropTable(connection, GalleryPhotoBean.class, true);
			TableUtils.dropTable(connection, Locality.class, true);
			onCreate(db, connection);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	// извлекаем объект для конкретной сущности
	@SuppressWarnings("unchecked")
	public <T> Dao<T, Long> getDaoFor(Class<T> clazz) throws SQLException {
		// Lock-protected lookup; on a miss, the second block checks again, then creates the Dao,
		// stores it and recurses once to return the cached entry.
		Dao<T, Long> dao;
		synchronized (daos) {
			dao = (Dao<T, Long>) daos.get(clazz);
		}
		if (dao == null) {
			synchronized (daos) {
				dao = (Dao<T, Long>) daos.get(clazz);
				if (dao == null) {
					Dao<T, Long> d = getDao(clazz);
					daos.put(clazz, d);
					return getDaoFor(clazz);
				}
			}
		}
		return dao; // возвращаем объект
	}
}
