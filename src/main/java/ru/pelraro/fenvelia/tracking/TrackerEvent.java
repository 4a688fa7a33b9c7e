/*
 * Pairs each install tracking event with the string name returned by getName.
 */
package ru.pelraro.fenvelia.tracking;

public enum TrackerEvent {
    INSTALL("install"),
    REFFERER("install_referrer");

    private final String name;

    TrackerEvent(final String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }
}
