/*
 * Background job that runs a one-time migration of widget settings out of the app settings through
 * the lazily resolved widget initializer. The outcome is held as a value, either the unit instance
 * or a failure wrapper around the caught throwable. That value drives both the logging, an error
 * on failure or an info message on success, and the result handed back to WorkManager.
 * NewsUpdateReceiver enqueues this worker after an app update.
 */
package ru.pelraro.mailnews.widget.searchwidget;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import hs.m_2;
import kotlin.Unit;

import app.holder.g_2;

import ks.d_2;

import logging.AppLogger;
import logging.LoggerRegistry;

import lu.b_2;

import app.news.widget.WidgetInitializer;

import kotlin.jvm.internal.Reflection;

public final class MigrationWorker extends CoroutineWorker implements lu.a_2 {
    private static final String MIGRATION_TAG = "MigrationWorker";
    public static final Companion Companion = new Companion(null);

    // Resolved through the component's own scope if it has one, otherwise through the root scope
    public final Lazy widgetUpdater = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
        lu.a_2 koinComponent = this;
        return (koinComponent instanceof b_2 ? ((b_2) koinComponent).a() : ((uu.a_2) koinComponent.c().a_5).d)
                .a(Reflection.getOrCreateKotlinClass(WidgetInitializer.class), null, null);
    });

    public MigrationWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public Object doWork(kotlin.coroutines.Continuation<? super ListenableWorker.Result> continuation) {
        // The outcome is kept as a value: a failure wrapper or the unit instance
        Object result;
        try {
            ((WidgetInitializer) widgetUpdater.getValue()).migrateFromAppSettings();
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = new m_2.a_2(e);
        }
        Throwable error = m_2.a(result);
        if (error != null) {
            Iterable loggers = LoggerRegistry.loggers;
            if (loggers != null) {
                for (AppLogger logger : (Iterable<AppLogger>) loggers) {
                    logger.error(MIGRATION_TAG, "Error loading widget data", error);
                }
            }
        }
        // Failure is decided by the wrapper type alone, independent of the error extraction above.
        boolean failed = result instanceof m_2.a_2;
        if (!failed) {
            Iterable loggers = LoggerRegistry.loggers;
            if (loggers != null) {
                for (AppLogger logger : (Iterable<AppLogger>) loggers) {
                    logger.info(MIGRATION_TAG, "Widget successfully updated");
                }
            }
        }
        // A successful run keeps Unit, which is non-null, and returns Success. If the migration
        // throws, the wrapper makes failed true, the value becomes null, and the worker returns
        // Retry, which WorkManager reschedules using the backoff set when the work was enqueued.
        return (failed ? null : result) != null ? new ListenableWorker.Result.Success()
                : new ListenableWorker.Result.Retry();
    }

    @Override
    public g_2 c() {
        return lu.a_2.a_3.a();
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
