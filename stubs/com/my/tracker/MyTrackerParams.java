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
}
