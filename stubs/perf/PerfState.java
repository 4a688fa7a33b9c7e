// Stand-in for the mini-app SDK's page performance record (recovered name perf.PerfState):
// contentLoadedAt = when the content was loaded (0: not yet); Clock.now(CREATOR) = the current time.
package perf;

public final class PerfState {

    public static final Object CREATOR = new Object();

    public long contentLoadedAt;

    public static final class Clock {

        private Clock() {
        }

        public static long now(Object creator) {
            return System.currentTimeMillis();
        }
    }
}
