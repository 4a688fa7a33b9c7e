package app.account;

/** Dependencies.retryPolicy. */
public interface RetryPolicy {
}
