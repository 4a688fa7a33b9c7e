package ru.pelraro.mailnews.arch.ui.activities;

import java.util.List;

import ru.pelraro.mailnews.arch.models.AnalyticEvent;

/**
 * A screen that takes a batch of analytic events to send (the main screen sends them on at once).
 */
public interface AnalyticEventsReceiver {

    void handleAnalyticEvents(List<AnalyticEvent> events);
}
