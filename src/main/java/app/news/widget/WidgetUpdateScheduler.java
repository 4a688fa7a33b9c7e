/*
 * Schedules the periodic background refresh of the news widget through WorkManager. Each call
 * enqueues unique work under a fixed name with REPLACE, so calling it again with a new interval
 * swaps out the existing schedule instead of adding a second one.
 */
package app.news.widget;

import androidx.work.PeriodicWorkRequest;

import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import ru.pelraro.mailnews.widget.searchwidget.AlvoTecUpdateWorker;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WidgetUpdateScheduler {
    public static final Companion Companion = new Companion(null);
    public final WorkManager workManager;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public WidgetUpdateScheduler(WorkManager workManager) {
        this.workManager = workManager;
    }

    public final void schedulePeriodicUpdate(long repeatIntervalMinutes) {
        // WorkManager raises intervals below its 15-minute minimum, so smaller values still run no
        // more often than every 15 minutes.
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(AlvoTecUpdateWorker.class, repeatIntervalMinutes, TimeUnit.MINUTES);
        androidx.work.Constraints.Builder constraintsBuilder = new androidx.work.Constraints.Builder();
        // Only run while a network connection is available.
        constraintsBuilder.setRequiredNetworkType(androidx.work.NetworkType.CONNECTED);
        builder.setConstraints(constraintsBuilder.build());
        // A failed run is retried after 30 seconds, and the delay doubles on each further retry.
        builder = (PeriodicWorkRequest.Builder) builder.setBackoffCriteria(androidx.work.BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS);
        // The tag lets callers find or cancel this work by tag as well as by its unique name.
        builder.addTag("news_widget_update_work_tag");
        PeriodicWorkRequest request = (PeriodicWorkRequest) builder.build();
        this.workManager.enqueueUniquePeriodicWork("PeriodicAlvoTecUpdateWorker", androidx.work.ExistingPeriodicWorkPolicy.REPLACE, request);
    }
}
