/*
 * One-shot observer of update work status. On its first delivery, an empty or null work list while
 * the widget is marked shown is logged and triggers a restart of the updates. Later deliveries are
 * never seen.
 */
package widget3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import logging.AppLogger;
import logging.LoggerRegistry;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class WidgetWorkObserver implements Observer {
    public final WidgetUpdateScheduler scheduler;
    public final LiveData<List<WorkInfo>> workInfos;

    public WidgetWorkObserver(WidgetUpdateScheduler scheduler, LiveData<List<WorkInfo>> liveData) {
        this.scheduler = scheduler;
        this.workInfos = liveData;
    }

    @Override
    public void onChanged(Object obj) {
        Collection collection = (List) obj;
        // Reschedules the widget updates when no update work is queued
        if ((collection == null || collection.isEmpty()) && scheduler.prefs.isWidgetShown()) {
            Iterable iterable = LoggerRegistry.loggers;
            if (iterable != null) {
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    AppLogger appLogger = (AppLogger) iterator.next();
                    appLogger.info("BaseWdgtUpdateScheduler", "rescheduling widgets updates");
                }
            }
            scheduler.startUpdates();
        }
        // Detaches after every delivery, including non-empty ones, so the check runs at most once
        // per registration.
        workInfos.removeObserver(this);
    }
}
