/*
 * Sorts a request's status code into one of seven event kinds and gives each kind's reported name;
 * forStatus matches exact codes first, then tests ranges from low to high.
 */
package ru.pelraro.mailbox.cmd.server;

/**
 * Analytics event name of a request by its HTTP status code (negative codes: not executed, timeout, error).
 */
public enum StatusEventNames {
    OK("OK"),
    REDIRECT("Redirect"),
    CLIENT_ERROR("ClientError"),
    SERVER_ERROR("ServerError"),
    NOT_EXECUTED("NotExecuted"),
    TIMEOUT("Timeout"),
    ERROR("Error");

    private final String mEventName;

    StatusEventNames(String eventName) {
        mEventName = eventName;
    }

    public String eventName() {
        return mEventName;
    }

    public static StatusEventNames forStatus(int statusCode) {
        // Matched exactly before any range test, so this code never falls into ERROR even if it is
        // below 200.
        if (statusCode == NetworkCommand.STATUS_CODE_NOT_EXECUTED) {
            return NOT_EXECUTED;
        } else if (statusCode == -1) {
            return TIMEOUT;
        } else if (statusCode < 200) {
            return ERROR;
        } else if (statusCode < 300) {
            return OK;
        } else if (statusCode < 400) {
            return REDIRECT;
        } else if (statusCode < 500) {
            return CLIENT_ERROR;
        }
        // Every code from 500 up, including codes above 599, is SERVER_ERROR.
        return SERVER_ERROR;
    }
}
