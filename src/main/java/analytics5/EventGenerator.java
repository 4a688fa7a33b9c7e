/*
 * Contract for turning a timestamped stat event plus shared state into EventData.
 */
package analytics5;

import app.stats.StatEvent;

public interface EventGenerator {
    EventData generate(long time, StatEvent event, EventState state);
}
