package ru.pelraro.mailnews.arch.analytics;

/**
 * The state tag an AnalyticEvent carries: when in the app's life it was sent.
 */
public final class EventState {
    public static final Integer STARTUP = 1;

    private EventState() {
    }
}
