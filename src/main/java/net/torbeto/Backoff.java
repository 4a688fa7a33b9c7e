package net.torbeto;

/**
 * How the wait before a retry grows; RetryWhenHandler reads it from its RetryState.
 */
public interface Backoff {
}
