package status;

/**
 * The status that comes beside a response JSON object; AuthCommand pairs the two.
 */
public final class ResponseStatus {
}
