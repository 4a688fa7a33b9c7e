/*
 * Does for user_selected_rubrics what RubricsDeleteCallable does for rubrics, using RubricDao's
 * selected-rubrics delete statement. endTransaction runs on both paths before the statement is let
 * go. In the catch this happens through release followed by a rethrow; on success it happens by
 * clearing the lock when the acquired statement is the shared one.
 */
package app.storage.dao;

import kotlin.Unit;

import app.dispatch.NetworkInfo;
import app.dispatch.sqlite.SqlStatement;

import java.util.concurrent.Callable;

public class SelectedRubricsDeleteCallable implements Callable {
    @Override
    public Unit call() {
        SqlStatement acquire_ = this.dao.__preparedStmtOfDeleteSelectedRubrics.acquire();
        this.dao.__db.assertNotSuspendingTransaction();
        this.dao.__db.beginTransaction();
        Unit result_;
        try {
            acquire_.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            result_ = Unit.INSTANCE;
        } catch (Throwable th) {
            this.dao.__db.endTransaction();
            this.dao.__preparedStmtOfDeleteSelectedRubrics.release(acquire_);
            throw th;
        }
        this.dao.__db.endTransaction();
        NetworkInfo statement_ = this.dao.__preparedStmtOfDeleteSelectedRubrics;
        // Frees the shared statement when this call held it
        if (acquire_ == statement_.statement) {
            statement_.lock.set(false);
        }
        return result_;
    }

    public SelectedRubricsDeleteCallable(RubricDao dao) {
        this.dao = dao;
    }

    public final RubricDao dao;
}
