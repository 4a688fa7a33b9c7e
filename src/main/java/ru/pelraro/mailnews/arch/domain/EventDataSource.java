/*
 * Adapts the event repository to the UseCase interface: execute hands the whole list of analytic
 * events to the repository's send and returns its statuses through d_2.b.
 */
package ru.pelraro.mailnews.arch.domain;

import java.util.List;

import io.reactivex.d_2;

import ru.pelraro.mailnews.arch.models.AnalyticEvent;
import ru.pelraro.mailnews.arch.models.Status;
import ru.pelraro.mailnews.arch.repository.EventRepository;
import ru.pelraro.mailnews.arch.repository.UseCase;

/**
 * Sends a screen's analytic events to the event repository.
 */
public class EventDataSource implements UseCase<AnalyticEvent, List<Status>> {
    private final EventRepository repository;

    public EventDataSource(EventRepository repository) {
        this.repository = repository;
    }

    @Override
    public d_2<List<Status>> execute(List<AnalyticEvent> events) {
        // send is called inside the callable, not while execute builds its result.
        return d_2.b(() -> repository.send(events));
    }
}
