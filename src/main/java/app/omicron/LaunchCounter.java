/*
 * Counts app launches in SharedPreferences, keeping a lifetime total and a count since the current
 * versionCode.
 */
package app.omicron;

import android.content.SharedPreferences;

public class LaunchCounter {

    public final SharedPreferences preferences;
    public final int versionCode;

    public LaunchCounter(SharedPreferences preferences, int versionCode) {
        this.preferences = preferences;
        this.versionCode = versionCode;
    }

    public void recordLaunch() {
        int currentCount = preferences.getInt("current_count", 0);
        int totalCount = preferences.getInt("total_count", 0);
        int savedVersion = preferences.getInt("last_version_code", -1);

        // A version change resets the per-version count; e.g. saved version 5 with counts 3 and 10
        // and versionCode 6 stores 1, 11 and 6. The -1 default makes a first launch count as a
        // change.
        if (versionCode != savedVersion)
            currentCount = 0;

        preferences.edit()
                .putInt("current_count", currentCount + 1)
                .putInt("total_count", totalCount + 1)
                .putInt("last_version_code", versionCode)
                .apply();
    }
}
