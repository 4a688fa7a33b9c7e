// Stand-in for the phone-verification SDK's (libverify) event builder (recovered name events.EventFactory): an
// event of a type with its values, as AnalyticsReporter takes it.
package events;

import java.util.Arrays;

public final class EventFactory {

    public final ApiEventType type;
    public final Object[] values;

    private EventFactory(ApiEventType type, Object[] values) {
        this.type = type;
        this.values = values;
    }

    public static EventFactory create(ApiEventType type, Object... values) {
        return new EventFactory(type, values);
    }

    @Override
    public String toString() {
        return type + Arrays.toString(values);
    }
}
