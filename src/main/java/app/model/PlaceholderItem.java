/*
 * An empty final class, whose equals and hashCode stay Object's identity-based defaults.
 */
package app.model;

public final class PlaceholderItem {
}
