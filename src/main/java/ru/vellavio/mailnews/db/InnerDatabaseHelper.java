/*
 * Maintains the local SQLite news cache through OrmLite. onCreate builds 17 entity tables, then
 * seven BEFORE UPDATE triggers; each trigger carries a change of a group column over to every row
 * that shared the old value. onUpgrade drops 16 of those tables (all except favbloc) and their
 * triggers, then calls onCreate again. When the helper is built, checkFields adds late columns and
 * ignores any failure. getDaoFor keeps one Dao per entity class in a synchronized map, so all
 * callers share it.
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

import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.vellavio.mailnews.beans.Currency;
import ru.vellavio.mailnews.beans.CurrencyNews;
import ru.pelraro.contentapps.engine.beans.FavBloc;
import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.pelraro.contentapps.engine.beans.Infographic;
import ru.vellavio.mailnews.beans.JamUp;
import ru.pelraro.contentapps.engine.beans.MainPageNews;
import ru.pelraro.contentapps.engine.beans.NewsBloc;
import ru.pelraro.contentapps.engine.beans.NewsMain;
import ru.vellavio.mailnews.beans.NewsTag;
import ru.pelraro.contentapps.engine.beans.NotificationNews;
import ru.vellavio.mailnews.beans.Rubric;
import ru.pelraro.contentapps.engine.beans.SearchNews;
import ru.pelraro.contentapps.engine.beans.StoryBloc;
import ru.pelraro.contentapps.engine.beans.StoryMain;
import ru.vellavio.mailnews.beans.Weather;

/**
 * Helper for this generation's news database (mailnews_legacy.db). Every version bump wipes all cached tables except favbloc, which
 * survives upgrades.
 */
public class InnerDatabaseHelper extends LegacyOrmLiteHelper {
	/**
	 * In the format, %1$s is the trigger name, %2$s the table and %3$s/%4$s the columns. Example:
	 * updating one newsbloc row from gr=5 to gr=7 first sets gr=7 on every row where gr=5; grsub
	 * is carried over the same way.
	 */
	private static final String TRIGGER_NEWS_BLOC_CREATE = String.format(
			"CREATE TRIGGER IF NOT EXISTS `%1$s` BEFORE UPDATE ON `%2$s` FOR EACH ROW\n"
					+ "BEGIN\n"
					+ "UPDATE `%2$s` SET `%3$s` = new.`%3$s` WHERE `%3$s` = old.`%3$s`;\n"
					+ "UPDATE `%2$s` SET `%4$s` = new.`%4$s` WHERE `%4$s` = old.`%4$s`;\n"
					+ "END;\n", "news_trigger", "newsbloc", "gr", "grsub");
	/**
	 * Matching DROP statement, run by onUpgrade before onCreate recreates the trigger.
	 */
	private static final String TRIGGER_NEWS_BLOC_DROP = String.format(
			"DROP TRIGGER IF EXISTS `%1$s`;", "news_trigger");
	private static final String TRIGGER_GALLERIES_BLOC_CREATE = String
			.format("CREATE TRIGGER IF NOT EXISTS `%1$s` BEFORE UPDATE ON `%2$s` FOR EACH ROW\n"
					+ "BEGIN\n"
					+ "UPDATE `%2$s` SET `%3$s` = new.`%3$s` WHERE `%3$s` = old.`%3$s`;\n"
					+ "END;\n", "galleries_trigger", "galleriesbloc", "gr");
	private static final String TRIGGER_GALLERIES_BLOC_DROP = String.format(
			"DROP TRIGGER IF EXISTS `%1$s`;", "galleries_trigger");
	private static final String TRIGGER_INFOGR_CREATE = String
			.format("CREATE TRIGGER IF NOT EXISTS `%1$s` BEFORE UPDATE ON `%2$s` FOR EACH ROW\n"
					+ "BEGIN\n"
					+ "UPDATE `%2$s` SET `%3$s` = new.`%3$s` WHERE `%3$s` = old.`%3$s`;\n"
					+ "END;\n", "infogr_trigger", "infographic", "gr");
	private static final String TRIGGER_INFOGR_DROP = String.format(
			"DROP TRIGGER IF EXISTS `%1$s`;", "infogr_trigger");
	private static final String TRIGGER_STORY_BLOC_CREATE = String
			.format("CREATE TRIGGER IF NOT EXISTS `%1$s` BEFORE UPDATE ON `%2$s` FOR EACH ROW\n"
					+ "BEGIN\n"
					+ "UPDATE `%2$s` SET `%3$s` = new.`%3$s` WHERE `%3$s` = old.`%3$s`;\n"
					+ "END;\n", "story_bloc_trigger", "storybloc", "gr");
	private static final String TRIGGER_STORY_BLOC_DROP = String.format(
			"DROP TRIGGER IF EXISTS `%1$s`;", "story_bloc_trigger");
	/**
	 * The column is named group, which is an SQL keyword; the backticks around every %s are what
	 * keep this statement valid.
	 */
	private static final String TRIGGER_COMMENTS_CREATE = String.format(
			"CREATE TRIGGER IF NOT EXISTS `%1$s` BEFORE UPDATE ON `%2$s` FOR EACH ROW\n"
					+ "BEGIN\n"
					+ "UPDATE `%2$s` SET `%3$s` = new.`%3$s` WHERE `%3$s` = old.`%3$s`;\n"
					+ "END;\n", "comments_trigger", "comments", "group");
	private static final String TRIGGER_COMMENTS_DROP = String.format(
			"DROP TRIGGER IF EXISTS `%1$s`;", "comments_trigger");
	private static final String TRIGGER_STORY_MAIN_CREATE = String
			.format("CREATE TRIGGER IF NOT EXISTS `%1$s` BEFORE UPDATE ON `%2$s` FOR EACH ROW\n"
					+ "BEGIN\n"
					+ "UPDATE `%2$s` SET `%3$s` = new.`%3$s` WHERE `%3$s` = old.`%3$s`;\n"
					+ "END;\n", "story_main_trigger", "storymain", "gr");
	private static final String TRIGGER_STORY_MAIN_DROP = String.format(
			"DROP TRIGGER IF EXISTS `%1$s`;", "story_main_trigger");
	private static final String TRIGGER_NEWS_TAG_CREATE = String
			.format("CREATE TRIGGER IF NOT EXISTS `%1$s` BEFORE UPDATE ON `%2$s` FOR EACH ROW\n"
					+ "BEGIN\n"
					+ "UPDATE `%2$s` SET `%3$s` = new.`%3$s` WHERE `%3$s` = old.`%3$s`;\n"
					+ "END;\n", "news_tag_trigger", "newstag", "gr");
	private static final String TRIGGER_NEWS_TAG_DROP = String.format(
			"DROP TRIGGER IF EXISTS `%1$s`;", "news_tag_trigger");
	/**
	 * Raising this number makes onUpgrade run on the next open, which wipes every cached table
	 * except favbloc.
	 */
	private static final int DATABASE_VERSION = 4;

