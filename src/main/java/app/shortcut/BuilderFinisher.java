package app.shortcut;

import android.app.Activity;

/**
 * The home-screen shortcut builder's link to its screen: the host hands it the activity the shortcut is made from
 * (app.superapp.bridge.ActivityProvider looks it up from the mini app's context).
 */
public final class BuilderFinisher {
    private BuilderFinisher() {
    }

    public interface Host {
        Activity getActivity();
    }
}
