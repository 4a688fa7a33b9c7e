package com.my.tracker;

/**
 * Stand-in for myTracker's config (see MyTracker): the setting has no effect here; the id is the SDK key
 * the tracker was started with (null before).
 */
public class MyTrackerConfig {
    String id;

    public String getId() {
        return id;
    }

    public void setTrackingLaunchEnabled(boolean enabled) {
    }
}
