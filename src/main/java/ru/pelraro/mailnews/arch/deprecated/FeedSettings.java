package ru.pelraro.mailnews.arch.deprecated;

/**
 * The "my feed" list's pending reset: when what the feed is made of changes, a reset is asked
 * for (requestMyFeedReset); the next list screen that resumes clears the stored feed news once
 * and marks the reset done (onMyFeedCleared).
 */
public final class FeedSettings {

    private static final FeedSettings INSTANCE = new FeedSettings();

    private volatile boolean myFeedResetRequired;

    private FeedSettings() {
    }

    public static FeedSettings getInstance() {
        return INSTANCE;
    }

    public boolean isMyFeedResetRequired() {
        return myFeedResetRequired;
    }

    public void requestMyFeedReset() {
        myFeedResetRequired = true;
    }

    public void onMyFeedCleared() {
        myFeedResetRequired = false;
    }
}
