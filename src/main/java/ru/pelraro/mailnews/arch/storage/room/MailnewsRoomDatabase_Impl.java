/*
 * Supplies the concrete Room database behind MailnewsRoomDatabase. It declares the schema of
 * twelve tables, creates, drops, validates and clears them, and hands out one lazily built DAO per
 * kind of stored data. Room calls createOpenHelper while building the database. The helper's
 * callback then runs createAllTables on a new database, onValidateSchema after migrations, onOpen
 * on each open, and dropAllTables when a destructive migration is chosen. The same table list is
 * written out in clearAllTables, createInvalidationTracker, createAllTables, dropAllTables and
 * onValidateSchema, and these must stay in step. Otherwise a table is left uncleared, unobserved
 * or unchecked.
 */
package ru.pelraro.mailnews.arch.storage.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import ru.pelraro.mailnews.arch.storage.room.dao.AdHolidayDao;
import ru.pelraro.mailnews.arch.storage.room.dao.AdHolidayDao_Impl;
import ru.pelraro.mailnews.arch.storage.room.dao.ReadNewsDao;
import ru.pelraro.mailnews.arch.storage.room.dao.ReadNewsDao_Impl;
import ru.pelraro.mailnews.arch.storage.room.dao.WidgetRubricsDao;
import ru.pelraro.mailnews.arch.storage.room.dao.WidgetRubricsDao_Impl;
import ru.pelraro.mailnews.arch.storage.room.dao.CurrencyDao;
import ru.pelraro.mailnews.arch.storage.room.dao.CurrencyDao_Impl;
import ru.pelraro.mailnews.arch.storage.room.dao.WeatherDao;
import ru.pelraro.mailnews.arch.storage.room.dao.WeatherDao_Impl;
import ru.pelraro.mailnews.arch.storage.room.dao.RubricsDao;
import ru.pelraro.mailnews.arch.storage.room.dao.RubricsDao_Impl;
import ru.pelraro.mailnews.arch.storage.room.dao.WidgetCategoriesNewsDao;
import ru.pelraro.mailnews.arch.storage.room.dao.WidgetCategoriesNewsDao_Impl;
import ru.pelraro.mailnews.arch.storage.room.dao.WidgetHotNewsDao;
import ru.pelraro.mailnews.arch.storage.room.dao.WidgetHotNewsDao_Impl;
import ru.pelraro.mailnews.arch.storage.room.dao.DaysPictureDao;
import ru.pelraro.mailnews.arch.storage.room.dao.DaysPictureDao_Impl;
import ru.pelraro.mailnews.arch.storage.room.dao.TopRubricNewsDao;
import ru.pelraro.mailnews.arch.storage.room.dao.TopRubricNewsDao_Impl;
import ru.pelraro.mailnews.arch.storage.room.dao.SubRubricNewsDao;
import ru.pelraro.mailnews.arch.storage.room.dao.SubRubricNewsDao_Impl;
import ru.pelraro.mailnews.arch.storage.room.dao.XETagDao;
import ru.pelraro.mailnews.arch.storage.room.dao.XETagDao_Impl;

/**
 * Each public getter builds its DAO with this same instance, so every DAO works against this
 * database's open helper and invalidation tracker.
 */
@SuppressWarnings("unchecked")
public final class MailnewsRoomDatabase_Impl extends MailnewsRoomDatabase {
  /**
   * Each DAO cache starts null and is set at most once, inside its getter's synchronized block.
   * Because the field is volatile, the getter's unlocked first read sees a fully constructed DAO
   * even when another thread published it.
   */
  private volatile XETagDao xETagDao;

  private volatile RubricsDao rubricsDao;

  private volatile AdHolidayDao adHolidayDao;

  private volatile SubRubricNewsDao subRubricNewsDao;

  private volatile WidgetRubricsDao widgetRubricsDao;

  private volatile CurrencyDao currencyDao;

  private volatile DaysPictureDao daysPictureDao;

  private volatile TopRubricNewsDao topRubricNewsDao;

  private volatile ReadNewsDao readNewsDao;

  private volatile WidgetHotNewsDao widgetHotNewsDao;

  private volatile WidgetCategoriesNewsDao widgetCategoriesNewsDao;

  /**
   * All twelve cache fields follow one rule: they are written only under synchronized(this) and
   * read without a lock first.
   */
  private volatile WeatherDao weatherDao;

