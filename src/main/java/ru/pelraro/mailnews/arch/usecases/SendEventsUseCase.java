package ru.pelraro.mailnews.arch.usecases;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.d_2;

import ru.pelraro.mailnews.arch.analytics.AnalyticsClient;
import ru.pelraro.mailnews.arch.models.PerformanceEvent;
import ru.pelraro.mailnews.arch.models.Status;
import ru.pelraro.mailnews.arch.repository.CloseableUseCase;

/**
 * Sends performance events through the client; one status per event: whether the trace worker got it
 * at once (false: it waits for the worker). Closing releases the client.
 */
public class SendEventsUseCase implements CloseableUseCase<PerformanceEvent, List<Status>> {
    private final AnalyticsClient client;

    public SendEventsUseCase(AnalyticsClient client) {
        this.client = client;
    }

    @Override
    public d_2<List<Status>> execute(List<PerformanceEvent> events) {
        return d_2.b(() -> {
            List<Status> statuses = new ArrayList<>();
            for (PerformanceEvent event : events) {
                statuses.add(Status.valueOf(client.send(event)));
            }
            return statuses;
        });
    }

    @Override
    public void close() {
        client.close();
    }
}
