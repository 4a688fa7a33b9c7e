package app.status;

/**
 * The answer object of the status method that AuthConverter (kind 25) reads out of the response
 * envelope; no caller reads a field of it.
 */
public final class StatusResponse {
}