  /**
   * Empties every table in one transaction, then checkpoints the write-ahead log and compacts the
   * database. Rows are deleted but tables are not dropped, so the schema and the room_master_table
   * identity row stay in place. If a DELETE throws, setTransactionSuccessful is never reached and
   * endTransaction rolls back all the deletions. The finally block still checkpoints, and may
   * vacuum, before the exception propagates.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder relaxed Room's check. Deleting many
    // rows and vacuuming would otherwise stall the UI.
    super.assertNotMainThread();
    // Getting the writable database opens it if needed. That runs the open-helper callbacks below
    // (create, migrate, validate, open) before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The try covers only the deletions. The finally block runs whether they succeed or throw, so
    // this method never leaves its transaction open.
    try {
      // The transaction goes through RoomDatabase rather than _db directly, so the invalidation
      // tracker is synced now and notified when the transaction ends.
      super.beginTransaction();
      // Every foreign-key set in onValidateSchema is empty, so the DELETE order carries no
      // constraint. The list must still name all twelve tables created in createAllTables.
      _db.execSQL("DELETE FROM `x_e_tags`");
      _db.execSQL("DELETE FROM `rubrics`");
      _db.execSQL("DELETE FROM `ad_holiday`");
      _db.execSQL("DELETE FROM `widget_rubrics`");
      _db.execSQL("DELETE FROM `currency`");
      _db.execSQL("DELETE FROM `weathers`");
      _db.execSQL("DELETE FROM `widget_categories_news`");
      _db.execSQL("DELETE FROM `widget_hot_news`");
      _db.execSQL("DELETE FROM `days_picture`");
      _db.execSQL("DELETE FROM `top_rubric_news`");
      _db.execSQL("DELETE FROM `sub_rubric_news`");
      _db.execSQL("DELETE FROM `read_news`");
      // Marks the transaction for commit; without this call endTransaction would roll back every
      // DELETE above.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back, and lets Room notify observers of the cleared tables. If the caller
      // already held an outer transaction, this only closes the nested level and nothing is
      // committed yet.
      super.endTransaction();
      // A FULL checkpoint copies the committed log content into the main database. The returned
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open. Under a caller-held transaction the space is not reclaimed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Gives the tracker every table it watches. Observers registered on a table name are notified
   * only for names listed here, so a table added to createAllTables must also be added here.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS tables are declared, so the shadow-table map stays empty with capacity 0.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views are declared, so no view is mapped to underlying tables.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the CREATE TABLE names exactly. The tracker keys its change tracking by
    // these strings once the database opens.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "x_e_tags","rubrics","ad_holiday","widget_rubrics","currency","weathers","widget_categories_news","widget_hot_news","days_picture","top_rubric_news","sub_rubric_news","read_news");
  }

  /**
   * Builds the SupportSQLiteOpenHelper that Room uses for all access. RoomOpenHelper wraps the
   * delegate below. On create it calls createAllTables, then onCreate. On upgrade it runs the
   * configured migrations, or dropAllTables and createAllTables under destructive fallback, then
   * onValidateSchema. On every open it checks the stored identity hash before calling onOpen.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 19 is the schema version given to the delegate; an existing database with a lower version is
    // migrated up to it. The first string after the delegate must equal the hash that
    // createAllTables writes into room_master_table. Both strings are what RoomOpenHelper compares
    // against an existing database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(19) {
      // Runs on a fresh database inside the framework helper's creation transaction. IF NOT EXISTS
      // lets it run over a database that already holds some of these tables without failing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // x_e_tags is keyed by url alone, so a second row for the same url collides on the key.
        // How that collision resolves depends on the DAO's insert conflict strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `x_e_tags` (`url` TEXT NOT NULL, `xETag` TEXT, `timestamp` TEXT, PRIMARY KEY(`url`))");
        // rubrics uses id as a plain key without AUTOINCREMENT, so whatever id the entity carries
        // is stored as given.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rubrics` (`id` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `name` TEXT, `subscribed` INTEGER NOT NULL, `name_rod` TEXT, `image` TEXT, `image_action` TEXT, `visibility` INTEGER NOT NULL, `feed_enabled` INTEGER NOT NULL, `number` INTEGER NOT NULL, `current` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // ad_holiday is keyed by title, its only NOT NULL column. Every density URL column may be
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ad_holiday` (`tag_id` TEXT, `url` TEXT, `ldpi` TEXT, `mdpi` TEXT, `hdpi` TEXT, `xhdpi` TEXT, `xxhdpi` TEXT, `xxxhdpi` TEXT, `title` TEXT NOT NULL, PRIMARY KEY(`title`))");
        // widget_rubrics repeats the rubric columns and adds app_widget_id and an AUTOINCREMENT
        // primary_key_id. The same rubric id can therefore appear in many rows, for example once
        // per widget, without key clashes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `widget_rubrics` (`primary_key_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `app_widget_id` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `name` TEXT, `subscribed` INTEGER NOT NULL, `name_rod` TEXT, `image` TEXT, `image_action` TEXT, `visibility` INTEGER NOT NULL, `feed_enabled` INTEGER NOT NULL, `number` INTEGER NOT NULL, `current` INTEGER NOT NULL)");
        // currency is keyed by id. Its NOT NULL REAL columns reject a null value at insert time.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `currency` (`id` INTEGER NOT NULL, `section` INTEGER NOT NULL, `title` TEXT, `city` TEXT, `increment` TEXT, `exchange_title` TEXT, `exchange_value` TEXT, `city_id` INTEGER NOT NULL, `hint` TEXT, `incr_today` TEXT, `incr_value` REAL NOT NULL, `name` TEXT, `rate` REAL NOT NULL, `link` TEXT, `date` INTEGER NOT NULL, `region` TEXT, `rate_today` REAL NOT NULL, `incr_val_today` REAL NOT NULL, `image` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `weathers` (`id` INTEGER NOT NULL, `wind_speed` INTEGER NOT NULL, `city` TEXT, `description` TEXT, `degree` TEXT, `city_id` INTEGER NOT NULL, `photo` TEXT, `image` TEXT, `wind_direction` TEXT, `humidity` INTEGER NOT NULL, `pressure` INTEGER NOT NULL, `sunset` TEXT, `weather_url` TEXT, `weather_date` INTEGER NOT NULL, `label` TEXT, `sunrise` TEXT, PRIMARY KEY(`id`))");
        // widget_categories_news keys on an AUTOINCREMENT id, so news_id is not unique here and
        // the same article may be stored once per widget or more.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `widget_categories_news` (`rubrics_title` TEXT, `source_url` TEXT, `title` TEXT, `url` TEXT, `preview` TEXT, `source` TEXT, `date` INTEGER NOT NULL, `main` INTEGER NOT NULL, `rubrics_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `news_id` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `image_full` TEXT, `image_a` TEXT, `image_c` TEXT, `image_b` TEXT, `image_d` TEXT, `parent_id` INTEGER NOT NULL, `parent_name` TEXT, `app_widget_id` INTEGER NOT NULL)");
        // widget_hot_news follows the same surrogate-key layout, with no parent_id or parent_name
        // columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `widget_hot_news` (`rubrics_title` TEXT, `source_url` TEXT, `title` TEXT, `url` TEXT, `preview` TEXT, `source` TEXT, `date` INTEGER NOT NULL, `main` INTEGER NOT NULL, `rubrics_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `priority` INTEGER NOT NULL, `image_full` TEXT, `image_a` TEXT, `image_c` TEXT, `image_b` TEXT, `image_d` TEXT, `app_widget_id` INTEGER NOT NULL, `news_id` INTEGER NOT NULL)");
        // days_picture keeps one JSON text value per id. json_content is NOT NULL, so an insert
        // with a null payload fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `days_picture` (`id` INTEGER NOT NULL, `json_content` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The top_rubric_news key order is news_id, parent_rubric_id, rubric_id, priority_key,
        // which onValidateSchema encodes as positions 1 to 4. One article can therefore appear
        // under several rubric pairs or priorities.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `top_rubric_news` (`parent_rubric_id` INTEGER NOT NULL, `rubric_id` INTEGER NOT NULL, `parent_rubric_name` TEXT, `preview` TEXT, `source_url` TEXT, `url` TEXT, `image_big` TEXT, `title` TEXT, `image` TEXT, `date` INTEGER NOT NULL, `source` TEXT, `priority_key` INTEGER NOT NULL, `big` INTEGER NOT NULL, `header` INTEGER NOT NULL, `news_id` INTEGER NOT NULL, `article_type` INTEGER NOT NULL, `rubric_name` TEXT, PRIMARY KEY(`news_id`, `parent_rubric_id`, `rubric_id`, `priority_key`))");
        // sub_rubric_news puts rubric_id before parent_rubric_id in its key, the reverse of
        // top_rubric_news. The validation positions (rubric_id 2, parent_rubric_id 3) follow this
        // order, so the two must change together.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sub_rubric_news` (`rubric_id` INTEGER NOT NULL, `parent_rubric_id` INTEGER NOT NULL, `preview` TEXT, `source_url` TEXT, `url` TEXT, `image_big` TEXT, `title` TEXT, `image` TEXT, `date` INTEGER NOT NULL, `source` TEXT, `priority_key` INTEGER NOT NULL, `news_id` INTEGER NOT NULL, `article_type` INTEGER NOT NULL, `rubric_name` TEXT, PRIMARY KEY(`news_id`, `rubric_id`, `parent_rubric_id`, `priority_key`))");
        // read_news has a two-part key of news_id and article_type, so one article id can be
        // marked read separately for each article type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `read_news` (`news_id` INTEGER NOT NULL, `article_type` INTEGER NOT NULL, `timestamp` TEXT, PRIMARY KEY(`news_id`, `article_type`))");
        // room_master_table holds the identity hash that RoomOpenHelper reads on each open to
        // decide whether the database matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under a fixed id, so recreating the tables
        // overwrites the row rather than duplicating it. The hash literal must match the first
        // hash passed to RoomOpenHelper at the end of createOpenHelper, or later opens fail the
        // identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '16bb9da8c5f86b59c66022f5e497fcb4')");
      }

      // Drops all twelve tables when Room falls back to a destructive migration. Their data is
      // lost, and createAllTables rebuilds them afterwards. room_master_table is not dropped; its
      // row is overwritten when the tables are recreated.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The drop order is free because no table references another through a foreign key.
        _db.execSQL("DROP TABLE IF EXISTS `x_e_tags`");
        _db.execSQL("DROP TABLE IF EXISTS `rubrics`");
        _db.execSQL("DROP TABLE IF EXISTS `ad_holiday`");
        _db.execSQL("DROP TABLE IF EXISTS `widget_rubrics`");
        _db.execSQL("DROP TABLE IF EXISTS `currency`");
        _db.execSQL("DROP TABLE IF EXISTS `weathers`");
        _db.execSQL("DROP TABLE IF EXISTS `widget_categories_news`");
        _db.execSQL("DROP TABLE IF EXISTS `widget_hot_news`");
        _db.execSQL("DROP TABLE IF EXISTS `days_picture`");
        _db.execSQL("DROP TABLE IF EXISTS `top_rubric_news`");
        _db.execSQL("DROP TABLE IF EXISTS `sub_rubric_news`");
        _db.execSQL("DROP TABLE IF EXISTS `read_news`");
        // mCallbacks is RoomDatabase's list of callbacks added through the builder, and it stays
        // null when none were added, hence the check. Each callback is told about the destructive
        // reset with the same database handle, in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables on a newly created database. It forwards the event to every
      // registered callback, which can seed initial rows at this point.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // The same null guard as in dropAllTables; no callbacks means nothing to notify.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the database is opened, after any creation, migration and identity check
      // have finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the handle in RoomDatabase's mDatabase first, so isOpen and any code run from the
        // callbacks below see an open database.
        mDatabase = _db;
        // Prepares the invalidation tracker on this handle before user callbacks run, so the
        // tracker is ready once any of them touches the tables.
        internalInitInvalidationTracker(_db);
        // Callbacks are invoked last, when the schema is final and tracking is set up.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations and drops the triggers Room keeps for FTS content sync, so
      // migration steps start without them. No FTS tables are declared in this schema.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each table's expected shape with what TableInfo.read finds in the database. It
      // returns at the first table that differs, so one failure hides any later mismatch.
      // RoomOpenHelper then throws with the Expected and Found text.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each column map is presized to its table's column count: 3 here, for url, xETag and
        // timestamp.
        final HashMap<String, TableInfo.Column> _columnsXETags = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are the name, declared type, notNull flag, primary-key position (0
        // means outside the key, 1 the first key column), default value (none) and origin. url is
        // notNull and at key position 1, matching PRIMARY KEY(`url`).
        _columnsXETags.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXETags.put("xETag", new TableInfo.Column("xETag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXETags.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the table on disk must have none either. An index
        // added in a migration without updating these sets fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysXETags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesXETags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoXETags = new TableInfo("x_e_tags", _columnsXETags, _foreignKeysXETags, _indicesXETags);
        // Reads the live table's columns, foreign keys and indices. For a table absent from the
        // database it yields no columns, which fails the equals check below.
        final TableInfo _existingXETags = TableInfo.read(_db, "x_e_tags");
        // equals compares columns by name, affinity, nullability and key position, along with
        // foreign keys and indices. Any single difference rejects the schema.
        if (! _infoXETags.equals(_existingXETags)) {
          // The message names the table and its entity class, then prints the expected and found
          // shapes side by side for diagnosis.
          return new RoomOpenHelper.ValidationResult(false, "x_e_tags(ru.pelraro.mailnews.arch.storage.room.entity.RoomXETag).\n"
                  + " Expected:\n" + _infoXETags + "\n"
                  + " Found:\n" + _existingXETags);
        }
        // rubrics has 11 columns with only id in the key at position 1. The TEXT columns are
        // nullable (notNull false), matching the CREATE TABLE statement.
        final HashMap<String, TableInfo.Column> _columnsRubrics = new HashMap<String, TableInfo.Column>(11);
        _columnsRubrics.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRubrics.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRubrics.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRubrics.put("subscribed", new TableInfo.Column("subscribed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRubrics.put("name_rod", new TableInfo.Column("name_rod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRubrics.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRubrics.put("image_action", new TableInfo.Column("image_action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRubrics.put("visibility", new TableInfo.Column("visibility", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRubrics.put("feed_enabled", new TableInfo.Column("feed_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRubrics.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRubrics.put("current", new TableInfo.Column("current", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRubrics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRubrics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRubrics = new TableInfo("rubrics", _columnsRubrics, _foreignKeysRubrics, _indicesRubrics);
        final TableInfo _existingRubrics = TableInfo.read(_db, "rubrics");
        if (! _infoRubrics.equals(_existingRubrics)) {
          return new RoomOpenHelper.ValidationResult(false, "rubrics(ru.pelraro.mailnews.arch.storage.room.entity.RoomRubrics).\n"
                  + " Expected:\n" + _infoRubrics + "\n"
                  + " Found:\n" + _existingRubrics);
        }
        // ad_holiday has 9 columns, all nullable except title. title is key position 1 even though
        // it is declared last.
        final HashMap<String, TableInfo.Column> _columnsAdHoliday = new HashMap<String, TableInfo.Column>(9);
        _columnsAdHoliday.put("tag_id", new TableInfo.Column("tag_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdHoliday.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdHoliday.put("ldpi", new TableInfo.Column("ldpi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdHoliday.put("mdpi", new TableInfo.Column("mdpi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdHoliday.put("hdpi", new TableInfo.Column("hdpi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdHoliday.put("xhdpi", new TableInfo.Column("xhdpi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdHoliday.put("xxhdpi", new TableInfo.Column("xxhdpi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdHoliday.put("xxxhdpi", new TableInfo.Column("xxxhdpi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdHoliday.put("title", new TableInfo.Column("title", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdHoliday = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdHoliday = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdHoliday = new TableInfo("ad_holiday", _columnsAdHoliday, _foreignKeysAdHoliday, _indicesAdHoliday);
        final TableInfo _existingAdHoliday = TableInfo.read(_db, "ad_holiday");
        if (! _infoAdHoliday.equals(_existingAdHoliday)) {
          return new RoomOpenHelper.ValidationResult(false, "ad_holiday(ru.pelraro.mailnews.arch.storage.room.entity.RoomAdHoliday).\n"
                  + " Expected:\n" + _infoAdHoliday + "\n"
                  + " Found:\n" + _existingAdHoliday);
        }
        // widget_rubrics has 13 columns. The surrogate primary_key_id is the only key column; id,
        // app_widget_id and parent_id are plain NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsWidgetRubrics = new HashMap<String, TableInfo.Column>(13);
        _columnsWidgetRubrics.put("primary_key_id", new TableInfo.Column("primary_key_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetRubrics.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetRubrics.put("app_widget_id", new TableInfo.Column("app_widget_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetRubrics.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetRubrics.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetRubrics.put("subscribed", new TableInfo.Column("subscribed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetRubrics.put("name_rod", new TableInfo.Column("name_rod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetRubrics.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetRubrics.put("image_action", new TableInfo.Column("image_action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetRubrics.put("visibility", new TableInfo.Column("visibility", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetRubrics.put("feed_enabled", new TableInfo.Column("feed_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetRubrics.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetRubrics.put("current", new TableInfo.Column("current", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWidgetRubrics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWidgetRubrics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWidgetRubrics = new TableInfo("widget_rubrics", _columnsWidgetRubrics, _foreignKeysWidgetRubrics, _indicesWidgetRubrics);
        final TableInfo _existingWidgetRubrics = TableInfo.read(_db, "widget_rubrics");
        if (! _infoWidgetRubrics.equals(_existingWidgetRubrics)) {
          return new RoomOpenHelper.ValidationResult(false, "widget_rubrics(ru.pelraro.mailnews.arch.storage.room.entity.RoomWidgetRubrics).\n"
                  + " Expected:\n" + _infoWidgetRubrics + "\n"
                  + " Found:\n" + _existingWidgetRubrics);
        }
        // currency has 19 columns. The four REAL columns (incr_value, rate, rate_today,
        // incr_val_today) are notNull true, as in the CREATE TABLE statement, and date is a NOT
        // NULL INTEGER.
        final HashMap<String, TableInfo.Column> _columnsCurrency = new HashMap<String, TableInfo.Column>(19);
        _columnsCurrency.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrency.put("section", new TableInfo.Column("section", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrency.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrency.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrency.put("increment", new TableInfo.Column("increment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrency.put("exchange_title", new TableInfo.Column("exchange_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrency.put("exchange_value", new TableInfo.Column("exchange_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrency.put("city_id", new TableInfo.Column("city_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrency.put("hint", new TableInfo.Column("hint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrency.put("incr_today", new TableInfo.Column("incr_today", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrency.put("incr_value", new TableInfo.Column("incr_value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrency.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrency.put("rate", new TableInfo.Column("rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrency.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrency.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrency.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrency.put("rate_today", new TableInfo.Column("rate_today", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrency.put("incr_val_today", new TableInfo.Column("incr_val_today", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrency.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrency = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrency = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrency = new TableInfo("currency", _columnsCurrency, _foreignKeysCurrency, _indicesCurrency);
        final TableInfo _existingCurrency = TableInfo.read(_db, "currency");
        if (! _infoCurrency.equals(_existingCurrency)) {
          return new RoomOpenHelper.ValidationResult(false, "currency(ru.pelraro.mailnews.arch.storage.room.entity.RoomInformer5Currency).\n"
                  + " Expected:\n" + _infoCurrency + "\n"
                  + " Found:\n" + _existingCurrency);
        }
        // weathers has 16 columns keyed by id. Numeric readings such as humidity and pressure are
        // NOT NULL INTEGER, while textual ones such as sunrise and sunset are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsWeathers = new HashMap<String, TableInfo.Column>(16);
        _columnsWeathers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeathers.put("wind_speed", new TableInfo.Column("wind_speed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeathers.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeathers.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeathers.put("degree", new TableInfo.Column("degree", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeathers.put("city_id", new TableInfo.Column("city_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeathers.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeathers.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeathers.put("wind_direction", new TableInfo.Column("wind_direction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeathers.put("humidity", new TableInfo.Column("humidity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeathers.put("pressure", new TableInfo.Column("pressure", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeathers.put("sunset", new TableInfo.Column("sunset", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeathers.put("weather_url", new TableInfo.Column("weather_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeathers.put("weather_date", new TableInfo.Column("weather_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeathers.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeathers.put("sunrise", new TableInfo.Column("sunrise", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeathers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeathers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeathers = new TableInfo("weathers", _columnsWeathers, _foreignKeysWeathers, _indicesWeathers);
        final TableInfo _existingWeathers = TableInfo.read(_db, "weathers");
        if (! _infoWeathers.equals(_existingWeathers)) {
          return new RoomOpenHelper.ValidationResult(false, "weathers(ru.pelraro.mailnews.arch.storage.room.entity.RoomInformer5Weather).\n"
                  + " Expected:\n" + _infoWeathers + "\n"
                  + " Found:\n" + _existingWeathers);
        }
        // widget_categories_news has 20 columns with id at key position 1. news_id, rubrics_id,
        // parent_id and app_widget_id are NOT NULL integers outside the key.
        final HashMap<String, TableInfo.Column> _columnsWidgetCategoriesNews = new HashMap<String, TableInfo.Column>(20);
        _columnsWidgetCategoriesNews.put("rubrics_title", new TableInfo.Column("rubrics_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetCategoriesNews.put("source_url", new TableInfo.Column("source_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetCategoriesNews.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetCategoriesNews.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetCategoriesNews.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetCategoriesNews.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetCategoriesNews.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetCategoriesNews.put("main", new TableInfo.Column("main", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetCategoriesNews.put("rubrics_id", new TableInfo.Column("rubrics_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetCategoriesNews.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetCategoriesNews.put("news_id", new TableInfo.Column("news_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetCategoriesNews.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetCategoriesNews.put("image_full", new TableInfo.Column("image_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetCategoriesNews.put("image_a", new TableInfo.Column("image_a", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetCategoriesNews.put("image_c", new TableInfo.Column("image_c", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetCategoriesNews.put("image_b", new TableInfo.Column("image_b", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetCategoriesNews.put("image_d", new TableInfo.Column("image_d", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetCategoriesNews.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetCategoriesNews.put("parent_name", new TableInfo.Column("parent_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetCategoriesNews.put("app_widget_id", new TableInfo.Column("app_widget_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWidgetCategoriesNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWidgetCategoriesNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWidgetCategoriesNews = new TableInfo("widget_categories_news", _columnsWidgetCategoriesNews, _foreignKeysWidgetCategoriesNews, _indicesWidgetCategoriesNews);
        final TableInfo _existingWidgetCategoriesNews = TableInfo.read(_db, "widget_categories_news");
        if (! _infoWidgetCategoriesNews.equals(_existingWidgetCategoriesNews)) {
          return new RoomOpenHelper.ValidationResult(false, "widget_categories_news(ru.pelraro.mailnews.arch.storage.room.entity.RoomWidgetCategoriesNews).\n"
                  + " Expected:\n" + _infoWidgetCategoriesNews + "\n"
                  + " Found:\n" + _existingWidgetCategoriesNews);
        }
        // widget_hot_news has 18 columns: the layout of widget_categories_news without parent_id
        // and parent_name. Its column order differs from the CREATE TABLE text, but the map is
        // keyed by name, so only names and attributes are compared.
        final HashMap<String, TableInfo.Column> _columnsWidgetHotNews = new HashMap<String, TableInfo.Column>(18);
        _columnsWidgetHotNews.put("rubrics_title", new TableInfo.Column("rubrics_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetHotNews.put("source_url", new TableInfo.Column("source_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetHotNews.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetHotNews.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetHotNews.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetHotNews.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetHotNews.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetHotNews.put("main", new TableInfo.Column("main", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetHotNews.put("rubrics_id", new TableInfo.Column("rubrics_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetHotNews.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetHotNews.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetHotNews.put("image_full", new TableInfo.Column("image_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetHotNews.put("image_a", new TableInfo.Column("image_a", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetHotNews.put("image_c", new TableInfo.Column("image_c", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetHotNews.put("image_b", new TableInfo.Column("image_b", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetHotNews.put("image_d", new TableInfo.Column("image_d", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetHotNews.put("app_widget_id", new TableInfo.Column("app_widget_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetHotNews.put("news_id", new TableInfo.Column("news_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWidgetHotNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWidgetHotNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWidgetHotNews = new TableInfo("widget_hot_news", _columnsWidgetHotNews, _foreignKeysWidgetHotNews, _indicesWidgetHotNews);
        final TableInfo _existingWidgetHotNews = TableInfo.read(_db, "widget_hot_news");
        if (! _infoWidgetHotNews.equals(_existingWidgetHotNews)) {
          return new RoomOpenHelper.ValidationResult(false, "widget_hot_news(ru.pelraro.mailnews.arch.storage.room.entity.RoomWidgetHotNews).\n"
                  + " Expected:\n" + _infoWidgetHotNews + "\n"
                  + " Found:\n" + _existingWidgetHotNews);
        }
        // days_picture has 2 columns. json_content has notNull true, matching TEXT NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDaysPicture = new HashMap<String, TableInfo.Column>(2);
        _columnsDaysPicture.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Changing json_content to nullable in the CREATE TABLE statement without changing this
        // flag would fail validation after the next migration.
        _columnsDaysPicture.put("json_content", new TableInfo.Column("json_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDaysPicture = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDaysPicture = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDaysPicture = new TableInfo("days_picture", _columnsDaysPicture, _foreignKeysDaysPicture, _indicesDaysPicture);
        final TableInfo _existingDaysPicture = TableInfo.read(_db, "days_picture");
        if (! _infoDaysPicture.equals(_existingDaysPicture)) {
          return new RoomOpenHelper.ValidationResult(false, "days_picture(ru.pelraro.mailnews.arch.storage.room.entity.RoomDaysPicturesModel).\n"
                  + " Expected:\n" + _infoDaysPicture + "\n"
                  + " Found:\n" + _existingDaysPicture);
        }
        // top_rubric_news has 17 columns. The key positions trace its PRIMARY KEY clause: news_id
        // 1, parent_rubric_id 2, rubric_id 3, priority_key 4, and every other column has 0.
        // Reordering the key in SQL without updating these numbers fails validation.
        final HashMap<String, TableInfo.Column> _columnsTopRubricNews = new HashMap<String, TableInfo.Column>(17);
        _columnsTopRubricNews.put("parent_rubric_id", new TableInfo.Column("parent_rubric_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopRubricNews.put("rubric_id", new TableInfo.Column("rubric_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopRubricNews.put("parent_rubric_name", new TableInfo.Column("parent_rubric_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopRubricNews.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopRubricNews.put("source_url", new TableInfo.Column("source_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopRubricNews.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopRubricNews.put("image_big", new TableInfo.Column("image_big", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopRubricNews.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopRubricNews.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopRubricNews.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopRubricNews.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopRubricNews.put("priority_key", new TableInfo.Column("priority_key", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopRubricNews.put("big", new TableInfo.Column("big", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopRubricNews.put("header", new TableInfo.Column("header", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopRubricNews.put("news_id", new TableInfo.Column("news_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopRubricNews.put("article_type", new TableInfo.Column("article_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopRubricNews.put("rubric_name", new TableInfo.Column("rubric_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopRubricNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopRubricNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopRubricNews = new TableInfo("top_rubric_news", _columnsTopRubricNews, _foreignKeysTopRubricNews, _indicesTopRubricNews);
        final TableInfo _existingTopRubricNews = TableInfo.read(_db, "top_rubric_news");
        if (! _infoTopRubricNews.equals(_existingTopRubricNews)) {
          return new RoomOpenHelper.ValidationResult(false, "top_rubric_news(ru.pelraro.mailnews.arch.storage.room.entity.RoomTopRubricNews).\n"
                  + " Expected:\n" + _infoTopRubricNews + "\n"
                  + " Found:\n" + _existingTopRubricNews);
        }
        // sub_rubric_news has 14 columns. Here rubric_id is key position 2 and parent_rubric_id is
        // 3, following PRIMARY KEY(news_id, rubric_id, parent_rubric_id, priority_key).
        final HashMap<String, TableInfo.Column> _columnsSubRubricNews = new HashMap<String, TableInfo.Column>(14);
        _columnsSubRubricNews.put("rubric_id", new TableInfo.Column("rubric_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubRubricNews.put("parent_rubric_id", new TableInfo.Column("parent_rubric_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubRubricNews.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubRubricNews.put("source_url", new TableInfo.Column("source_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubRubricNews.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubRubricNews.put("image_big", new TableInfo.Column("image_big", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubRubricNews.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubRubricNews.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubRubricNews.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubRubricNews.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubRubricNews.put("priority_key", new TableInfo.Column("priority_key", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubRubricNews.put("news_id", new TableInfo.Column("news_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubRubricNews.put("article_type", new TableInfo.Column("article_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubRubricNews.put("rubric_name", new TableInfo.Column("rubric_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubRubricNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubRubricNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubRubricNews = new TableInfo("sub_rubric_news", _columnsSubRubricNews, _foreignKeysSubRubricNews, _indicesSubRubricNews);
        final TableInfo _existingSubRubricNews = TableInfo.read(_db, "sub_rubric_news");
        if (! _infoSubRubricNews.equals(_existingSubRubricNews)) {
          return new RoomOpenHelper.ValidationResult(false, "sub_rubric_news(ru.pelraro.mailnews.arch.storage.room.entity.RoomSubRubricNews).\n"
                  + " Expected:\n" + _infoSubRubricNews + "\n"
                  + " Found:\n" + _existingSubRubricNews);
        }
        // read_news has 3 columns. news_id at position 1 and article_type at position 2 form the
        // two-part key, and timestamp is nullable.
        final HashMap<String, TableInfo.Column> _columnsReadNews = new HashMap<String, TableInfo.Column>(3);
        _columnsReadNews.put("news_id", new TableInfo.Column("news_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadNews.put("article_type", new TableInfo.Column("article_type", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadNews.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadNews = new TableInfo("read_news", _columnsReadNews, _foreignKeysReadNews, _indicesReadNews);
        final TableInfo _existingReadNews = TableInfo.read(_db, "read_news");
        if (! _infoReadNews.equals(_existingReadNews)) {
          return new RoomOpenHelper.ValidationResult(false, "read_news(ru.pelraro.mailnews.arch.storage.room.entity.RoomReadNews).\n"
                  + " Expected:\n" + _infoReadNews + "\n"
                  + " Found:\n" + _existingReadNews);
        }
        // Reached only when all twelve tables matched; a valid result lets the open continue.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty, so nothing is restored after migrations in this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "16bb9da8c5f86b59c66022f5e497fcb4", "4ec579419a5470f3e6fc6f8ea4659949");
    // Room's configuration supplies the context and database name; a null name makes the framework
    // helper keep the database in memory. The callback is the RoomOpenHelper built above, so every
    // create, upgrade and open event reaches the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen on the builder decides the concrete helper, the framework SQLite one by
    // default. Room keeps the returned helper for all later reads and writes.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lazily builds one TopRubricNewsDao_Impl for this database using double-checked locking. The
   * unlocked read returns quickly once the field is set. The null check inside synchronized(this)
   * means two threads arriving together still create only one instance.
   */
  @Override
  public TopRubricNewsDao getTopRubricNewsDao() {
    if (topRubricNewsDao != null) {
      return topRubricNewsDao;
    } else {
      // Every DAO getter locks the database object itself, so the first creations of different
      // DAOs also wait for one another.
      synchronized(this) {
        if(topRubricNewsDao == null) {
          topRubricNewsDao = new TopRubricNewsDao_Impl(this);
        }
        return topRubricNewsDao;
      }
    }
  }

