package ru.pelraro.mailnews.arch.ui.appwidgets;

import java.util.List;

import ru.pelraro.mailnews.arch.models.ResizableWidget;

/** Draws loaded widgets of one kind on the home screen. */
public interface AppWidgetUpdatesAdapter {
    void update(List<ResizableWidget> widgets);
}
