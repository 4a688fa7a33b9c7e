/*
 * Keeps the news list shown by the widget in its own file, widget_news.db, with a single table.
 * init must run before getInstance, which returns null until then. It builds one manager with its
 * OrmLite helper. addMainPageNews replaces the table's contents with a new list inside a single
 * transaction. WidgetNews maps a MainPageNews onto that table, and valueOf builds one by copying
 * fields from a MainPageNews.
 */
package ru.pelraro.mailnews.arch.deprecated.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTable;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import ru.pelraro.contentapps.engine.beans.MainPageNews;

/**
 * Класс управления БД виджета.
 */
public class WidgetDatabaseManager {

	/**
	 * Этот класс для базы данных, которая нужна для хранения новостей виджета
	 */
	public final static class WidgetDatabaseHelper extends OrmLiteSqliteOpenHelper {

		private final static String DB_NAME = "widget_news.db";
		/**
		 * Raising this number makes onUpgrade drop and recreate the widget table, discarding
		 * stored news.
		 */
		private final static int VERSION = 4;

		public WidgetDatabaseHelper(Context context) {
			super(context, DB_NAME, null, VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase database, ConnectionSource conn) {
			try {
				TableUtils.createTable(conn, WidgetNews.class);
			} catch (SQLException e) {
				// A failure is only logged, so the database opens without the table and later
				// writes fail.
				e.printStackTrace();
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, ConnectionSource conn, int oldVersion, int newVersion) {
			try {
				TableUtils.dropTable(conn, WidgetNews.class, true);
				// When the versions differ, the dropped table is recreated empty.
				if (oldVersion != newVersion) {
					onCreate(db, conn);
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Assigned once by init and never replaced.
	 */
	private static WidgetDatabaseManager instance;

	private final WidgetDatabaseHelper helper;

	private WidgetDatabaseManager(Context context) {
		helper = new WidgetDatabaseHelper(context);
	}

	public static WidgetDatabaseManager getInstance() {
		return instance;
	}

	/**
	 * Synchronized, so concurrent first calls still create only one manager. Later calls ignore
	 * their context.
	 */
	synchronized public static void init(Context context) {
		if (instance == null) {
			instance = new WidgetDatabaseManager(context);
		}
	}

	/**
	 * Заменить сохранённые новости переданным списком
	 * @param listNews - список новостей
	 */
	public void addMainPageNews(final ArrayList<WidgetNews> listNews) throws SQLException {
		// A null or empty list returns without touching the table, so the previously stored news
		// stay. Only a non-empty list replaces them.
		if (listNews != null) {
			final int size = listNews.size();
			if (size != 0) {
				// Taken straight from OrmLite's getDao. This class keeps no Dao cache of its own.
				final Dao<WidgetNews, Long> widgetDao = helper.getDao(WidgetNews.class);
				// Clearing and inserting commit together. If any create throws, the transaction
				// rolls back, the old rows remain, and the error leaves as a SQLException.
				TransactionManager.callInTransaction(helper.getConnectionSource(), new Callable<Void>() {

					@Override
					public Void call() throws Exception {
						TableUtils.clearTable(helper.getConnectionSource(), WidgetNews.class);
						// Rows are inserted in list order, for example three items become three
						// rows, created first to last.
						for (int i = 0; i < size; i++) {
							widgetDao.create(listNews.get(i));
						}
						return null;
					}
				});
			}
		}
	}

	public ConnectionSource getConnectionSource() {
		return helper.getConnectionSource();
	}

	/**
	 * Uses the table name mainpagenews, but in widget_news.db, so it is a separate table from the
	 * one the inner helper creates in mailnews.db.
	 */
	@DatabaseTable(tableName = "mainpagenews")
	public static class WidgetNews extends MainPageNews {

		/**
		 * Builds a new object and copies each listed property from the given MainPageNews. Any
		 * property not copied keeps its default value in the new WidgetNews.
		 */
		public static WidgetNews valueOf(MainPageNews mainPageNews) {
			WidgetNews widgetNews = new WidgetNews();
			widgetNews.setAdditionalObject(mainPageNews.getAdditionalObject());
			widgetNews.setBigView(mainPageNews.getBigView());
			widgetNews.setEmergency(mainPageNews.getEmergency());
			widgetNews.setId(mainPageNews.getId());
			widgetNews.setImageA(mainPageNews.getImageA());
			widgetNews.setImageC(mainPageNews.getImageC());
			widgetNews.setImageFull(mainPageNews.getImageFull());
			widgetNews.setIsDelim(mainPageNews.getIsDelim());
			widgetNews.setNewsId(mainPageNews.getNewsId());
			widgetNews.setParentId(mainPageNews.getParentId());
			widgetNews.setPositionInSection(mainPageNews.getPositionInSection());
			widgetNews.setPreviewText(mainPageNews.getPreviewText());
			widgetNews.setPriority(mainPageNews.getPriority());
			widgetNews.setPubDate(mainPageNews.getPubDate());
			widgetNews.setRubricId(mainPageNews.getRubricId());
			widgetNews.setRubricName(mainPageNews.getRubricName());
			widgetNews.setSection(mainPageNews.getSection());
			widgetNews.setSectionFirst(mainPageNews.isSectionFirst());
			widgetNews.setSource(mainPageNews.getSource());
			widgetNews.setSourceUrl(mainPageNews.getSourceUrl());
			widgetNews.setStoreDate(mainPageNews.getStoreDate());
			widgetNews.setTempMainPriority(mainPageNews.getTempMainPriority());
			widgetNews.setTitle(mainPageNews.getTitle());
			widgetNews.setUrl(mainPageNews.getUrl());
			return widgetNews;
		}
	}
}
