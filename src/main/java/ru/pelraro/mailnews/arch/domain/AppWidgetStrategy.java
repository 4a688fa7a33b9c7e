package ru.pelraro.mailnews.arch.domain;

import ru.pelraro.mailnews.arch.interactors.WidgetViewModelProvider;
import ru.pelraro.mailnews.arch.models.AppWidget;
import ru.pelraro.mailnews.arch.models.ResizableWidget;
import ru.pelraro.mailnews.arch.repository.AppWidgetLoader;

/**
 * Loads one widget for drawing, as the widget update worker does: its rubrics' news first (stored
 * where its list reads them), then its settings and informer. Runs on the caller's thread.
 */
public class AppWidgetStrategy {
    private final WidgetViewModelProvider news;
    private final AppWidgetLoader loader;

    public AppWidgetStrategy(WidgetViewModelProvider news, AppWidgetLoader loader) {
        this.news = news;
        this.loader = loader;
    }

    public ResizableWidget map(AppWidget appWidget) throws Exception {
        news.createViewModel(appWidget);
        return loader.load(appWidget);
    }
}
