package recommendations;

import host.ActivityHost;

/**
 * The modal that asks to recommend the mini app on screen; its buttons are TaggedHolder kind 29
 * (recommend: tracked, then the app opens from the host; cancel: tracked).
 */
public final class RecommendationDialog {
    public final Host fragment;

    public RecommendationDialog(Host fragment) {
        this.fragment = fragment;
    }

    /** The mini-app screen the modal shows over. */
    public interface Host {
        /** The host screen of the mini app. */
        ActivityHost getView();

        /** The id of the mini app on screen. */
        long getApp();
    }
}
