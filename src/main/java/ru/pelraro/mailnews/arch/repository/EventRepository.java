/*
 * Sends each analytic event to Analytics.logEvent with the context given at construction, and
 * returns one Status per event in event order.
 */
package ru.pelraro.mailnews.arch.repository;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.mailnews.arch.deprecated.Analytics;
import ru.pelraro.mailnews.arch.models.AnalyticEvent;
import ru.pelraro.mailnews.arch.models.Status;

/**
 * Where screens' analytic events go: each is logged through Analytics; one status per event.
 */
public class EventRepository {
    private final Context context;

    public EventRepository(Context context) {
        this.context = context;
    }

    public List<Status> send(List<AnalyticEvent> events) {
        List<Status> statuses = new ArrayList<>();
        for (AnalyticEvent event : events) {
            Analytics.logEvent(context, event.getId(), event.getParams());
            // TRUE is added for every event once logEvent returns. An exception from logEvent
            // propagates, and no list is returned. An empty event list yields an empty status
            // list.
            statuses.add(Status.TRUE);
        }
        return statuses;
    }
}
