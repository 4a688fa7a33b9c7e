/*
 * Handles actions from a news widget: stepping the selected news item forward or back, or opening
 * a tapped item in the news viewer. Each action is then logged with widget_type news_informer. The
 * paging actions change the selected index in the shared WidgetNewsCache and then call
 * updateWidget. updateWidget redraws from the ExternalWidgetState view data, and how it redraws
 * depends on the platform level.
 */
package app.alvotec;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import analytics2.OpenFrom;
import analytics2.WidgetAnalytics;

import app.news.widget.WidgetNewsCache;
import app.widget.di.WidgetComponent;
import app.widget5.ExternalWidgetState;
import app.widget5.ExternalViewData;
import app.widget5.WidgetHolder;

import support.compat.c0_2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.data.model.NewsData;
import ru.pelraro.mailnews.ui.newsviewer.NewsViewerActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import widget3.WidgetManager;

public final class AlvoTecHandler implements NewsActionHandler {
    public final Context context;
    public final WidgetManager widgetManager;
    public final WidgetAnalytics analytics;
    public final ExternalWidgetState dataProvider;
    /**
     * Holds the selected news index, which the paging actions step by one.
     */
    public final WidgetNewsCache pageState;
    public static final AlvoTecHandlerCompanion Companion = new AlvoTecHandlerCompanion(null);

    public static final class AlvoTecHandlerCompanion {
        public AlvoTecHandlerCompanion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Only widgetManager is null-checked here; the other dependencies are stored as given.
     */
    public AlvoTecHandler(
        Context context,
        WidgetManager widgetManager,
        WidgetAnalytics analytics,
        ExternalWidgetState dataProvider,
        WidgetNewsCache pageState
    ) {
        Intrinsics.checkNotNullParameter(widgetManager, "widgetManager");
        this.context = context;
        this.widgetManager = widgetManager;
        this.analytics = analytics;
        this.dataProvider = dataProvider;
        this.pageState = pageState;
    }

    /**
     * Pushes the current external view to the home-screen widget. Below API 24 the whole layout is
     * replaced through AppWidgetManager.updateAppWidget. From API 24 the external view goes
     * through WidgetManager.partiallyUpdate, and if there is none, the widget screen from
     * WidgetHolder is refreshed instead.
     */
    public final void updateWidget() {
        // Older platforms rebuild the whole widget layout
        if (Build.VERSION.SDK_INT < 24) {
            RemoteViews view = new RemoteViews(this.context.getPackageName(), R.layout.searchwidget_widget_homescreen);
            // Clearing the container first keeps repeated updates from stacking a second copy of
            // the external view, since addView appends.
            view.removeAllViews(R.id.widget_search_external_view_container);
            ExternalViewData viewData = this.dataProvider.getViewData();
            view.addView(R.id.widget_search_external_view_container, viewData != null ? viewData.externalView : null);
            this.widgetManager.appWidgetManager.updateAppWidget(this.widgetManager.componentName, view);
        } else {
            ExternalViewData viewData = this.dataProvider.getViewData();
            boolean updated = false;
            if (viewData != null) {
                RemoteViews externalView = viewData.externalView;
                if (externalView != null) {
                    // The null and 2 arguments are passed as given; setting updated skips the
                    // refresh fallback below.
                    WidgetManager.partiallyUpdate(this.widgetManager, externalView, null, 2);
                    updated = true;
                }
            }
            // No external view yet: let the widget screen refresh itself
            if (!updated) {
                // WidgetHolder must be initialized first, or this throws IllegalArgumentException;
                // a null component after that fails checkNotNull.
                if (!WidgetHolder.isInitialized) {
                    throw new IllegalArgumentException("init() must be called from Application.onCreate() before using the widget");
                }
                WidgetComponent component = WidgetHolder.component;
                Intrinsics.checkNotNull(component);
                component.getScreen().refresh();
            }
        }
    }

    @Override
    public void handleAction(String actionName, NewsData newsData, Integer position) {
        switch (actionName) {
            case "next_news_action":
                // The index changes with no range check in this method, for example 3 becomes 4.
                // The redraw runs after the change, and logging comes last.
                this.pageState.setSelectedIndex(this.pageState.getSelectedIndex() + 1);
                this.updateWidget();
                this.analytics.logEvent("next_news", new Pair<>("widget_type", "news_informer"));
                break;
            case "prev_news_action":
                this.pageState.setSelectedIndex(this.pageState.getSelectedIndex() - 1);
                this.updateWidget();
                this.analytics.logEvent("prev_news", new Pair<>("widget_type", "news_informer"));
                break;
            case "on_news_clicked":
                Context context = this.context;
                c0_2 launcher = new c0_2(context);
                NewsViewerActivity.IntentFactory intentFactory = NewsViewerActivity.Companion;
                Context ctx = this.context;
                NewsData news = newsData;
                // newsData is required only for this action; without it an
                // IllegalArgumentException is thrown before any intent is built or any event is
                // logged.
                if (news == null) {
                    throw new IllegalArgumentException("NewsData parameter is required");
                }
                Intent intent = intentFactory.createIntent(ctx, news, OpenFrom.WIDGET, null, null);
                launcher.b(intent);
                launcher.g();
                this.analytics.logEvent("click_news", new Pair<>("widget_type", "news_informer"));
                break;
        }
    }
}
