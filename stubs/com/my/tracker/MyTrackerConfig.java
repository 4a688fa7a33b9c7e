package com.my.tracker;

/**
 * Stand-in for myTracker's config (see MyTracker): the setting has no effect here.
 */
public class MyTrackerConfig {

    public void setTrackingLaunchEnabled(boolean enabled) {
    }
}
