/*
 * Adds the current and total session counts to an analytics parameter map. Both are read as ints
 * from the launch counter's preferences.
 */
package app.analytics;

import app.omicron.LaunchCounter;

import java.util.Map;

public class SessionParamsSource implements ParamsSource {
    public final LaunchCounter prefs;

    public SessionParamsSource(LaunchCounter launchCounter) {
        this.prefs = launchCounter;
    }

    @Override // app.analytics.ParamsSource
    public void putParams(Map<String, Object> map) {
        // A missing key reads as 0, so a fresh install reports 0 for both counts.
        map.put("current_session", Integer.valueOf(this.prefs.preferences.getInt("current_count", 0)));
        map.put("total_sessions", Integer.valueOf(this.prefs.preferences.getInt("total_count", 0)));
    }
}
