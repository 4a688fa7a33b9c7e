/*
 * Wraps a DAO and its argument as a one-argument function whose argument is the coroutine
 * Continuation, so RubricDao and ViewedItemDao can pass their replace and insert work to
 * TransactionRunner.withTransaction. The constructors fix target, payload and kind. invoke casts
 * these back according to kind, calls the matching contract default implementation, and returns
 * whatever that call returns.
 */
package app.storage.dao;

import app.entity.ViewedItemEntity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Objects;

/**
 * Runs one of the DAO interfaces' default operations; {@code kind} picks which:
 * 0 replaces the selected rubrics, 1 replaces the rubrics, 2 inserts a viewed item.
 */
public final class DaoDispatchFunction implements Function1 {
    @Override
    public final Object invoke(Object p) {
        Object result_;
        // Any kind other than 0 or 1 lands in the viewed-item branch, so the three-argument
        // constructor must only get 0 or 1. Kind 5 with a RubricDao, for example, would cast it to
        // ViewedItemDao and throw ClassCastException.
        switch (kind) {
            case 0:
                RubricDao dao = (RubricDao) target;
                List selectedRubrics_ = (List) payload;
                Continuation continuation_ = (Continuation) p;
                Objects.requireNonNull(dao);
                result_ = RubricDaoContract.DefaultImpls.replaceSelectedRubrics(dao, selectedRubrics_, continuation_);
                break;
            case 1:
                RubricDao rubricDao = (RubricDao) target;
                List rubrics_ = (List) payload;
                Continuation rubricsContinuation = (Continuation) p;
                Objects.requireNonNull(rubricDao);
                result_ = RubricDaoContract.DefaultImpls.replaceRubrics(rubricDao, rubrics_, rubricsContinuation);
                break;
            default:
                ViewedItemDao viewedItemDao = (ViewedItemDao) target;
                ViewedItemEntity item_ = (ViewedItemEntity) payload;
                Continuation itemContinuation = (Continuation) p;
                Objects.requireNonNull(viewedItemDao);
                result_ = IframeSettings.DefaultImpls.insert(viewedItemDao, item_, itemContinuation);
                break;
        }
        return result_;
    }

    public DaoDispatchFunction(RubricDao target, List payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
    /**
     * Kind is fixed at 2, which invoke handles in its default viewed-item branch.
     */
    public DaoDispatchFunction(ViewedItemDao target, ViewedItemEntity payload) {
        this.kind = 2;
        this.target = target;
        this.payload = payload;
    }
    public final int kind;
    public final Object target;
    public final Object payload;
}
