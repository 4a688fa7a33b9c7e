/*
 * Declares an empty final class with no fields, methods or supertypes.
 */
package app.model;

public final class UnusedPlaceholder {
}
