/*
 * Holds one shared AppHub built once when the class loads.
 */
package player.config;

import app.ui5.AppHub;

public final class PlayerDefaults {
    public static final AppHub DEFAULT_CONFIG;

    public PlayerDefaults() {
    }

    static {
        DEFAULT_CONFIG = new AppHub(14);
    }
}