  /**
   * Same pattern for SubRubricNewsDao. Once created, every caller receives the identical instance
   * for the life of this database object.
   */
  @Override
  public SubRubricNewsDao getSubRubricNewsDao() {
    if (subRubricNewsDao != null) {
      return subRubricNewsDao;
    } else {
      synchronized(this) {
        if(subRubricNewsDao == null) {
          subRubricNewsDao = new SubRubricNewsDao_Impl(this);
        }
        return subRubricNewsDao;
      }
    }
  }

  /**
   * Returns the cached XETagDao, creating it on the first call under the shared lock.
   */
  @Override
  public XETagDao getXETagDao() {
    if (xETagDao != null) {
      return xETagDao;
    } else {
      synchronized(this) {
        if(xETagDao == null) {
          xETagDao = new XETagDao_Impl(this);
        }
        return xETagDao;
      }
    }
  }

  /**
   * The WidgetRubricsDao getter returns the field from inside the lock, where it was just read or
   * set, so the caller never receives null.
   */
  @Override
  public WidgetRubricsDao getWidgetRubricsDao() {
    if (widgetRubricsDao != null) {
      return widgetRubricsDao;
    } else {
      synchronized(this) {
        if(widgetRubricsDao == null) {
          widgetRubricsDao = new WidgetRubricsDao_Impl(this);
        }
        return widgetRubricsDao;
      }
    }
  }

