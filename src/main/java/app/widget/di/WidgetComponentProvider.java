/*
 * Builds the search widget settings view model from a WidgetComponent when invoked. Each invoke
 * returns a new SearchWidgetSettingsViewModel, but its collaborators come from the component's
 * cached lazies. As a result, every view model shares the same session, update helper, analytics
 * handler, scheduler and widget manager.
 */
package app.widget.di;

import android.content.Context;

import analytics.WidgetAnalyticsHandler;

import app.city.CitySelectViewModel;

import app.searchwidget.settings.SearchWidgetSettingsViewModel;

import app.searchwidget.update.WidgetUpdateHelper;
import app.searchwidget.update.UpdateScheduler;

import app.widget7.WidgetPrefs;

import ss.m_2;

import widget3.WidgetManager;

public final class WidgetComponentProvider extends m_2 implements rs.a_2 {
    public final WidgetComponent component;

    public WidgetComponentProvider(WidgetComponent widgetComponent) {
        super(0);
        this.component = widgetComponent;
    }

    @Override
    public Object invoke() {
        Context context = component.context;
        // The first of these calls builds the WidgetPrefs graph, and getFlow() then builds most of
        // the rest.
        WidgetPrefs session = component.getSession();
        WidgetUpdateHelper flow = component.getFlow();
        WidgetAnalyticsHandler updater = component.getUpdater();
        UpdateScheduler screen = component.getScreen();
        WidgetManager widgetUpdater = component.getWidgetUpdater();
        CitySelectViewModel citySelectViewModel = component.eventTracker;
        return new SearchWidgetSettingsViewModel(context, session, flow, updater, screen, widgetUpdater, citySelectViewModel);
    }
}
