/*
 * Opens a separate SQLite file, favorites.db, whose only table holds FavBloc rows, and works with
 * DatabaseManagerBase to move favorites in and out. When the file is first created, onCreate
 * builds the favbloc table. It then reads every FavBloc from the inner helper, passes them to
 * DatabaseManagerBase.addFavorites and drops that table from the inner database. On a version
 * change, onUpgrade runs alterFavourites, which rebuilds the table and carries its rows over.
 * InnerDatabaseHelperBase also calls alterFavourites on its own database.
 */
package ru.pelraro.mailnews.arch.deprecated.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.pelraro.contentapps.engine.beans.FavBloc;

public class FavoritesDatabaseHelper extends OrmLiteSqliteOpenHelper {

	/**
	 * One cached Dao per model class, with an initial capacity of 1. It is only read or written
	 * inside the synchronized getDaoFor.
	 */
	private HashMap<Class<?>, Dao<?, Long>> daos = new HashMap<Class<?>, Dao<?, Long>>(1);

	/**
	 * Any change to this number makes the platform call onUpgrade, and so alterFavourites, the
	 * next time the file is opened.
	 */
	private static final int DATABASE_VERSION = 8;

	public FavoritesDatabaseHelper(Context context) {
		super(context, "favorites.db", null, DATABASE_VERSION);
	}

	/**
	 * Rebuilds the favbloc table on the current FavBloc schema and keeps its rows. It renames the
	 * old table, reads every row into a FavBloc, recreates the table, re-adds the rows through
	 * DatabaseManagerBase and drops the renamed copy. A failure after the rename puts the renamed
	 * copy back as favbloc; an earlier one drops tmp_favbloc and creates the table again.
	 */
	static void alterFavourites(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource) {
		StringBuilder tmp = new StringBuilder();
		tmp.append("ALTER TABLE ");
		tmp.append("favbloc");
		tmp.append(" RENAME TO ");
		tmp.append("tmp_");
		tmp.append("favbloc");
		// Picks the recovery branch in the catch. While it is true, the old rows exist only in
		// tmp_favbloc.
		boolean renamed = false;
		try {
			sqliteDatabase.execSQL(tmp.toString());
			renamed = true;
			Cursor cursor = sqliteDatabase.query("tmp_favbloc", null, null, null, null, null, null);
			ArrayList<FavBloc> arrayList = new ArrayList<FavBloc>();
			try {
				// A null or empty cursor leaves the list empty, so the table is still recreated
				// but with no rows.
				if (cursor != null && cursor.moveToFirst()) {
					do {
						ContentValues cv = new ContentValues();
						DatabaseUtils.cursorRowToContentValues(cursor, cv);
						arrayList.add(new FavBloc(cv));
					} while (cursor.moveToNext());
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
			TableUtils.createTable(connectionSource, FavBloc.class);
			DatabaseManagerBase.getInstance().addFavorites(arrayList);
			// Cleared before the DROP so that a failing drop takes the non-renamed branch and does
			// not put the old copy back over the freshly filled favbloc.
			renamed = false;
			sqliteDatabase.execSQL("DROP TABLE tmp_favbloc");
		} catch (Throwable e) {
			e.printStackTrace();
			if (renamed) {
				try {
					sqliteDatabase.execSQL("DROP TABLE IF EXISTS favbloc");
					sqliteDatabase.execSQL("ALTER TABLE tmp_favbloc RENAME TO favbloc");
				} catch (Throwable e1) {
					e1.printStackTrace();
				}
				return;
			}
			// Reached when the rename itself failed, for example because no favbloc table exists.
			// The drop then fails and is logged, and an empty favbloc is created.
			try {
				sqliteDatabase.execSQL("DROP TABLE tmp_favbloc");
			} catch (Throwable e1) {
				e1.printStackTrace();
			}
			try {
				TableUtils.createTable(connectionSource, FavBloc.class);
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * The whole method holds the helper's monitor, so the lookup and the put are atomic. The
	 * recursive call re-enters the same monitor and returns the Dao it just stored.
	 */
	@SuppressWarnings("unchecked")
	synchronized <T> Dao<T, Long> getDaoFor(Class<T> clazz) throws SQLException {
		Dao<T, ?> daoObj = (Dao<T, ?>) daos.get(clazz);
		if (daoObj == null) {
			daoObj = (Dao<T, Long>) daos.get(clazz);
			if (daoObj == null) {
				Dao<T, Long> tmpDao = getDao(clazz);
				daos.put(clazz, tmpDao);
				return getDaoFor(clazz);
			}
		}
		return (Dao<T, Long>) daoObj;
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, FavBloc.class);
			// Reads favorites through the inner helper's Dao. If that table is missing, the query
			// throws, the catch below only logs it, and the new favbloc here stays empty.
			Dao<FavBloc, Long> favoritesDao = DatabaseManagerBase.getInstance().getInnerDatabaseHelper().getDaoFor(FavBloc.class);
			List<FavBloc> favorites = favoritesDao.queryForAll();
			DatabaseManagerBase.getInstance().addFavorites(favorites);
			// Drops the inner database's FavBloc table once its rows have been handed to
			// addFavorites. The true flag makes a missing table not an error.
			TableUtils.dropTable(DatabaseManagerBase.getInstance().getInnerDatabaseHelper().getConnectionSource(), FavBloc.class, true);

		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		// Both version numbers are ignored, so every upgrade, from any old version, runs the same
		// rebuild.
		alterFavourites(sqliteDatabase, connectionSource);
	}

}
