/*
 * Stores viewed items in the viewed_item table as id, type text and dateMillis, through one
 * Database. The constructor builds an insert adapter and two delete statements. Each delete binds
 * its argument, runs inside a transaction and frees the shared statement in finally. insertItem
 * goes through ViewedItemInsertCallable, insert goes through TransactionRunner.withTransaction
 * with DaoDispatchFunction, and getAll backs a Flow whose callable maps rows to entities.
 * parseItemType turns stored type text back into the enum and must stay the inverse of the switch
 * in the insert binder.
 */
package app.storage.dao;

import android.database.Cursor;

import kotlin.Unit;

import app.text.StringConcat;

import app.dispatch.ApiText;
import app.dispatch.Database;
import app.dispatch.NetworkInfo;
import app.dispatch.SimpleSuggestion;
import app.dispatch.SqlQuery;
import app.dispatch.TransactionRunner;
import app.dispatch.sqlite.SqlStatement;
import app.dispatch.util.CursorColumns;
import app.dispatch.util.DatabaseQueries;

import app.entity.ViewedItemEntity;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class ViewedItemDao implements IframeSettings {
    /**
     * Maps null to null, and the exact texts NEWS and PHOTO_GALLERY to their constants. Matching
     * is case-sensitive, so a stored "news" throws IllegalArgumentException.
     */
    public static ViewedItemEntity.ViewedItemType parseItemType(ViewedItemDao dao, String value) {
        // A null dao throws NullPointerException here, even when value is null.
        Objects.requireNonNull(dao);
        ViewedItemEntity.ViewedItemType result_;
        if (value == null) {
            result_ = null;
        } else if (value.equals("NEWS")) {
            result_ = ViewedItemEntity.ViewedItemType.NEWS;
        } else if (value.equals("PHOTO_GALLERY")) {
            result_ = ViewedItemEntity.ViewedItemType.PHOTO_GALLERY;
        } else {
            throw new IllegalArgumentException(StringConcat.concat("Can't convert value to enum, unknown value: ", value));
        }
        return result_;
    }

    public ViewedItemDao(final Database database) {
        this.__db = database;
        this.__insertionAdapterOfViewedItemEntity = new ApiText<ViewedItemEntity>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE skips a row that would break a uniqueness constraint, so an insert
                // that clashes with a stored row leaves that row unchanged.
                return "INSERT OR IGNORE INTO `viewed_item` (`id`,`type`,`dateMillis`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SqlStatement supportSqliteStatement, ViewedItemEntity viewedItemEntity) {
                supportSqliteStatement.bindLong(1, viewedItemEntity.id);
                final ViewedItemEntity.ViewedItemType type = viewedItemEntity.type;
                if (type == null) {
                    supportSqliteStatement.bindNull(2);
                } else {
                    String s;
                    // This switch must write the same texts that parseItemType accepts. A constant
                    // missing here throws on insert, and one missing there throws on read.
                    switch (type) {
                        case NEWS:
                            s = "NEWS";
                            break;
                        case PHOTO_GALLERY:
                            s = "PHOTO_GALLERY";
                            break;
                        default:
                            throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
                    }
                    supportSqliteStatement.bindString(2, s);
                }
                supportSqliteStatement.bindLong(3, viewedItemEntity.dateMillis);
            }
        };
        this.__preparedStmtOfDeleteOlderThan = new NetworkInfo(database) {
            @Override
            public String createQuery() {
                // The cutoff is the bound value minus 2419200000. With 3000000000 bound, rows with
                // dateMillis below 580800000 are deleted, and a row at exactly 580800000 stays.
                return "DELETE FROM viewed_item WHERE dateMillis < (? - 2419200000)";
            }
        };
        this.__preparedStmtOfDeleteById = new NetworkInfo(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM viewed_item WHERE id = ?";
            }
        };
    }

    @Override
    public Object deleteOlderThan(final long l, final Continuation<? super Unit> continuation) {
        return SimpleSuggestion.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SqlStatement acquire = ViewedItemDao.this.__preparedStmtOfDeleteOlderThan.acquire();
                // The single placeholder takes l, and the query subtracts the fixed offset from it
                // before comparing.
                acquire.bindLong(1, l);
                ViewedItemDao.this.__db.assertNotSuspendingTransaction();
                ViewedItemDao.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ViewedItemDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    // The finally ends the transaction and frees the statement on success and
                    // failure alike, unlike RubricsDeleteCallable, which handles the two paths
                    // separately.
                    ViewedItemDao.this.__db.endTransaction();
                    final NetworkInfo statement_ = ViewedItemDao.this.__preparedStmtOfDeleteOlderThan;
                    // Frees the shared statement when this call held it
                    if (acquire == statement_.statement) {
                        statement_.lock.set(false);
                    }
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteById(final long l, final Continuation<? super Unit> continuation) {
        return SimpleSuggestion.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SqlStatement acquire = ViewedItemDao.this.__preparedStmtOfDeleteById.acquire();
                // Binds the id to delete. An id with no matching row deletes nothing, and the call
                // still reaches setTransactionSuccessful.
                acquire.bindLong(1, l);
                ViewedItemDao.this.__db.assertNotSuspendingTransaction();
                ViewedItemDao.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    ViewedItemDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    ViewedItemDao.this.__db.endTransaction();
                    final NetworkInfo statement_ = ViewedItemDao.this.__preparedStmtOfDeleteById;
                    // Frees the shared statement when this call held it
                    if (acquire == statement_.statement) {
                        statement_.lock.set(false);
                    }
                }
            }
        }, continuation);
    }

    @Override
    public Object insertItem(ViewedItemEntity viewedItemEntity, Continuation<? super Unit> continuation) {
        // The plain insert runs through ViewedItemInsertCallable, which opens its own transaction
        // around the adapter.
        return SimpleSuggestion.execute(this.__db, true, new ViewedItemInsertCallable(this, viewedItemEntity), continuation);
    }

    @Override
    public Object insert(final ViewedItemEntity viewedItemEntity, final Continuation<? super Unit> continuation) {
        // Goes through TransactionRunner.withTransaction with a kind-2 DaoDispatchFunction, which
        // calls the IframeSettings default insert on this DAO, rather than inserting directly as
        // insertItem does.
        return TransactionRunner.withTransaction(this.__db, new DaoDispatchFunction(this, viewedItemEntity), continuation);
    }

    @Override
    public Flow<List<ViewedItemEntity>> getAll() {
        final SqlQuery sqlQuery = SqlQuery.acquire("SELECT * FROM viewed_item", 0);
        // The callable closes only its cursor, so it can run more than once; sqlQuery is released
        // in finalize.
        return SimpleSuggestion.createFlow(this.__db, false, new String[] { "viewed_item" }, new Callable<List<ViewedItemEntity>>() {
            @Override
            public List<ViewedItemEntity> call() {
                final Cursor query = DatabaseQueries.query(ViewedItemDao.this.__db, sqlQuery, false, null);
                try {
                    final int idIndex = CursorColumns.getColumnIndex(query, "id");
                    final int typeIndex = CursorColumns.getColumnIndex(query, "type");
                    final int dateMillisIndex = CursorColumns.getColumnIndex(query, "dateMillis");
                    final ArrayList<ViewedItemEntity> list = new ArrayList<ViewedItemEntity>(query.getCount());
                    while (query.moveToNext()) {
                        // Each type text passes through parseItemType. One stored text other than
                        // NEWS, PHOTO_GALLERY or null makes the whole call throw, and the finally
                        // still closes the cursor.
                        list.add(new ViewedItemEntity(query.getLong(idIndex), ViewedItemDao.parseItemType(ViewedItemDao.this, query.getString(typeIndex)), query.getLong(dateMillisIndex)));
                    }
                    return list;
                }
                finally {
                    query.close();
                }
            }

            @Override
            public void finalize() {
                sqlQuery.release();
            }
        });
    }

    /**
     * These fields are read directly by ViewedItemInsertCallable, a separate class.
     */
    public final Database __db;
    public final ApiText<ViewedItemEntity> __insertionAdapterOfViewedItemEntity;
    public final NetworkInfo __preparedStmtOfDeleteById;
    public final NetworkInfo __preparedStmtOfDeleteOlderThan;
}
