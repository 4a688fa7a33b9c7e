/*
 * Owns mailnews_outer.db, which keeps the ArticleBean, GalleryPhotoBean and Locality tables apart
 * from the main cache. onCreate creates the tables; on any version change all three are dropped
 * and recreated, discarding their stored rows. Any SQLException in either step is rethrown as
 * RuntimeException. DAOs are cached per entity class with the same double-checked lookup as the
 * inner helper.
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

import ru.vellavio.mailnews.beans.Locality;
import ru.pelraro.contentapps.engine.beans.ArticleBean;
import ru.pelraro.contentapps.engine.beans.GalleryPhotoBean;

public class OuterDatabaseHelperBase extends OrmLiteSqliteOpenHelper
{
    /** Версия базы данных. */
    private static final int DATABASE_VERSION = 55;

    private HashMap<Class<?>, Dao<?, Long>> daos;

    protected OuterDatabaseHelperBase(Context context)
    {
        super(context, "mailnews_outer.db", null, DATABASE_VERSION);
        // Sized for the three mapped entity classes.
        daos = new HashMap<Class<?>, Dao<?, Long>>(3);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource cs)
    {
        try
        {
            TableUtils.createTable(cs, ArticleBean.class);
            TableUtils.createTable(cs, GalleryPhotoBean.class);
            TableUtils.createTable(cs, Locality.class);
        }
        catch (SQLException e)
        {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource cs, int oldVersion, int newVersion)
    {
        onUpgrade(database, cs, oldVersion, newVersion, true);
    }

    /**
     * Unlike the inner helper, a failed drop here propagates. Passing false for createConveer
     * leaves the tables dropped.
     */
    protected void onUpgrade(SQLiteDatabase database, ConnectionSource cs, int oldVersion, int newVersion, boolean createConveer)
    {
        try
        {
            // With ignoreErrors set to true, a missing table is skipped without failing the
            // upgrade.
            TableUtils.dropTable(cs, ArticleBean.class, true);
            TableUtils.dropTable(cs, GalleryPhotoBean.class, true);
            TableUtils.dropTable(cs, Locality.class, true);
            if (createConveer)
            {
                onCreate(database, cs);
            }
        }
        catch (SQLException e)
        {
            throw new RuntimeException(e);
        }
    }

    public <T> Dao<T, Long> getDaoFor(Class<T> cls) throws SQLException
    {
        @SuppressWarnings("unchecked")
        Dao<T, Long> d;
        synchronized (daos)
        {
            d = (Dao<T, Long>) daos.get(cls);
        }
        if (d == null)
        {
            synchronized (daos)
            {
                // Checked again inside the lock so that concurrent misses store one DAO. The
                // recursive call then returns that cached instance.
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
}
