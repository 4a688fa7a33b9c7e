/*
 * Stores the news and weather lists shown by a widget in a local SQLite database through ORMLite.
 * After init has created the shared manager, each save call replaces a whole table inside one
 * transaction, and readers get the stored rows, or a DAO, connection or connection source from the
 * same helper. The nested helper creates both tables and drops and recreates them on a version
 * change. WidgetNews is the news type mapped to the stored table and is built by copying from a
 * MainPageNews.
 */
package ru.pelraro.widget;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.support.DatabaseConnection;
import com.j256.ormlite.table.DatabaseTable;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.vellavio.mailnews.beans.Weather;
import ru.pelraro.contentapps.engine.beans.MainPageNews;

/**
 * Holds the single helper for widget_news_legacy.db; getInstance returns null until init has run.
 */
public class WidgetDatabaseManager {
    private final WidgetDatabaseHelper helper;
    private static WidgetDatabaseManager instance;

    public static WidgetDatabaseManager getInstance() {
        return instance;
    }

    private WidgetDatabaseManager(Context context) {
        // There is one helper per manager, so every caller shares the same connection source.
        helper = new WidgetDatabaseHelper(context);
    }

    /**
     * Safe for multiple calling.
     */
    public static void init(Context context) {
        // Later calls are ignored along with their context, so the first context passed is the one
        // used to build the helper.
        if (instance == null) {
            instance = new WidgetDatabaseManager(context);
        }
    }

    public void saveWeather(final List<Weather> param) throws SQLException {
        // A null or empty list returns early and leaves the previously stored weather rows in
        // place.
        if (param == null) {
            return;
        }

        final int size = param.size();

        if (size == 0) {
            return;
        }

        final Dao<Weather, ?> dao = helper.getDao(Weather.class);
        // The clear and the inserts run in one transaction, so if any insert fails the clear is
        // rolled back and the old rows remain.
        TransactionManager.callInTransaction(helper.getConnectionSource(),
                new Callable<Void>() {
                    @Override
                    public Void call() throws SQLException {
                        TableUtils.clearTable(helper.getConnectionSource(), Weather.class);

                        for (int i = 0; i < size; i++) {
                            dao.create(param.get(i));
                        }
                        return null;
                    }
                }
        );
    }

    public void saveNews(final ArrayList<WidgetNews> param) throws SQLException {
        if (param == null) {
            return;
        }

        final int size = param.size();

        // As with weather, an empty list leaves the stored news table untouched.
        if (size == 0) {
            return;
        }

        final Dao<WidgetNews, ?> dao = helper.getDao(WidgetNews.class);
        TransactionManager.callInTransaction(helper.getConnectionSource(),
                new Callable<Void>() {
                    @Override
                    public Void call() throws SQLException {
                        TableUtils.clearTable(helper.getConnectionSource(), WidgetNews.class);

                        for (int i = 0; i < size; i++) {
                            dao.create(param.get(i));
                        }
                        return null;
                    }
                }
        );
    }

    /**
     * Returns a raw Dao type, so callers get no compile-time entity or id typing.
     */
    public Dao getNewsDao() throws SQLException {
        return helper.getDao(WidgetNews.class);
    }

    public DatabaseConnection getReadConnection() throws SQLException {
        // The null argument names no particular table when the read-only connection is requested.
        return helper.getConnectionSource().getReadOnlyConnection(null);
    }

    public ConnectionSource getConnectionSource() {
        return helper.getConnectionSource();
    }

    public List<Weather> getWeather() throws SQLException {
        // Returns every stored weather row, or an empty list when none is stored.
        return helper.getDao(Weather.class).queryForAll();
    }

    public static final class WidgetDatabaseHelper extends OrmLiteSqliteOpenHelper {
        // its own file: the engine's widget database (widget_news.db) has another schema and version
        private static final String DATABASE_NAME = "widget_news_legacy.db";

        // any time you make changes to your database objects, you may have to increase the database version
        private static final int DATABASE_VERSION = 2;

        public WidgetDatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
            try {
                // Errors while creating either table are printed and not rethrown.
                TableUtils.createTable(connectionSource, WidgetNews.class);
                TableUtils.createTable(connectionSource, Weather.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i2) {
            try {
                // The drop ignores errors, so a missing table does not stop the upgrade; all
                // stored news and weather rows are discarded rather than migrated.
                TableUtils.dropTable(connectionSource, WidgetNews.class, true);
                TableUtils.dropTable(connectionSource, Weather.class, true);

                // Tables are recreated only when the old and new versions differ, for example when
                // upgrading from 1 to 2.
                if(i != i2)
                    onCreate(sqLiteDatabase,connectionSource);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps this type to the mainpagenews table in this helper's database.
     */
    @DatabaseTable(tableName = "mainpagenews")
    public static class WidgetNews extends MainPageNews {

        /**
         * Builds a new WidgetNews by copying the listed properties of a MainPageNews one by one,
         * so the result can be stored with the Dao for this class; the source item is not changed.
         */
        public static WidgetNews fromMainPageNews(MainPageNews item) {

            WidgetNews news = new WidgetNews();
            news.setAdditionalObject(item.getAdditionalObject());
            news.setBigView(item.getBigView());
            news.setEmergency(item.getEmergency());
            news.setId(item.getId());
            news.setImageA(item.getImageA());
            news.setImageC(item.getImageC());
            news.setImageFull(item.getImageFull());
            news.setIsDelim(item.getIsDelim());
            news.setNewsId(item.getNewsId());
            news.setParentId(item.getParentId());
            news.setPositionInSection(item.getPositionInSection());
            news.setPreviewText(item.getPreviewText());
            news.setPriority(item.getPriority());
            news.setPubDate(item.getPubDate());
            news.setRubricId(item.getRubricId());
            news.setRubricName(item.getRubricName());
            news.setSection(item.getSection());
            news.setSectionFirst(item.isSectionFirst());
            news.setSource(item.getSource());
            news.setSourceUrl(item.getSourceUrl());
            news.setStoreDate(item.getStoreDate());
            news.setTempMainPriority(item.getTempMainPriority());
            news.setTitle(item.getTitle());
            news.setUrl(item.getUrl());

            return news;
        }
    }
}
