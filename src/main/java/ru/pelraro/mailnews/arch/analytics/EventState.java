package ru.pelraro.mailnews.arch.analytics;

/**
 * The state tag an AnalyticEvent carries: when in the app's life it was sent.
 */
public final class EventState {
    public static final Integer STARTUP = 1;
    /** A switch turned on the settings screen. */
    public static final Integer SETTINGS_SWITCH = 2;

    private EventState() {
    }
}
