/*
 * Reads and writes two tables, rubrics and user_selected_rubrics, through one Database held for
 * the object's lifetime. The constructor builds two insert adapters and two delete statements
 * once. Coroutine-style methods that take a Continuation hand callables to SimpleSuggestion,
 * either run once or, for the observe methods, backing a Flow named after the table read. Reads
 * map cursor rows to entities in cursor order, and inserts wrap their adapter in a transaction.
 * Deletes run through RubricsDeleteCallable and SelectedRubricsDeleteCallable, and the two replace
 * methods pass DaoDispatchFunction to TransactionRunner.withTransaction.
 */
package app.storage.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.Unit;

import app.dispatch.ApiText;
import app.dispatch.Database;
import app.dispatch.NetworkInfo;
import app.dispatch.SimpleSuggestion;
import app.dispatch.SqlQuery;
import app.dispatch.TransactionRunner;
import app.dispatch.sqlite.SqlStatement;
import app.dispatch.util.CursorColumns;
import app.dispatch.util.DatabaseQueries;

import app.entity.RubricEntity;
import app.entity.UserSelectedRubricEntity;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RubricDao implements RubricDaoContract {
    public RubricDao(Database database) {
        this.__db = database;
        this.__insertionAdapterOfRubricEntity = new ApiText<RubricEntity>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE makes SQLite skip a row that would break a uniqueness constraint and
                // keep the stored row, instead of failing the whole insertAll.
                return "INSERT OR IGNORE INTO `rubrics` (`id`,`parentId`,`name`,`number`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SqlStatement supportSqliteStatement, RubricEntity rubricEntity) {
                // Placeholders are numbered from 1 in the column order of the query above: id 1,
                // parentId 2, name 3, number 4. Reordering either side must keep the two matched.
                supportSqliteStatement.bindLong(1, rubricEntity.id);
                supportSqliteStatement.bindLong(2, rubricEntity.parentId);
                String string = rubricEntity.name;
                // A null name is stored as SQL NULL, and the readers turn it back into a null name
                // through their isNull check.
                if (string == null) {
                    supportSqliteStatement.bindNull(3);
                } else {
                    supportSqliteStatement.bindString(3, string);
                }
                supportSqliteStatement.bindLong(4, rubricEntity.number);
            }
        };
        this.__insertionAdapterOfUserSelectedRubricEntity = new ApiText<UserSelectedRubricEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `user_selected_rubrics` (`rubricId`,`position`) VALUES (?,?)";
            }

            @Override
            public void bind(SqlStatement supportSqliteStatement, UserSelectedRubricEntity userSelectedRubricEntity) {
                // rubricId fills slot 1 and position fills slot 2, matching the column list in the
                // query.
                supportSqliteStatement.bindLong(1, userSelectedRubricEntity.rubricId);
                supportSqliteStatement.bindLong(2, userSelectedRubricEntity.position);
            }
        };
        this.__preparedStmtOfDeleteRubrics = new NetworkInfo(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so this empties the whole table.
                return "DELETE FROM rubrics";
            }
        };
        this.__preparedStmtOfDeleteSelectedRubrics = new NetworkInfo(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM user_selected_rubrics";
            }
        };
    }

    @Override
    public Object getRubrics(Continuation<? super List<RubricEntity>> continuation) {
        final SqlQuery sqlQuery = SqlQuery.acquire("SELECT * FROM rubrics", 0);
        // This callable is used once. Its finally closes the cursor and releases sqlQuery, so the
        // query object is not reused after this read.
        return SimpleSuggestion.executeCancellable(this.__db, false, new CancellationSignal(), new Callable<List<RubricEntity>>() {
            @Override
            public List<RubricEntity> call() {
                final Cursor query = DatabaseQueries.query(RubricDao.this.__db, sqlQuery, false, null);
                try {
                    // Column positions are looked up by name once before the loop, so each row is
                    // read by index whatever the table's column order.
                    final int idIndex = CursorColumns.getColumnIndex(query, "id");
                    final int parentIdIndex = CursorColumns.getColumnIndex(query, "parentId");
                    final int nameIndex = CursorColumns.getColumnIndex(query, "name");
                    final int numberIndex = CursorColumns.getColumnIndex(query, "number");
                    // The list is sized from the row count, so an empty table gives an empty list,
                    // not null.
                    final ArrayList list = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Only name is null-checked; id, parentId and number are read as numbers
                        // directly.
                        list.add(new RubricEntity(query.getLong(idIndex), query.getLong(parentIdIndex), query.isNull(nameIndex) ? null : query.getString(nameIndex), query.getInt(numberIndex)));
                    }
                    return list;
                } finally {
                    query.close();
                    // Release happens here because the read is one-shot; the observe methods
                    // release in finalize instead.
                    sqlQuery.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getSelectedRubrics(Continuation<? super List<UserSelectedRubricEntity>> continuation) {
        final SqlQuery sqlQuery = SqlQuery.acquire("SELECT * FROM user_selected_rubrics", 0);
        return SimpleSuggestion.executeCancellable(this.__db, false, new CancellationSignal(), new Callable<List<UserSelectedRubricEntity>>() {
            @Override
            public List<UserSelectedRubricEntity> call() {
                final Cursor query = DatabaseQueries.query(RubricDao.this.__db, sqlQuery, false, null);
                try {
                    final int rubricIdIndex = CursorColumns.getColumnIndex(query, "rubricId");
                    final int positionIndex = CursorColumns.getColumnIndex(query, "position");
                    final ArrayList<UserSelectedRubricEntity> list = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        list.add(new UserSelectedRubricEntity(query.getLong(rubricIdIndex), query.getInt(positionIndex)));
                    }
                    return list;
                }
                finally {
                    query.close();
                    sqlQuery.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<UserSelectedRubricEntity>> observeSelectedRubrics() {
        final SqlQuery sqlQuery = SqlQuery.acquire("SELECT * FROM user_selected_rubrics", 0);
        // The table array names user_selected_rubrics, the table this query reads. call closes
        // only its cursor and leaves sqlQuery open, so the same callable can run more than once.
        return SimpleSuggestion.createFlow(this.__db, false, new String[] { "user_selected_rubrics" }, new Callable<List<UserSelectedRubricEntity>>() {
            @Override
            public List<UserSelectedRubricEntity> call() {
                final Cursor query = DatabaseQueries.query(RubricDao.this.__db, sqlQuery, false, null);
                try {
                    final int rubricIdIndex = CursorColumns.getColumnIndex(query, "rubricId");
                    final int positionIndex = CursorColumns.getColumnIndex(query, "position");
                    final ArrayList<UserSelectedRubricEntity> list = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        list.add(new UserSelectedRubricEntity(query.getLong(rubricIdIndex), query.getInt(positionIndex)));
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

    @Override
    public Object insertSelectedRubrics(final List<UserSelectedRubricEntity> list, final Continuation<? super Unit> continuation) {
        // The true flag is passed by every insert and delete here, and false by every read.
        return SimpleSuggestion.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // This check comes before beginTransaction. setTransactionSuccessful is reached
                // only when insertAll returns, so an exception skips it, while the finally still
                // ends the transaction.
                RubricDao.this.__db.assertNotSuspendingTransaction();
                RubricDao.this.__db.beginTransaction();
                try {
                    RubricDao.this.__insertionAdapterOfUserSelectedRubricEntity.insertAll(list);
                    RubricDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RubricDao.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertRubrics(final List<RubricEntity> list, final Continuation<? super Unit> continuation) {
        return SimpleSuggestion.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                RubricDao.this.__db.assertNotSuspendingTransaction();
                RubricDao.this.__db.beginTransaction();
                try {
                    // Same transaction shape as insertSelectedRubrics, using the rubrics adapter
                    // instead.
                    RubricDao.this.__insertionAdapterOfRubricEntity.insertAll(list);
                    RubricDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RubricDao.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<RubricEntity>> observeRubrics() {
        final SqlQuery sqlQuery = SqlQuery.acquire("SELECT * FROM rubrics", 0);
        // Same row mapping as getRubrics, but the query stays open across calls and is released
        // only in finalize.
        return SimpleSuggestion.createFlow(this.__db, false, new String[] { "rubrics" }, new Callable<List<RubricEntity>>() {
            @Override
            public List<RubricEntity> call() {
                final Cursor query = DatabaseQueries.query(RubricDao.this.__db, sqlQuery, false, null);
                try {
                    final int idIndex = CursorColumns.getColumnIndex(query, "id");
                    final int parentIdIndex = CursorColumns.getColumnIndex(query, "parentId");
                    final int nameIndex = CursorColumns.getColumnIndex(query, "name");
                    final int numberIndex = CursorColumns.getColumnIndex(query, "number");
                    final ArrayList list = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        list.add(new RubricEntity(query.getLong(idIndex), query.getLong(parentIdIndex), query.isNull(nameIndex) ? null : query.getString(nameIndex), query.getInt(numberIndex)));
                    }
                    return list;
                } finally {
                    query.close();
                }
            }

            @Override
            public void finalize() {
                sqlQuery.release();
            }
        });
    }

    @Override
    public Object deleteRubrics(Continuation<? super Unit> continuation) {
        // The delete, its transaction and the statement hand-back all live in
        // RubricsDeleteCallable, which reads this DAO's public fields.
        return SimpleSuggestion.execute(this.__db, true, new RubricsDeleteCallable(this), continuation);
    }

    @Override
    public Object deleteSelectedRubrics(Continuation<? super Unit> continuation) {
        return SimpleSuggestion.execute(this.__db, true, new SelectedRubricsDeleteCallable(this), continuation);
    }

    @Override
    public Object replaceRubrics(final List<RubricEntity> list, final Continuation<? super Unit> continuation) {
        // Kind 1 selects the replaceRubrics branch inside DaoDispatchFunction. Swapping it with
        // the 0 below would run the other table's replace.
        return TransactionRunner.withTransaction(this.__db, new DaoDispatchFunction(this, list, 1), continuation);
    }

    @Override
    public Object replaceSelectedRubrics(final List<UserSelectedRubricEntity> list, final Continuation<? super Unit> continuation) {
        // Kind 0 selects the replaceSelectedRubrics branch.
        return TransactionRunner.withTransaction(this.__db, new DaoDispatchFunction(this, list, 0), continuation);
    }

    /**
     * These fields are read directly by RubricsDeleteCallable and SelectedRubricsDeleteCallable,
     * which are separate classes.
     */
    public final Database __db;
    public final ApiText<RubricEntity> __insertionAdapterOfRubricEntity;
    public final ApiText<UserSelectedRubricEntity> __insertionAdapterOfUserSelectedRubricEntity;
    public final NetworkInfo __preparedStmtOfDeleteRubrics;
    public final NetworkInfo __preparedStmtOfDeleteSelectedRubrics;
}
