/*
 * Implemented by anything that reports whether it is enabled.
 */
package ui.theme;

public interface Enableable {
    boolean isEnabled();
}
