package ru.pelraro.mailnews.arch.ui.appwidgets;

import ru.pelraro.mailnews.R;

/**
 * The resizable widget's layout for its settings: a header only when weather or rates are shown
 * (with the weather icon only for weather), over the news list; the dark layouts for the dark mode.
 */
public class WidgetLayoutChooser {
    private final boolean dark;
    private final boolean rates;
    private final boolean weather;

    public WidgetLayoutChooser(boolean dark, boolean rates, boolean weather) {
        this.dark = dark;
        this.rates = rates;
        this.weather = weather;
    }

    public int getLayoutId() {
        if (weather && rates) {
            return dark ? R.layout.resizable_appwidget_weather_rates_dark : R.layout.resizable_appwidget_weather_rates;
        }
        if (weather) {
            return dark ? R.layout.resizable_appwidget_weather_dark : R.layout.resizable_appwidget_weather;
        }
        if (rates) {
            return dark ? R.layout.resizable_appwidget_rates_dark : R.layout.resizable_appwidget_rates;
        }
        return dark ? R.layout.resizable_appwidget_news_dark : R.layout.resizable_appwidget_news;
    }
}
