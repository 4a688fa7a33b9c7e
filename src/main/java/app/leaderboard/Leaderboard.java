package app.leaderboard;

/**
 * The banner placement of the ad config: its settings, null when the config gives none (then the
 * banner is not refreshed on a timer).
 */
public final class Leaderboard {
    public final Settings settings;

    public Leaderboard(Settings settings) {
        this.settings = settings;
    }

    public Settings getSettings() {
        return this.settings;
    }

    /** refreshDelay: milliseconds between banner reloads; 0 or less means no reload. */
    public static final class Settings {
        public final long refreshDelay;

        public Settings(long refreshDelay) {
            this.refreshDelay = refreshDelay;
        }
    }
}