	/**
	 * Cache of Dao objects keyed by entity class; every read and write goes through a lock on this
	 * map.
	 */
	private HashMap<Class<?>, Dao<?, Long>> daos = new HashMap<Class<?>, Dao<?, Long>>(
			16);

	/** Its own file: the engine's database this generation's article pages read opens "mailnews.db" (version 112, another schema). */
	public InnerDatabaseHelper(Context context) {
		super(context, "mailnews_legacy.db", null, DATABASE_VERSION, true);
		// Runs each time a helper is constructed, so the column additions are retried on every
		// start.
		checkFields();
	}

	/**
	 * Adds columns to tables that may predate them. If the column already exists or the table is
	 * missing, SQLite rejects the ALTER; the empty catch swallows that, so running it again is
	 * harmless.
	 */
	void checkFields() {
		try {
			String sql = "ALTER TABLE favbloc ADD image TEXT DEFAULT null";
			// Closing the raw results right away releases the cursor, since no rows are expected
			// back.
			getDaoFor(FavBloc.class).queryRaw(sql).close();

		} catch (Throwable e) {

		}
        try {
            String sql = "ALTER TABLE galleriesbloc ADD url TEXT DEFAULT null";
            getDaoFor(GalleriesBloc.class).queryRaw(sql).close();

        } catch (Throwable e) {

        }
        try {
            String sql = "ALTER TABLE infographic ADD url TEXT DEFAULT null";
            getDaoFor(Infographic.class).queryRaw(sql).close();

        } catch (Throwable e) {

        }
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connection) {
		// Tables must exist before the triggers that reference them are created, so the execSQL
		// calls come last.
		try {
			TableUtils.createTable(connection, NewsBloc.class);
			TableUtils.createTable(connection, NewsMain.class);
			TableUtils.createTable(connection, MainPageNews.class);
			TableUtils.createTable(connection, Rubric.class);
			TableUtils.createTable(connection, GalleriesBloc.class);
			// favbloc is not dropped in onUpgrade, and onUpgrade ends by calling this method, so a
			// plain createTable would fail on the table that is still there.
			TableUtils.createTableIfNotExists(connection, FavBloc.class);
			TableUtils.createTable(connection, Infographic.class);
			TableUtils.createTable(connection, StoryBloc.class);
			TableUtils.createTable(connection, StoryMain.class);
			TableUtils.createTable(connection, NewsTag.class);
			TableUtils.createTable(connection, JamUp.class);
			TableUtils.createTable(connection, Weather.class);
            TableUtils.createTable(connection, Currency.class);
            TableUtils.createTable(connection, CurrencyNews.class);
			TableUtils.createTable(connection, SearchNews.class);
			TableUtils.createTable(connection, CommentsBean.class);
			TableUtils.createTable(connection, NotificationNews.class);
			db.execSQL(TRIGGER_NEWS_BLOC_CREATE);
			db.execSQL(TRIGGER_GALLERIES_BLOC_CREATE);
			db.execSQL(TRIGGER_INFOGR_CREATE);
			db.execSQL(TRIGGER_STORY_BLOC_CREATE);
			db.execSQL(TRIGGER_STORY_MAIN_CREATE);
			db.execSQL(TRIGGER_NEWS_TAG_CREATE);
			db.execSQL(TRIGGER_COMMENTS_CREATE);
		} catch (SQLException e) {
			// The override cannot throw the checked SQLException, so a failure surfaces as an
			// unchecked exception and the database does not open.
			throw new RuntimeException(e);
		}
	}

