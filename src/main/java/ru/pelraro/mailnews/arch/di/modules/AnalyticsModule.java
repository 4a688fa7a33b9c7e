package ru.pelraro.mailnews.arch.di.modules;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dagger.Module;
import dagger.Provides;
import io.reactivex.d_2;

import ru.pelraro.mailnews.arch.models.PerformanceEvent;
import ru.pelraro.mailnews.arch.models.Status;
import ru.pelraro.mailnews.arch.ui.presenters.AnalyticsPresenter;
import ru.pelraro.mailnews.arch.ui.presenters.SimplePresenter;

/**
 * Provides the presenter that starts and stops performance traces by name: an event with start
 * set starts its trace (once), one without stops it. One status per event: whether it changed a
 * trace.
 */
@Module
public class AnalyticsModule {
    private final Map<String, Trace> traces = new HashMap<>();

    @Provides
    public AnalyticsPresenter<PerformanceEvent, List<Status>> providesPerformancePresenter() {
        return new SimplePresenter<>(events -> d_2.b(() -> {
            List<Status> statuses = new ArrayList<>();
            synchronized (traces) {
                for (PerformanceEvent event : events) {
                    if (event.getStart()) {
                        boolean started = !traces.containsKey(event.getId());
                        if (started) {
                            Trace trace = FirebasePerformance.getInstance().newTrace(event.getId());
                            trace.start();
                            traces.put(event.getId(), trace);
                        }
                        statuses.add(Status.valueOf(started));
                    } else {
                        Trace trace = traces.remove(event.getId());
                        if (trace != null) {
                            trace.stop();
                        }
                        statuses.add(Status.valueOf(trace != null));
                    }
                }
            }
            return statuses;
        }));
    }
}
