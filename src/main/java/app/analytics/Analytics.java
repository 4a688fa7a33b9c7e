package app.analytics;

/**
 * Event sink of the mini-app bridge handlers (app.geodata): an event name with one value, e.g.
 * ("allow_messages_from_group", "allow").
 */
public interface Analytics {
    void logEvent(String event, String value);
}
