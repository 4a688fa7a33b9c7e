/*
 * Each getter returns the last value set, the same array included, or null before any set.
 */
package com.my.tracker;

/**
 * Stand-in for myTracker's user params (see MyTracker): holds what the app sets.
 */
public class MyTrackerParams {
    private String email;

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    private String[] customUserIds;
    private String vkId;

    public void setCustomUserIds(String[] customUserIds) {
        this.customUserIds = customUserIds;
    }

    public String[] getCustomUserIds() {
        return customUserIds;
    }

    public void setVkId(String vkId) {
        this.vkId = vkId;
    }

    public String getVkId() {
        return vkId;
    }
}
