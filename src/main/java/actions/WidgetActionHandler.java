package actions;

import analytics.WidgetAnalyticsHandler;

import app.searchwidget.update.UpdateScheduler;

import widget3.WidgetManager;

/**
 * What the search widget's button actions work on: the update scheduler, the widget analytics and
 * the homescreen widget manager. The actions themselves arrive through WidgetPendingIntents.
 */
public final class WidgetActionHandler {
    public final UpdateScheduler updateScheduler;
    public final WidgetAnalyticsHandler analytics;
    public final WidgetManager widgetManager;

    public WidgetActionHandler(UpdateScheduler updateScheduler, WidgetAnalyticsHandler analytics, WidgetManager widgetManager) {
        this.updateScheduler = updateScheduler;
        this.analytics = analytics;
        this.widgetManager = widgetManager;
    }
}
