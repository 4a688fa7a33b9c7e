/*
 * Three access outcomes: allowed, forbidden, or partially allowed.
 */
package photo.access;

public enum AccessState {
    ALLOWED,
    FORBIDDEN,
    PARTIALLY_ALLOWED
}
