/*
 * Tries generators in order and returns the first result with non-empty data.
 */
package analytics5;

import app.stats.StatEvent;
import kotlin.jvm.internal.Intrinsics;

public final class FirstMatchEventGenerator implements EventGenerator {
    public final EventGenerator[] generators;

    public FirstMatchEventGenerator(EventGenerator... generators) {
        Intrinsics.checkNotNullParameter(generators, "generators");
        this.generators = generators;
    }

    @Override
    public EventData generate(long time, StatEvent event, EventState state) {
        for (EventGenerator generator : generators) {
            EventData d = generator.generate(time, event, state);
            // Each generator must return non-null EventData; empty data means try the next one.
            if (d.data().length() > 0) return d;
        }
        // Reached when no generator produced data, including when the array is empty.
        return new EventData("", new Platform("NO_PLATFORM"));
    }
}