	/**
	 * oldVersion and newVersion are ignored: any version change triggers the same full wipe and
	 * rebuild.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connection,
			int oldVersion, int newVersion) {
		try {
			// The true flag ignores errors, so a table that is already missing does not abort the
			// rest of the sequence.
			TableUtils.dropTable(connection, NewsBloc.class, true);
			TableUtils.dropTable(connection, NewsMain.class, true);
			TableUtils.dropTable(connection, MainPageNews.class, true);
			TableUtils.dropTable(connection, Rubric.class, true);
			TableUtils.dropTable(connection, GalleriesBloc.class, true);
			TableUtils.dropTable(connection, Infographic.class, true);
			TableUtils.dropTable(connection, StoryBloc.class, true);
			TableUtils.dropTable(connection, StoryMain.class, true);
			TableUtils.dropTable(connection, NewsTag.class, true);
			TableUtils.dropTable(connection, JamUp.class, true);
			TableUtils.dropTable(connection, Weather.class, true);
			TableUtils.dropTable(connection, Currency.class, true);
            TableUtils.dropTable(connection, CurrencyNews.class, true);
			TableUtils.dropTable(connection, SearchNews.class, true);
			TableUtils.dropTable(connection, CommentsBean.class, true);
			TableUtils.dropTable(connection, NotificationNews.class, true);
			// Triggers are dropped explicitly so that onCreate's CREATE TRIGGER IF NOT EXISTS
			// installs the current definitions.
			db.execSQL(TRIGGER_NEWS_BLOC_DROP);
			db.execSQL(TRIGGER_GALLERIES_BLOC_DROP);
			db.execSQL(TRIGGER_INFOGR_DROP);
			db.execSQL(TRIGGER_STORY_BLOC_DROP);
			db.execSQL(TRIGGER_STORY_MAIN_DROP);
			db.execSQL(TRIGGER_NEWS_TAG_DROP);
			db.execSQL(TRIGGER_COMMENTS_DROP);
			// Rebuilds the empty tables and triggers; favbloc keeps its rows because of
			// createTableIfNotExists.
			onCreate(db, connection);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	// извлекаем объект для конкретной сущности
	@SuppressWarnings("unchecked")
	public <T> Dao<T, Long> getDaoFor(Class<T> clazz) throws SQLException {
		// First check under the lock; on a hit the cached Dao is returned without creating a new
		// one.
		Dao<T, Long> dao;
		synchronized (daos) {
			dao = (Dao<T, Long>) daos.get(clazz);
		}
		if (dao == null) {
			// Check again under the lock, because another thread may have stored a Dao between the
			// two synchronized blocks.
			synchronized (daos) {
				dao = (Dao<T, Long>) daos.get(clazz);
				if (dao == null) {
					// Built once per class and then stored, so later calls share this instance.
					Dao<T, Long> d = getDao(clazz);
					daos.put(clazz, d);
					// The recursive call finds the stored entry on its first check; Java monitors
					// are reentrant, so taking the lock again from inside this block does not
					// deadlock.
					return getDaoFor(clazz);
				}
			}
		}
		return dao; // возвращаем объект
	}
}
