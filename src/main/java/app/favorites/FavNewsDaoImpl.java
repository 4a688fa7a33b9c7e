/*
 * Implements the favorites DAO over the favorite_news table by wrapping each query in a Callable
 * and handing it, with the coroutine continuation, to SimpleSuggestion: reads go through execute
 * with a CancellationSignal, writes through executeWrite. Reads acquire a Query, open a cursor,
 * map the rows, and close the cursor and release the query in a finally block. Writes call
 * prepareTransaction and then beginTransaction, mark success only after the statement runs, and
 * end the transaction on both the success and the failure path, so a statement that throws never
 * reaches setTransactionSuccessful. The constructor builds the insert adapter and the two
 * statement holders, which the write methods acquire on each call.
 */
package app.favorites;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.activity.result.d_2;

import dispatch.ApiText;
import dispatch.Database;
import dispatch.NetworkInfo;
import dispatch.Query;
import dispatch.SimpleSuggestion;

import kotlin.Unit;

import dbutil.ColumnUtil;
import dbutil.CursorUtil;
import dbutil.StringUtil;

import sqlite.LeaderboardType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class FavNewsDaoImpl implements FavNewsDao {
   /**
    * Database that every query and transaction here runs against; the constructor also passes it
    * to the adapter and both statement holders.
    */
   public final Database __db;
   /**
    * Binds FavNewsItem values into the INSERT OR REPLACE statement built in the constructor;
    * insert acquires one statement from it per call and releases it after the batch.
    */
   public final ApiText<FavNewsItem> __insertAdapterOfFavNewsItem;
   /**
    * Holds the compiled url update statement; updateUrl reads its statement field and running flag
    * after the transaction ends.
    */
   public final NetworkInfo __preparedStmtOfUpdateUrl;
   /**
    * Holds the compiled delete-hidden statement, used the same way by deleteHidden.
    */
   public final NetworkInfo __preparedStmtOfDeleteHidden;

   @Override
   public Object getVisible(final Continuation<? super List<FavNewsItem>> continuation) {
      // The query has no bind arguments, which is why acquire is given a count of 0.
      final Query _statement = Query.acquire("SELECT * FROM favorite_news WHERE is_hidden = 0", 0);
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      return SimpleSuggestion.execute(this.__db, false, _cancellationSignal, new Callable() {
         @Override
         public List<FavNewsItem> call() {
            // The cancellation signal goes to execute, while the cursor itself is opened without
            // one.
            final Cursor _cursor = CursorUtil.query(FavNewsDaoImpl.this.__db, _statement, false, (CancellationSignal)null);

            ArrayList<FavNewsItem> _result;
            try {
               // Each column index is looked up by name once, before the loop, so rows are read by
               // index and the column order of SELECT * does not matter.
               int i = ColumnUtil.getColumnIndex(_cursor, "newsid");
               int _cursorIndexOfImageA = ColumnUtil.getColumnIndex(_cursor, "image_A");
               int _cursorIndexOfImageC = ColumnUtil.getColumnIndex(_cursor, "image_C");
               int _cursorIndexOfImageFull = ColumnUtil.getColumnIndex(_cursor, "image_full");
               int _cursorIndexOfItemType = ColumnUtil.getColumnIndex(_cursor, "itemtype");
               int _cursorIndexOfTextPreview = ColumnUtil.getColumnIndex(_cursor, "preview");
               int _cursorIndexOfPubDate = ColumnUtil.getColumnIndex(_cursor, "pubdate");
               int _cursorIndexOfRubricName = ColumnUtil.getColumnIndex(_cursor, "rubricname");
               int _cursorIndexOfSource = ColumnUtil.getColumnIndex(_cursor, "source");
               int _cursorIndexOfTitle = ColumnUtil.getColumnIndex(_cursor, "title");
               int _cursorIndexOfUrl = ColumnUtil.getColumnIndex(_cursor, "url");
               int _cursorIndexOfIsHidden = ColumnUtil.getColumnIndex(_cursor, "is_hidden");
               // The list is pre-sized to the cursor's row count, so an empty table gives an empty
               // list, not null.
               _result = new ArrayList<>(_cursor.getCount());

               while (_cursor.moveToNext()) {
                  long _tmpNewsId = _cursor.getLong(i);
                  String _tmpImageA;
                  if (_cursor.isNull(_cursorIndexOfImageA)) {
                     _tmpImageA = null;
                  } else {
                     _tmpImageA = _cursor.getString(_cursorIndexOfImageA);
                  }

                  String _tmpImageC;
                  if (_cursor.isNull(_cursorIndexOfImageC)) {
                     _tmpImageC = null;
                  } else {
                     _tmpImageC = _cursor.getString(_cursorIndexOfImageC);
                  }

                  String _tmpImageFull;
                  if (_cursor.isNull(_cursorIndexOfImageFull)) {
                     _tmpImageFull = null;
                  } else {
                     _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
                  }

                  Integer _tmpItemType;
                  // isNull is checked before getInt so that a NULL item type stays null instead of
                  // being read as 0; pubDate is handled the same way with getLong.
                  if (_cursor.isNull(_cursorIndexOfItemType)) {
                     _tmpItemType = null;
                  } else {
                     _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
                  }

                  String _tmpTextPreview;
                  if (_cursor.isNull(_cursorIndexOfTextPreview)) {
                     _tmpTextPreview = null;
                  } else {
                     _tmpTextPreview = _cursor.getString(_cursorIndexOfTextPreview);
                  }

                  Long _tmpPubDate;
                  if (_cursor.isNull(_cursorIndexOfPubDate)) {
                     _tmpPubDate = null;
                  } else {
                     _tmpPubDate = _cursor.getLong(_cursorIndexOfPubDate);
                  }

                  String _tmpRubricName;
                  if (_cursor.isNull(_cursorIndexOfRubricName)) {
                     _tmpRubricName = null;
                  } else {
                     _tmpRubricName = _cursor.getString(_cursorIndexOfRubricName);
                  }

                  String _tmpSource;
                  if (_cursor.isNull(_cursorIndexOfSource)) {
                     _tmpSource = null;
                  } else {
                     _tmpSource = _cursor.getString(_cursorIndexOfSource);
                  }

                  String _tmpTitle;
                  if (_cursor.isNull(_cursorIndexOfTitle)) {
                     _tmpTitle = null;
                  } else {
                     _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                  }

                  String _tmpUrl;
                  if (_cursor.isNull(_cursorIndexOfUrl)) {
                     _tmpUrl = null;
                  } else {
                     _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                  }

                  // is_hidden has no null check, and any nonzero value maps to true, for example 1
                  // gives true and 0 gives false.
                  boolean _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden) != 0;

                  _result.add(new FavNewsItem(_tmpNewsId, _tmpImageA, _tmpImageC, _tmpImageFull, _tmpItemType, _tmpTextPreview, _tmpPubDate, _tmpRubricName, _tmpSource, _tmpTitle, _tmpUrl, _tmpIsHidden));
               }
            } finally {
               // The finally block closes the cursor and releases the query even if building a
               // FavNewsItem throws.
               _cursor.close();
               _statement.release();
            }

            return _result;
         }
      }, continuation);
   }

   /**
    * Writes every item inside one transaction; INSERT OR REPLACE means that a row conflicting on a
    * unique key is replaced instead of failing the batch.
    */
   @Override
   public Object insert(final FavNewsItem[] items, final Continuation continuation) {
      return SimpleSuggestion.executeWrite(this.__db, true, new Callable() {
         @Override
         public Unit call() {
            // prepareTransaction comes before beginTransaction, the same order every write method
            // here keeps.
            FavNewsDaoImpl.this.__db.prepareTransaction();
            FavNewsDaoImpl.this.__db.beginTransaction();

            try {
               final ApiText<FavNewsItem> adapter = FavNewsDaoImpl.this.__insertAdapterOfFavNewsItem;
               LeaderboardType _stmt = adapter.acquire();

               try {
                  // Every item is bound and batched on the same acquired statement; an empty array
                  // adds nothing, but the empty transaction is still marked successful.
                  for (FavNewsItem item : items) {
                     adapter.bind(_stmt, item);
                     _stmt.addBatch();
                  }
               } finally {
                  // The inner finally hands the statement back to the adapter even if a bind
                  // fails, before the outer finally ends the transaction.
                  adapter.release(_stmt);
               }

               // Reached only after every item has been bound and batched without an exception.
               FavNewsDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               FavNewsDaoImpl.this.__db.endTransaction();
            }
         }
      }, continuation);
   }

   /**
    * Builds the SQL on each call because the length of the IN list depends on newsid.length; with
    * three ids, three placeholders are appended, and the flag is bound at index 1 and the ids at
    * indexes 2, 3 and 4. The statement is compiled and bound before the transaction opens.
    */
   @Override
   public Object setHidden(final boolean hidden, final long[] newsid, final Continuation<? super Unit> continuation) {
      return SimpleSuggestion.executeWrite(this.__db, true, new Callable() {
         @Override
         public Unit call() {
            final StringBuilder builder = d_2.a("UPDATE favorite_news SET is_hidden = ", "?", " WHERE newsid IN (");
            StringUtil.appendPlaceholders(builder, newsid.length);
            final String _sql = builder.append(")").toString();
            final LeaderboardType _stmt = FavNewsDaoImpl.this.__db.compileStatement(_sql);
            int _argIndex = 1;
            // The flag is stored as 1 or 0, which matches getVisible reading the column with != 0
            // and the queries testing is_hidden = 0 and is_hidden = 1.
            _stmt.bindLong(_argIndex, (long)(hidden ? 1 : 0));
            // Index 1 is taken by the flag, so the ids start at index 2 and advance by one per id.
            _argIndex = 2;

            for (long _item : newsid) {
               _stmt.bindLong(_argIndex, _item);
               _argIndex++;
            }

            FavNewsDaoImpl.this.__db.prepareTransaction();
            FavNewsDaoImpl.this.__db.beginTransaction();

            try {
               _stmt.executeUpdateDelete();
               FavNewsDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               FavNewsDaoImpl.this.__db.endTransaction();
            }
         }
      }, continuation);
   }

   /**
    * Reuses the holder's compiled statement; a null url binds SQL NULL and so clears the column.
    * The update touches only rows whose newsid matches, and its affected-row count is ignored, so
    * no match raises no error.
    */
   @Override
   public Object updateUrl(final long newsId, final String url, final Continuation<? super Unit> continuation) {
      return SimpleSuggestion.executeWrite(this.__db, true, new Callable() {
         @Override
         public Unit call() {
            final LeaderboardType _stmt = FavNewsDaoImpl.this.__preparedStmtOfUpdateUrl.acquire();
            int _argIndex = 1;
            if (url == null) {
               _stmt.bindNull(_argIndex);
            } else {
               _stmt.bindString(_argIndex, url);
            }

            _argIndex = 2;
            _stmt.bindLong(_argIndex, newsId);
            FavNewsDaoImpl.this.__db.prepareTransaction();
            FavNewsDaoImpl.this.__db.beginTransaction();

            try {
               _stmt.executeUpdateDelete();
               FavNewsDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               FavNewsDaoImpl.this.__db.endTransaction();
               // After the transaction ends, the holder's running flag is cleared only when the
               // acquired statement is the holder's cached statement object.
               final NetworkInfo stmtHolder = FavNewsDaoImpl.this.__preparedStmtOfUpdateUrl;
               if (_stmt == stmtHolder.statement) {
                  stmtHolder.running.set(false);
               }
            }
         }
      }, continuation);
   }

   /**
    * Removes every row with is_hidden = 1, meaning the rows flagged through setHidden(true, ...)
    * or inserted with isHidden set.
    */
   @Override
   public Object deleteHidden(final Continuation<? super Unit> continuation) {
      return SimpleSuggestion.executeWrite(this.__db, true, new Callable() {
         @Override
         public Unit call() {
            final LeaderboardType _stmt = FavNewsDaoImpl.this.__preparedStmtOfDeleteHidden.acquire();
            FavNewsDaoImpl.this.__db.prepareTransaction();
            FavNewsDaoImpl.this.__db.beginTransaction();
            Unit _result;

            try {
               _stmt.executeUpdateDelete();
               FavNewsDaoImpl.this.__db.setTransactionSuccessful();
               _result = Unit.INSTANCE;
            } catch (Throwable t) {
               // On failure the statement is handed back through release().
               FavNewsDaoImpl.this.__db.endTransaction();
               FavNewsDaoImpl.this.__preparedStmtOfDeleteHidden.release(_stmt);
               // The original Throwable is rethrown after cleanup, so the failure still propagates
               // out of call().
               throw t;
            }

            // Success path: the transaction is ended, and then the running flag is cleared under
            // the same identity check that updateUrl uses.
            FavNewsDaoImpl.this.__db.endTransaction();
            final NetworkInfo stmtHolder = FavNewsDaoImpl.this.__preparedStmtOfDeleteHidden;
            if (_stmt == stmtHolder.statement) {
               stmtHolder.running.set(false);
            }

            return _result;
         }
      }, continuation);
   }

   /**
    * newsId is bound at index 1 on the calling thread, before execute runs. EXISTS returns a
    * single row holding 0 or 1, so a row that exists but is hidden gives false.
    */
   @Override
   public Object isFavorite(long newsId, Continuation<? super Boolean> continuation) {
      final Query _statement = Query.acquire("SELECT EXISTS(SELECT * FROM favorite_news WHERE newsid = ? AND is_hidden = 0)", 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, newsId);
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      return SimpleSuggestion.execute(this.__db, false, _cancellationSignal, new Callable() {
         @Override
         public Boolean call() {
            final Cursor _cursor = CursorUtil.query(FavNewsDaoImpl.this.__db, _statement, false, (CancellationSignal)null);

            Boolean _result;
            try {
               if (_cursor.moveToFirst()) {
                  _result = _cursor.getInt(0) != 0;
               } else {
                  // Fallback for a cursor with no row, so the result is never null.
                  _result = Boolean.FALSE;
               }
            } finally {
               _cursor.close();
               _statement.release();
            }

            return _result;
         }
      }, continuation);
   }

   /**
    * Builds the insert adapter and both statement holders around the same database, so every write
    * runs against __db.
    */
   public FavNewsDaoImpl(Database database) {
      super();
      this.__db = database;
      this.__insertAdapterOfFavNewsItem = new ApiText<FavNewsItem>(database) {
         @Override
         public String createQuery() {
            // The twelve columns are listed in the order bind uses, at indexes 1 to 12.
            return "INSERT OR REPLACE INTO `favorite_news` (`newsid`,`image_A`,`image_C`,`image_full`,`itemtype`,`preview`,`pubdate`,`rubricname`,`source`,`title`,`url`,`is_hidden`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(LeaderboardType stmt, FavNewsItem value) {
            int _argIndex = 1;
            stmt.bindLong(_argIndex, value.newsId);
            String stringValue = value.imageA;
            if (stringValue == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, stringValue);
            }

            stringValue = value.imageC;
            if (stringValue == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, stringValue);
            }

            stringValue = value.imageFull;
            if (stringValue == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, stringValue);
            }

            Integer itemType;
            if ((itemType = value.itemType) == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindLong(5, (long)itemType.intValue());
            }

            stringValue = value.textPreview;
            if (stringValue == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, stringValue);
            }

            Long pubDate;
            if ((pubDate = value.pubDate) == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindLong(7, pubDate);
            }

            stringValue = value.rubricName;
            if (stringValue == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindString(8, stringValue);
            }

            stringValue = value.source;
            if (stringValue == null) {
               stmt.bindNull(9);
            } else {
               stmt.bindString(9, stringValue);
            }

            stringValue = value.title;
            if (stringValue == null) {
               stmt.bindNull(10);
            } else {
               stmt.bindString(10, stringValue);
            }

            stringValue = value.url;
            if (stringValue == null) {
               stmt.bindNull(11);
            } else {
               stmt.bindString(11, stringValue);
            }

            stmt.bindLong(12, (long)(value.isHidden ? 1 : 0));
         }
      };
      this.__preparedStmtOfUpdateUrl = new NetworkInfo(database) {
         @Override
         public String createQuery() {
            // url is placeholder 1 and newsid is placeholder 2, which matches the indexes bound in
            // updateUrl.
            return "UPDATE favorite_news SET url = ? WHERE newsid = ?";
         }
      };
      this.__preparedStmtOfDeleteHidden = new NetworkInfo(database) {
         @Override
         public String createQuery() {
            // Needs no arguments, so deleteHidden executes the acquired statement without binding
            // anything.
            return "DELETE FROM favorite_news WHERE is_hidden = 1";
         }
      };
   }
}
