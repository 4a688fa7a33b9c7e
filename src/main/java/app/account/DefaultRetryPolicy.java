package app.account;

/**
 * The RetryPolicy Dependencies starts with.
 */
public final class DefaultRetryPolicy implements RetryPolicy {
}
