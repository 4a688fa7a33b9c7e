// Stand-in for the crash-reporting SDK's crash listener (net.hockeyapp.android.g, HockeyApp's CrashManagerListener):
// no crash reports are sent here. a() = the report's description (none), b() = whether to send without asking (no).
package net.hockeyapp.android;

public abstract class g {

    public String a() {
        return null;
    }

    public Boolean b() {
        return false;
    }
}
