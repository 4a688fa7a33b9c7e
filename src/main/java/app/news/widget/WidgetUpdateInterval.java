/*
 * Reads the widget update period from the remote configuration named widget, which
 * FeatureController keeps in config. getUpdatePeriod casts that config to WidgetConfig, so any
 * other type makes the call throw ClassCastException.
 */
package app.news.widget;

import core.FeatureController;

import app.executor.AppExecutor;

import app.remoteconfig.WidgetConfig;

public final class WidgetUpdateInterval extends FeatureController {
    public final WidgetSettings settings;
    public final AlvoTecInteractor updater;

    public WidgetUpdateInterval(AppExecutor appExecutor, WidgetSettings widgetSettings, AlvoTecInteractor alvoTecInteractor) {
        super(appExecutor.getConfig("widget"));
        this.settings = widgetSettings;
        this.updater = alvoTecInteractor;
    }

    public final long getUpdatePeriod() {
        return ((WidgetConfig) this.config).getUpdatePeriodMin();
    }
}
