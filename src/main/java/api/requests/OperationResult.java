/*
 * Two-state outcome of an operation: SUCCESS or FAILURE, nothing more.
 */
package api.requests;

public enum OperationResult {
    SUCCESS,
    FAILURE
}
