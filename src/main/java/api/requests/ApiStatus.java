/*
 * Two-state result of an API call, OK or FAILURE, with nothing else attached.
 */
package api.requests;

public enum ApiStatus {
    OK,
    FAILURE
}
