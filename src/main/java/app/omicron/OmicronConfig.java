/*
 * Settings for one Omicron client, copied field by field from a mutable Builder whose public
 * fields carry the defaults. DataLoader reads host, appId, environment, tags and intervalMinutes
 * from it.
 */
package app.omicron;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.analytics.ParamsSource;

import backoff.BackoffPolicy;

public class OmicronConfig {

    public static final int DEFAULT_INTERVAL_MINUTES = (int)TimeUnit.DAYS.toMinutes(1L);
    public final String appId;
    public final BackoffPolicy backoffPolicy;
    public final Environment environment;
    public final int intervalMinutes;
    public final int loadMode;
    public final int retryCount;
    public final List<ParamsSource> tags;
    /** The server the config is fetched from. */
    public final String host;

    public OmicronConfig(app.omicron.OmicronConfig.Builder builderShared) {
        appId = builderShared.appId;
        // Copies the list reference, so later changes to the builder's tags show in this config.
        tags = builderShared.tags;
        backoffPolicy = builderShared.backoffPolicy;
        intervalMinutes = builderShared.intervalMinutes;
        environment = builderShared.environment;
        retryCount = builderShared.retryCount;
        loadMode = builderShared.loadMode;
        host = builderShared.host;
    }

    public static class DefaultBackoffPolicy extends BackoffPolicy {
        public DefaultBackoffPolicy() {
            // Seven seconds is 7000 ms and one hour is 3,600,000 ms.
            super(TimeUnit.SECONDS.toMillis(7), TimeUnit.HOURS.toMillis(1), 2f, 0f, 0f, 0);
        }
    }


    /**
     * environment and host have no default: a null host makes a loader's constructor throw, and a
     * null environment makes request building throw IllegalArgumentException.
     */
    public final static class Builder {
        public String appId;
        public BackoffPolicy backoffPolicy = new DefaultBackoffPolicy();
        public Environment environment;
        public int intervalMinutes = DEFAULT_INTERVAL_MINUTES;
        public List<ParamsSource> tags = new ArrayList<>(4);
        public int retryCount = 3;
        public int loadMode;
        public int startMode;
        public String host;
    }
}
