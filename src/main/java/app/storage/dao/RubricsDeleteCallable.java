/*
 * Empties the rubrics table inside one transaction, using RubricDao's shared delete statement,
 * then lets that statement go. On failure, the catch ends the transaction and calls release before
 * rethrowing. On success, the transaction ends first, and the lock is cleared only if the
 * statement acquired here is the shared one.
 */
package app.storage.dao;

import kotlin.Unit;

import app.dispatch.NetworkInfo;
import app.dispatch.sqlite.SqlStatement;

import java.util.concurrent.Callable;

public class RubricsDeleteCallable implements Callable {
    @Override
    public Unit call() {
        SqlStatement acquire_ = this.dao.__preparedStmtOfDeleteRubrics.acquire();
        this.dao.__db.assertNotSuspendingTransaction();
        this.dao.__db.beginTransaction();
        Unit result_;
        try {
            acquire_.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            result_ = Unit.INSTANCE;
        } catch (Throwable th) {
            this.dao.__db.endTransaction();
            this.dao.__preparedStmtOfDeleteRubrics.release(acquire_);
            throw th;
        }
        this.dao.__db.endTransaction();
        NetworkInfo statement_ = this.dao.__preparedStmtOfDeleteRubrics;
        // Frees the shared statement when this call held it
        if (acquire_ == statement_.statement) {
            statement_.lock.set(false);
        }
        return result_;
    }

    public RubricsDeleteCallable(RubricDao dao) {
        this.dao = dao;
    }

    public final RubricDao dao;
}
