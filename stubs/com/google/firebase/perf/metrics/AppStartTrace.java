// Stand-in for Firebase Performance's com.google.firebase.perf.metrics.AppStartTrace (a tracking service
// that can't be had here): the launcher activities' timing hooks do nothing.
package com.google.firebase.perf.metrics;

public class AppStartTrace {

    private AppStartTrace() {
    }

    public static void setLauncherActivityOnCreateTime(String activity) {
    }

    public static void setLauncherActivityOnStartTime(String activity) {
    }

    public static void setLauncherActivityOnResumeTime(String activity) {
    }
}
