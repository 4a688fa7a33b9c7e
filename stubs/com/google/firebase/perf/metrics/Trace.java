// Stand-in for com.google.firebase.perf.metrics.Trace (Firebase Performance Monitoring): a named
// timer that measures between start() and stop() and reports nowhere.
package com.google.firebase.perf.metrics;

public class Trace {

    private final String name;
    private long startNanos = -1;
    private long stopNanos = -1;

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void start() {
        if (startNanos < 0) {
            startNanos = System.nanoTime();
        }
    }

    public void stop() {
        if (startNanos >= 0 && stopNanos < 0) {
            stopNanos = System.nanoTime();
        }
    }

    public boolean isRunning() {
        return startNanos >= 0 && stopNanos < 0;
    }
}
