package ru.pelraro.analytics;

/**
 * Implemented by a screen whose analytics events are not logged.
 */
public interface SkipAnalytics {
}
