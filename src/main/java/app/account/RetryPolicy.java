package app.account;

/**
 * The superapp API's retry policy; Dependencies sets the default one.
 */
public interface RetryPolicy {
}
