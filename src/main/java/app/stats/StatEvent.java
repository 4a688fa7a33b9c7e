package app.stats;

/**
 * Each event reports two flags: whether it is logged and whether it is stored immediately.
 */
public interface StatEvent {

  boolean isLoggable();

  boolean isStoreImmediately();
}
