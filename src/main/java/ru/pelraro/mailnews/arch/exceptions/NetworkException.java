/*
 * Wraps an HTTP status code in the app's Error type. The constructor classifies the code into an
 * Error.Type through typeForStatus and keeps the raw number, which the overridden getCode returns.
 * forStatusCode is a plain factory over the same constructor.
 */
package ru.pelraro.mailnews.arch.exceptions;

import ru.pelraro.mailnews.arch.deprecated.Error;

public class NetworkException extends Error {

    private final int statusCode;

    public NetworkException(int statusCode) {
        super(typeForStatus(statusCode), null);
        this.statusCode = statusCode;
    }

    public static NetworkException forStatusCode(int statusCode) {
        return new NetworkException(statusCode);
    }

    @Override
    public int getCode() {
        return statusCode;
    }

    /**
     * Ranges are checked in order, and anything unmatched falls back to HTTP_LOAD. For example,
     * 204 gives SUCCESS, 503 gives HTTP_CONNECT and 501 gives BANNED, while 500, 404 and 301 all
     * give HTTP_LOAD. Because it is static, it can run inside the super call before statusCode is
     * assigned.
     */
    private static Type typeForStatus(int statusCode) {
        if (statusCode >= 200 && statusCode < 300) {
            return Type.SUCCESS;
        } else if (statusCode >= 502 && statusCode <= 505) {
            return Type.HTTP_CONNECT;
        } else if (statusCode == 501) {
            return Type.BANNED;
        } else if (statusCode == 304) {
            return Type.ETAG;
        } else if (statusCode == 499) {
            return Type.NEED_AUTH;
        } else if (statusCode == 410) {
            return Type.EMPTY_RESPONSE;
        } else {
            return Type.HTTP_LOAD;
        }
    }

}
