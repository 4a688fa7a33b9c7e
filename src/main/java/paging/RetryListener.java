/*
 * Invoked through the error footer's retry click listener.
 */
package paging;

public interface RetryListener {
    void onRetry();
}
