/*
 * Pairs an ErrorStatus with a message as a Serializable value, so lists of errors can be returned
 * in Intent extras. toString joins the message and the status code with an underscore.
 */
package ru.pelraro.registration.ui;

import java.io.Serializable;

import ru.pelraro.util.log.LogTag;
import ru.pelraro.util.log.Log;

@LogTag(logTag = "ErrorValues")
public class ErrorValue implements Serializable {
    private static final Log LOG = Log.getLog(ErrorValue.class);
    private static final long serialVersionUID = 5272771998717462189L;

    private ErrorStatus status;
    private String message;

    public ErrorValue(ErrorStatus status, String message) {
        this.status = status;
        this.message = message;
    }

    public ErrorStatus getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // For example, message "Busy" and a status whose getCode() returns 5 give "Busy_5". A null
        // status makes this throw.
        return message + "_" + status.getCode();
    }
}
