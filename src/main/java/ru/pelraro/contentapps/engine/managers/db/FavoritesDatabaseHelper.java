/*
 * Keeps favourite items in their own favorites.db and carries them across schema changes. On first
 * creation it makes the FavBloc table here, copies every favourite out of the inner database
 * through DatabaseManagerBase, and drops the table there. On any version change, and also when the
 * inner database upgrades, alterFavourites rebuilds the favbloc table from the current FavBloc
 * mapping while keeping its rows. DAOs are created once per entity class and cached in a map that
 * is locked on itself.
 */
package ru.pelraro.contentapps.engine.managers.db;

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

public class FavoritesDatabaseHelper extends OrmLiteSqliteOpenHelper
{
    /** Версия базы данных. */
    private static final int DATABASE_VERSION = 6;

    /**
     * Holds one DAO per entity class, filled lazily by getDaoFor.
     */
    private HashMap<Class<?>, Dao<?, Long>> daos;

    public FavoritesDatabaseHelper(Context context)
    {
        super(context, "favorites.db", null, DATABASE_VERSION);
        daos = new HashMap<Class<?>, Dao<?, Long>>(1);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource cs)
    {
        try
        {
            // The table here is created first, so it exists even when reading the old favourites
            // fails.
            TableUtils.createTable(cs, FavBloc.class);
            // Reads from the inner database's table and writes through DatabaseManagerBase. The
            // old table is dropped only after addFavorites succeeds, and any failure is printed
            // and swallowed, so creation never aborts.
            List<FavBloc> favs = DatabaseManagerBase.getInstance().getInnerDatabaseHelper().getDaoFor(FavBloc.class).queryForAll();
            DatabaseManagerBase.getInstance().addFavorites(favs);
            TableUtils.dropTable(DatabaseManagerBase.getInstance().getInnerDatabaseHelper().getConnectionSource(), FavBloc.class, true);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    public <T> Dao<T, Long> getDaoFor(Class<T> cls) throws SQLException
    {
        @SuppressWarnings("unchecked")
        Dao<T, Long> d = null;
        // d starts null, so every call takes the lock. After storing a new DAO the method calls
        // itself; Java monitors are reentrant, so the nested call finds the cached entry and
        // returns it.
        if (d == null)
        {
            synchronized (daos)
            {
                d = (Dao<T, Long>) daos.get(cls);
                if (d == null)
                {
                    d = getDao(cls);
                    daos.put(cls, d);
                    d = getDaoFor(cls);
                }
            }
        }
        return d;
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource cs, int oldVersion, int newVersion)
    {
        // Runs the same rebuild for every version step, whatever oldVersion and newVersion are.
        alterFavourites(database, cs);
    }

    /**
     * Works on whichever database it is given, so InnerDatabaseHelperBase uses it too. The renamed
     * flag is true only between a successful rename and the re-insertion of the rows, the window
     * in which the old data lives only in the temporary table.
     */
    static void alterFavourites(SQLiteDatabase database, ConnectionSource cs)
    {

        String tableName = "favbloc";
        String tempName = "tmp_" + tableName;
        StringBuilder query = new StringBuilder();
        query.append("ALTER TABLE ").append(tableName);
        query.append(" RENAME TO ").append(tempName);
        boolean renamed = false;
        try
        {
            database.execSQL(query.toString());
            renamed = true;
            Cursor c = database.query(tempName, null, null, null, null, null, null);
            ArrayList<FavBloc> favBlocs = new ArrayList<FavBloc>();
            try
            {
                if (c != null && c.moveToFirst())
                {
                    do
                    {
                        ContentValues values = new ContentValues();
                        // Each row becomes a FavBloc through its column values; for example, three
                        // saved favourites yield three beans to insert into the recreated table.
                        DatabaseUtils.cursorRowToContentValues(c, values);
                        favBlocs.add(new FavBloc(values));
                    }
                    while (c.moveToNext());
                }
            }
            finally
            {
                if (c != null)
                {
                    c.close();
                }
            }
            // The new table follows the current FavBloc mapping, and the rows read above are
            // written back through DatabaseManagerBase.
            TableUtils.createTable(cs, FavBloc.class);
            DatabaseManagerBase.getInstance().addFavorites(favBlocs);
            // Cleared before the temporary table is dropped, because the data is already in the
            // new table and a later failure must not restore the old one.
            renamed = false;
            database.execSQL("DROP TABLE " + tempName);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            // On a failure after the rename, the partly built new table is dropped and the
            // temporary one is renamed back, restoring the old schema and rows.
            if (renamed)
            {
                try
                {
                    database.execSQL("DROP TABLE IF EXISTS " + tableName);
                    database.execSQL("ALTER TABLE " + tempName + " RENAME TO " + tableName);
                }
                catch (Throwable e3)
                {
                    e3.printStackTrace();
                }
                return;
            }
            // Reached when the rename itself failed, for example when no favbloc table exists, or
            // when only the final drop failed. Any temporary table is dropped with errors ignored,
            // and a fresh favbloc table is created, with failures only printed.
            try
            {
                database.execSQL("DROP TABLE " + tempName);
            }
            catch (Throwable e2)
            {
                // ignored
            }
            try
            {
                TableUtils.createTable(cs, FavBloc.class);
            }
            catch (SQLException e1)
            {
                e1.printStackTrace();
            }
        }
    }

}
