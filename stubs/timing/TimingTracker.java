// Stand-in for the superapp kit's mini-app performance timer (recovered name timing.TimingTracker): a named
// measurement of one app, start and end times in ms.
package timing;

public class TimingTracker {

    /** The measured app. */
    public static final class Config {
        public final String appId;

        public Config(String appId) {
            this.appId = appId;
        }

        public String getAppId() {
            return appId;
        }
    }

    public final Config config;
    public final String name;
    public long start;
    public long end;

    public TimingTracker(String appId, String name) {
        this.config = new Config(appId);
        this.name = name;
    }

    public Config getConfig() {
        return config;
    }

    public String getName() {
        return name;
    }
}
