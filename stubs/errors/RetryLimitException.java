// Stand-in for the API SDK's error for a call chain that ran out of retries (recovered name errors.RetryLimitException).
package errors;

public class RetryLimitException extends RuntimeException {

    public RetryLimitException(String message) {
        super(message);
    }
}
