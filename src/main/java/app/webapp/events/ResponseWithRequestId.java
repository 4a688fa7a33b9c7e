package app.webapp.events;

/**
 * The responses in this package answer withRequestId with a new object and never change the
 * receiver.
 */
public interface ResponseWithRequestId {
    // Returns a copy of the response whose data carries the given request id.
    ResponseWithRequestId withRequestId(String requestId);
}