  /**
   * The CurrencyDao getter follows the same sequence: check, lock, re-check, create if still null,
   * return.
   */
  @Override
  public CurrencyDao getCurrencyDao() {
    if (currencyDao != null) {
      return currencyDao;
    } else {
      synchronized(this) {
        if(currencyDao == null) {
          currencyDao = new CurrencyDao_Impl(this);
        }
        return currencyDao;
      }
    }
  }

  /**
   * WeatherDao is constructed only on its first request; callers that never ask for it never build
   * one.
   */
  @Override
  public WeatherDao getWeatherDao() {
    if (weatherDao != null) {
      return weatherDao;
    } else {
      synchronized(this) {
        if(weatherDao == null) {
          weatherDao = new WeatherDao_Impl(this);
        }
        return weatherDao;
      }
    }
  }

  /**
   * RubricsDao is shared by every caller. After the first call, the volatile read lets later calls
   * skip the lock entirely.
   */
  @Override
  public RubricsDao getRubricsDao() {
    if (rubricsDao != null) {
      return rubricsDao;
    } else {
      synchronized(this) {
        if(rubricsDao == null) {
          rubricsDao = new RubricsDao_Impl(this);
        }
        return rubricsDao;
      }
    }
  }

  /**
   * The WidgetCategoriesNewsDao getter is built the same way, bound to this database instance.
   */
  @Override
  public WidgetCategoriesNewsDao getWidgetCategoriesNewsDao() {
    if (widgetCategoriesNewsDao != null) {
      return widgetCategoriesNewsDao;
    } else {
      synchronized(this) {
        if(widgetCategoriesNewsDao == null) {
          widgetCategoriesNewsDao = new WidgetCategoriesNewsDao_Impl(this);
        }
        return widgetCategoriesNewsDao;
      }
    }
  }

