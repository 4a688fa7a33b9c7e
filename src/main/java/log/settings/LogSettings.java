package log.settings;

import android.content.pm.ApplicationInfo;

/** How the app's log is written: whose package prefix tags drop, and whether thread counts are logged. */
public final class LogSettings {
    public final ApplicationInfo appInfo;
    public final boolean threadDebugEnabled;

    public LogSettings(ApplicationInfo appInfo, boolean threadDebugEnabled) {
        this.appInfo = appInfo;
        this.threadDebugEnabled = threadDebugEnabled;
    }
}
