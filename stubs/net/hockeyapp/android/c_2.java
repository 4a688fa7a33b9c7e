package net.hockeyapp.android;

/**
 * Stand-in for the HockeyApp crash manager listener (crash reports go nowhere here):
 * f() is the report description, i() whether to send without asking.
 */
public class c_2 {
    public String f() {
        return null;
    }

    public boolean i() {
        return false;
    }
}
