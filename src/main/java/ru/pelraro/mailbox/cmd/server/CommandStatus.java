/*
 * Models a command's outcome as a class hierarchy: callers tell outcomes apart by instanceof on
 * the subclass and read the payload with getData(). CAPTCHA also extends ERROR, so an instanceof
 * ERROR check catches it too, while BAD_REQUEST, NO_AUTH, BAD_SESSION, NOT_MODIFIED, CANCELLED and
 * REDIRECT sit beside OK and are not errors.
 */
package ru.pelraro.mailbox.cmd.server;

/**
 * Result of a command: the kind of outcome is the class, the payload is {@link #getData()}.
 * Every ERROR_* kind is an {@link ERROR}.
 */
public class CommandStatus<V> {

    private final V mData;

    public CommandStatus() {
        this(null);
    }

    public CommandStatus(V data) {
        mData = data;
    }

    public V getData() {
        return mData;
    }

    @Override
    public String toString() {
        // For example new OK<>("x") prints OK{x}, and a status built without data prints OK{null}.
        return getClass().getSimpleName() + "{" + mData + "}";
    }

    public static class OK<V> extends CommandStatus<V> {
        public OK() {
        }

        public OK(V data) {
            super(data);
        }
    }

    public static class ERROR<V> extends CommandStatus<V> {
        public ERROR() {
        }

        public ERROR(V data) {
            super(data);
        }
    }

    public static class ERROR_WITH_STATUS_CODE extends ERROR<Integer> {
        public ERROR_WITH_STATUS_CODE(int statusCode) {
            super(statusCode);
        }

        public int getStatusCode() {
            // The Integer is unboxed; the only constructor boxes an int, so it is never null.
            return getData();
        }
    }

    public static class ERROR_INVALID_LOGIN<V> extends ERROR<V> {
        public ERROR_INVALID_LOGIN() {
        }

        public ERROR_INVALID_LOGIN(V data) {
            super(data);
        }
    }

    public static class ERROR_RETRY_LIMIT_EXCEEDED<V> extends ERROR<V> {
        public ERROR_RETRY_LIMIT_EXCEEDED() {
        }

        public ERROR_RETRY_LIMIT_EXCEEDED(V data) {
            super(data);
        }
    }

    public static class ERROR_CONNECTION_TIMEOUT<V> extends ERROR<V> {
        public ERROR_CONNECTION_TIMEOUT() {
        }

        public ERROR_CONNECTION_TIMEOUT(V data) {
            super(data);
        }
    }

    public static class ERROR_RATE_LIMIT<V> extends ERROR<V> {
        public ERROR_RATE_LIMIT() {
        }

        public ERROR_RATE_LIMIT(V data) {
            super(data);
        }
    }

    public static class CAPTCHA<V> extends ERROR<V> {
        /**
         * Unlike the other error kinds, a CAPTCHA can't be built without data.
         */
        public CAPTCHA(V data) {
            super(data);
        }
    }

    public static class BAD_REQUEST<V> extends CommandStatus<V> {
        public BAD_REQUEST(V data) {
            super(data);
        }
    }

    public static class NO_AUTH<V> extends CommandStatus<V> {
        public NO_AUTH(V noAuthInfo) {
            super(noAuthInfo);
        }
    }

    public static class BAD_SESSION<V> extends CommandStatus<V> {
        public BAD_SESSION(V noAuthInfo) {
            super(noAuthInfo);
        }
    }

    /**
     * NOT_MODIFIED and CANCELLED carry no payload, so getData returns null.
     */
    public static class NOT_MODIFIED<V> extends CommandStatus<V> {
    }

    public static class CANCELLED<V> extends CommandStatus<V> {
    }

    public static class REDIRECT<V> extends CommandStatus<V> {
        /**
         * The payload is the location the response redirects to.
         */
        public REDIRECT(V location) {
            super(location);
        }
    }
}
