/*
 * Task that reads the traffic and currency data from DatabaseManager straight into the informer's
 * package-visible fields. loadData pairs it with InformerRefreshCallback, which redraws the views
 * from those fields. A read that throws stops the remaining assignment.
 */
package ru.pelraro.ctrl;

import ru.vellavio.mailnews.db.DatabaseManager;
import ru.pelraro.mailnews.CallbackTask;
import ru.pelraro.mailnews.ResultCallback;

final class InformerLoadTask extends CallbackTask {
    final ScrollableInformer informer;

    InformerLoadTask(ScrollableInformer informer, ResultCallback callback) {
        super(callback);
        this.informer = informer;
    }

    @Override
    public final void process(ResultCallback callback) {
        try {
            informer.jamUp = DatabaseManager.getInstanceDatabaseManager().getJamUp();
            informer.currencies = DatabaseManager.getInstanceDatabaseManager().getCurrency();
        } catch(Exception e) {
        }
    }
}
