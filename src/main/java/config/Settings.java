package config;

import app.time.Clock;

/**
 * Process-wide settings of the sign-in tracking. overrides is null unless something replaces parts (such as
 * the clock) before the trackers load.
 */
public final class Settings {
    public static final Settings INSTANCE = new Settings();
    public static Overrides overrides;

    public static final class Overrides {
        public Clock clock;
    }
}
