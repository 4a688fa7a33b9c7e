/*
 * Reads the "in_app_review" section from a ConfigReader into a FeedConfigImpl whose fields are
 * final: create fetches three keys, each with its own default, and passes them to the constructor,
 * whose getters hand them back unchanged.
 */
package app.remoteconfig;

import app.config.RemoteConfigItem;
import app.config.source.ConfigReader;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

/**
 * Builds the remote "in_app_review" section that the feed asks for the in-app review with.
 */
public final class FeedConfigFactory implements RemoteConfigItem.RemoteConfigItemFactory {
    @Override
    public RemoteConfigItem create(ConfigReader configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        // The reads go in the constructor's parameter order. With nothing set, the review is off
        // and the section is on. The interval defaults to TimeUnit.DAYS.toMillis(30) = 30 ×
        // 86,400,000 = 2,592,000,000 ms, which is beyond int range, so it is read with getLong
        // into a long field.
        return new FeedConfigImpl(
            configuration.getBoolean("in_app_review", "is_in_app_review_enabled", false),
            configuration.getLong("in_app_review", "review_interval_millis", TimeUnit.DAYS.toMillis(30)),
            configuration.getBoolean("in_app_review", "enabled", true)
        );
    }

    /**
     * The "in_app_review" section: whether the review may be asked for and the least time between
     * two requests (30 days by default).
     */
    public static final class FeedConfigImpl implements InAppReviewConfig {
        public final boolean inAppReviewEnabled;
        /**
         * Milliseconds as read, with no check on sign or size.
         */
        public final long reviewIntervalMillis;
        public final boolean enabled;

        public FeedConfigImpl(boolean inAppReviewEnabled, long reviewIntervalMillis, boolean enabled) {
            this.inAppReviewEnabled = inAppReviewEnabled;
            this.reviewIntervalMillis = reviewIntervalMillis;
            this.enabled = enabled;
        }

        @Override
        public String getSectionName() {
            return "in_app_review";
        }

        @Override
        public boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public boolean isInAppReviewEnabled() {
            return this.inAppReviewEnabled;
        }

        @Override
        public long getReviewIntervalMillis() {
            return this.reviewIntervalMillis;
        }
    }
}
