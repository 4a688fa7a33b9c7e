/*
 * Drives background widget refreshes through WorkManager. It enqueues a unique periodic request
 * and a unique one-time request, each needing a network connection and each tagged. The interval
 * comes from preferences. The widget's visibility is recorded in preferences, and that record,
 * together with whether widgets are installed, decides which tagged work cancelUpdateWork removes.
 * Hiding a widget also cancels its notification.
 */
package widget3;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import prefs.WidgetPreferenceKeys;

import java.util.concurrent.TimeUnit;

import ru.pelraro.search.searchwidgetbase.widget.BaseWidgetUpdateWorker;

public abstract class WidgetUpdateScheduler {

    public final WorkManager workManager;
    public final WidgetPreferenceKeys prefs;
    public final WidgetUpdater updater;
    public final WidgetNotifier notifier;

    public WidgetUpdateScheduler(WorkManager workManager, WidgetPreferenceKeys prefs, WidgetUpdater updater, WidgetNotifier notifier) {
        this.workManager = workManager;
        this.prefs = prefs;
        this.updater = updater;
        this.notifier = notifier;
    }

    public void startUpdates() {
        // Refreshes right away, passing null instead of ids, then sets up the periodic work.
        this.updater.updateWidgets(null);
        schedulePeriodicUpdate();
    }

    public void onWidgetShown() {
        // In-flight updates are cancelled before rescheduling, and SHOWN is stored last, under the
        // first preference key.
        this.updater.cancelUpdates();
        schedulePeriodicUpdate();
        int visibility = WidgetPreferenceKeys.Visibility.SHOWN.getCode();
        this.prefs.visibilityStore.setValue(WidgetPreferenceKeys.KEYS[0], visibility);
    }

    public final void setWidgetHidden(boolean hide) {
        WidgetPreferenceKeys widgetPreferenceKeys = this.prefs;
        // Un-hiding stores UNSPECIFIED rather than SHOWN; only onWidgetShown records SHOWN.
        int visibility = (hide ? WidgetPreferenceKeys.Visibility.HIDDEN : WidgetPreferenceKeys.Visibility.UNSPECIFIED).getCode();
        widgetPreferenceKeys.visibilityStore.setValue(WidgetPreferenceKeys.KEYS[0], visibility);
        cancelUpdateWork();
        this.notifier.cancelNotification();
    }

    public final void cancelUpdateWork() {
        // With no installed widgets and nothing shown, the periodic work is cancelled. With
        // widgets installed but not shown, only the one-time work is cancelled. When shown,
        // nothing is cancelled.
        if (!this.prefs.hasInstalledWidgets() && !this.prefs.isWidgetShown()) {
            this.workManager.cancelAllWorkByTag("mail_ru_widget_update_work_tag");
        } else if (!this.prefs.isWidgetShown()) {
            this.workManager.cancelAllWorkByTag("mail_ru_widget_one_time_update_work_tag");
        }
    }

    public final void scheduleOneTimeUpdate() {
        WorkRequest.Builder request = new OneTimeWorkRequest.Builder(BaseWidgetUpdateWorker.class);
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        request.setConstraints(constraints);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // exponential backoff starting at 30 seconds
        WorkRequest.Builder backoffRequest = (OneTimeWorkRequest.Builder) request.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, timeUnit);
        backoffRequest.addTag("mail_ru_widget_one_time_update_work_tag");
        WorkRequest r = backoffRequest.build();
        OneTimeWorkRequest n = (OneTimeWorkRequest) r;
        // KEEP drops this request when unique work of the same name already exists and is
        // unfinished.
        this.workManager.enqueueUniqueWork("OneTimeUpdateWorker", ExistingWorkPolicy.KEEP, n);
    }

    public final void schedulePeriodicUpdate() {
        // Interval in minutes, read from the second preference key.
        long interval = this.prefs.intervalStore.getValue(WidgetPreferenceKeys.KEYS[1]);
        WorkRequest.Builder request = new PeriodicWorkRequest.Builder(BaseWidgetUpdateWorker.class, interval, TimeUnit.MINUTES);
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        request.setConstraints(constraints);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        BackoffPolicy backoffPolicy = BackoffPolicy.EXPONENTIAL;
        // exponential backoff starting at 30 seconds
        WorkRequest.Builder backoffRequest = (PeriodicWorkRequest.Builder) request.setBackoffCriteria(backoffPolicy, 30000L, timeUnit);
        backoffRequest.addTag("mail_ru_widget_update_work_tag");
        WorkRequest r = backoffRequest.build();
        PeriodicWorkRequest n = (PeriodicWorkRequest) r;
        // REPLACE cancels any existing periodic work of this name, so a changed interval takes
        // effect.
        this.workManager.enqueueUniquePeriodicWork("PeriodicWidgetUpdateWorker", ExistingPeriodicWorkPolicy.REPLACE, n);
    }

}
