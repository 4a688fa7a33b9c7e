// Stand-in for com.google.firebase.perf.metrics.AppStartTrace (Firebase Performance's app start
// timing hooks, which its Gradle plugin inserts into activities): they record nothing here.
package com.google.firebase.perf.metrics;

public class AppStartTrace {

    public static void setLauncherActivityOnCreateTime(String activity) {
    }

    public static void setLauncherActivityOnStartTime(String activity) {
    }

    public static void setLauncherActivityOnResumeTime(String activity) {
    }
}
