/*
 * Describes a switch by its active state and the Values for its off and on positions.
 */
package ui.theme;

public interface SwitchStyle {
    boolean isActive();

    Value offValue();

    Value onValue();
}
