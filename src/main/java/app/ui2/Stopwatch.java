/*
 * Measures elapsed milliseconds: accumulated holds finished spans, and while running the span
 * since startedAt is added on top.
 */
package app.ui2;

public final class Stopwatch {
    public long accumulated;
    public boolean running;
    public long startedAt;

    public final long elapsed() {
        long current = 0L;
        if (this.running) {
            current = System.currentTimeMillis() - this.startedAt;
        }

        return this.accumulated + current;
    }

    public final void pause() {
        if (this.running) {
            this.running = false;
            // Folding the open span into accumulated keeps elapsed steady across a pause; 500
            // accumulated plus 200 running reads 700 before and after.
            this.accumulated += System.currentTimeMillis() - this.startedAt;
        }

    }
}