  /**
   * For WidgetHotNewsDao, a second thread blocked on the lock finds the field already set on
   * re-check and returns that instance.
   */
  @Override
  public WidgetHotNewsDao getWidgetHotNewsDao() {
    if (widgetHotNewsDao != null) {
      return widgetHotNewsDao;
    } else {
      synchronized(this) {
        if(widgetHotNewsDao == null) {
          widgetHotNewsDao = new WidgetHotNewsDao_Impl(this);
        }
        return widgetHotNewsDao;
      }
    }
  }

  /**
   * The DaysPictureDao getter follows the same lazy, single-instance rule as the other getters.
   */
  @Override
  public DaysPictureDao getDaysPictureDao() {
    if (daysPictureDao != null) {
      return daysPictureDao;
    } else {
      synchronized(this) {
        if(daysPictureDao == null) {
          daysPictureDao = new DaysPictureDao_Impl(this);
        }
        return daysPictureDao;
      }
    }
  }

  /**
   * For AdHolidayDao, threads contend for the lock only until the first instance is published.
   */
  @Override
  public AdHolidayDao getAdHolidayDao() {
    if (adHolidayDao != null) {
      return adHolidayDao;
    } else {
      synchronized(this) {
        if(adHolidayDao == null) {
          adHolidayDao = new AdHolidayDao_Impl(this);
        }
        return adHolidayDao;
      }
    }
  }

  /**
   * ReadNewsDao is the last of the twelve accessors, and every one uses the same check, lock,
   * re-check sequence.
   */
  @Override
  public ReadNewsDao getReadNewsDao() {
    if (readNewsDao != null) {
      return readNewsDao;
    } else {
      synchronized(this) {
        if(readNewsDao == null) {
          readNewsDao = new ReadNewsDao_Impl(this);
        }
        return readNewsDao;
      }
    }
  }
}
