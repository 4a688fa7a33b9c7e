// Stand-in for the shrunken name com.google.firebase.perf.a (= FirebasePerformance): b(name) is
// startTrace(name), a new trace already started.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class a {

    public static Trace b(String traceName) {
        return FirebasePerformance.startTrace(traceName);
    }
}
