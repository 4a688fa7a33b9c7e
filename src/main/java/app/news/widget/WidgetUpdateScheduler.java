package app.news.widget;

import androidx.work.i_2;

import c2.n_2;

import java.util.concurrent.TimeUnit;

import ru.pelraro.mailnews.widget.searchwidget.AlvoTecUpdateWorker;

import ss.g_2;

public final class WidgetUpdateScheduler {
    public static final Companion Companion = new Companion(null);
    public final n_2 workManager;

    public static final class Companion {
        public Companion(g_2 defaultConstructorMarker) {
        }
    }

    public WidgetUpdateScheduler(n_2 workManager) {
        this.workManager = workManager;
    }

    /**
     * Periodic work that only runs while connected, retries with exponential backoff starting at
     * 30 000 ms, and carries a tag for lookup. The fixed work name with REPLACE means each call
     * targets the same named work.
     */
    public final void schedulePeriodicUpdate(long repeatIntervalMinutes) {
        i_2.a_2 builder = new i_2.a_2(AlvoTecUpdateWorker.class, repeatIntervalMinutes, TimeUnit.MINUTES);
        c2.b_2.a_2 constraintsBuilder = new c2.b_2.a_2();
        // Only run while a network connection is available.
        constraintsBuilder.a = androidx.work.f_2.CONNECTED;
        builder.c.j = new c2.b_2(constraintsBuilder);
        builder = (i_2.a_2) builder.d(androidx.work.a_2.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS);
        builder.d.add("news_widget_update_work_tag");
        i_2 request = (i_2) builder.a();
        this.workManager.d("PeriodicAlvoTecUpdateWorker", androidx.work.d_2.REPLACE, request);
    }
}
