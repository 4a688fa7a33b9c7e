package ru.pelraro.mailnews.arch.deprecated;

import java.util.List;

import ru.pelraro.mailnews.arch.models.AnalyticEvent;

/**
 * A screen that takes analytics events: queued ones go out on its next resume, analytic events at once.
 */
public interface AnalyticsSink {

    void addPendingEvent(FlurryEvent event);

    void sendAnalyticEvents(List<AnalyticEvent> analyticEvents);
}
