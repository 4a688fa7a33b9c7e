/*
 * Marker type for theme values, with a shared DEFAULT constant of 0.
 */
package ui.theme;

public interface Value {
    int DEFAULT = 0;
}
