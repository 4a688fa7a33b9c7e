package app.remoteconfig;

import app.config.RemoteConfigItem;

/**
 * The "in_app_review" section: whether the in-app review flow may be asked for, and the least
 * time between two requests.
 */
public interface InAppReviewConfig extends RemoteConfigItem {
    boolean isInAppReviewEnabled();

    long getReviewIntervalMillis();
}
