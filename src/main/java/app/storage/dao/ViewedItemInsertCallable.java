/*
 * Inserts one viewed item through the DAO's insert adapter inside a transaction and returns Unit.
 * An exception from insert skips setTransactionSuccessful, while the finally still ends the
 * transaction.
 */
package app.storage.dao;

import kotlin.Unit;

import app.entity.ViewedItemEntity;

import java.util.concurrent.Callable;

public class ViewedItemInsertCallable implements Callable {
    @Override
    public Unit call() {
        this.dao.__db.assertNotSuspendingTransaction();
        this.dao.__db.beginTransaction();
        try {
            this.dao.__insertionAdapterOfViewedItemEntity.insert(this.item);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }

    public ViewedItemInsertCallable(ViewedItemDao dao, ViewedItemEntity item) {
        this.dao = dao;
        this.item = item;
    }

    public final ViewedItemDao dao;
    public final ViewedItemEntity item;
}
