/*
 * Receives system broadcasts after boot and after the app package is replaced. After boot it asks
 * the widget interactor to update. After a package replacement it reads the saved version code,
 * and if the previous install predates a threshold it enqueues a unique one-time MigrationWorker.
 * Both the interactor and the settings repository are resolved lazily, so a broadcast only
 * resolves the dependency its branch actually uses.
 */
package ru.pelraro.mailnews.widget.searchwidget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

import androidx.work.Constraints;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import logging.AppLogger;
import logging.LoggerRegistry;

import app.news.widget.AlvoTecInteractor;
import app.news.widget.WidgetUpdateScheduler;

import app.rubrics.datasource.CacheFactory;

import app.repository.SettingsRepository;

import kotlin.jvm.internal.Reflection;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class NewsUpdateReceiver extends BroadcastReceiver implements lu.a_2 {
    /**
     * Saved version codes below this value, other than -1, trigger the widget migration after an
     * update.
     */
    public static final int MANUAL_UPDATE_RELEASE_VERSION_POSTS = 11362;
    public static final Companion Companion = new Companion(null);
    public final Lazy scheduler;
    public final Lazy settings;

    /**
     * Only the lazy holders are built here. Neither dependency is looked up until onReceive reads
     * it.
     */
    public NewsUpdateReceiver() {
        LazyThreadSafetyMode threadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        scheduler = LazyKt.lazy(threadSafetyMode, () -> {
            lu.a_2 koinComponent = this;
            return (koinComponent instanceof lu.b_2 ? ((lu.b_2) koinComponent).a() : ((uu.a_2) koinComponent.c().a_5).d)
                    .a(Reflection.getOrCreateKotlinClass(AlvoTecInteractor.class), null, null);
        });
        settings = LazyKt.lazy(threadSafetyMode, () -> {
            lu.a_2 koinComponent = this;
            return (koinComponent instanceof lu.b_2 ? ((lu.b_2) koinComponent).a() : ((uu.a_2) koinComponent.c().a_5).d)
                    .a(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null);
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // Objects.equals tolerates a null action, which matches neither branch, so the
            // broadcast is ignored.
            if (Objects.equals(action, "android.intent.action.BOOT_COMPLETED")) {
                String message = "rescheduleUpdatesIfWidgetIsEnabled with action: " + action;
                Iterable loggers = LoggerRegistry.loggers;
                if (loggers != null) {
                    for (AppLogger logger : (Iterable<AppLogger>) loggers) {
                        logger.debug("NewsUpdateBootReceiver", message);
                    }
                }
                ((AlvoTecInteractor) scheduler.getValue()).update();
            } else if (Objects.equals(action, "android.intent.action.MY_PACKAGE_REPLACED")) {
                Iterable loggers = LoggerRegistry.loggers;
                if (loggers != null) {
                    for (AppLogger logger : (Iterable<AppLogger>) loggers) {
                        logger.debug("NewsUpdateBootReceiver", "migrate notiwidget with app update");
                    }
                }
                // Worked cases: a saved code of 11000 is below 11362 and enqueues the migration;
                // 11362 or higher does nothing; -1 is excluded explicitly and does nothing.
                int intValue = ((SettingsRepository) settings.getValue()).preferences.savedVersionCode
                        .getValue(CacheFactory.$$delegatedProperties[6]);
                // Installs updated from a version before the manual update release get a one-time migration
                if (intValue != -1 && intValue < MANUAL_UPDATE_RELEASE_VERSION_POSTS) {
                    WidgetUpdateScheduler workScheduler = ((AlvoTecInteractor) scheduler.getValue()).getWorkScheduler();
                    // Throws if the interactor has no scheduler, before any request is built.
                    Objects.requireNonNull(workScheduler);
                    WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(MigrationWorker.class);
                    Constraints.Builder constraintsBuilder = new Constraints.Builder();
                    // The migration only starts while a network connection is available.
                    constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
                    Constraints constraints = constraintsBuilder.build();
                    builder.setConstraints(constraints);
                    // Retries returned by MigrationWorker wait 30 seconds first, and WorkManager
                    // doubles the delay on each further retry.
                    WorkRequest.Builder backoffBuilder = builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L,
                            TimeUnit.MILLISECONDS);
                    backoffBuilder.addTag("news_widget_one_time_update_work_tag");
                    WorkRequest request = backoffBuilder.build();
                    OneTimeWorkRequest oneTimeRequest = (OneTimeWorkRequest) request;
                    // With KEEP, a pending or running unique work of this name causes the new
                    // request to be dropped, so repeated update broadcasts do not stack
                    // migrations.
                    workScheduler.workManager.enqueueUniqueWork("news_widget_one_time_update_work_tag",
                            ExistingWorkPolicy.KEEP, oneTimeRequest);
                }
            }
        }
    }

    @Override
    public app.holder.g_2 c() {
        return lu.a_2.a_3.a();
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
