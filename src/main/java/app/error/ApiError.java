package app.error;

/**
 * A sign-in the API can't go on with (e.g. an external sign-in without its OAuth data). The int is
 * the defaults mask: bit 1 leaves the cause null.
 */
public class ApiError extends RuntimeException {

    public ApiError(Throwable cause, int defaults) {
        super((defaults & 1) != 0 ? null : cause);
    }
}
