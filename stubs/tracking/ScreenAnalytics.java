// Stand-in for the stat SDK's screen tracker (recovered name tracking.ScreenAnalytics): it keeps which screen is
// current, so a pushed screen can hand back the one it covers; nothing is sent.
package tracking;

import screens.Screen;

public final class ScreenAnalytics {
    public static final ScreenAnalytics instance = new ScreenAnalytics();

    private Screen current;

    private ScreenAnalytics() {
    }

    /** Makes screen the current one; returns the screen it covers (the previous current, else from). mask: the call's defaults. */
    public static Screen push(ScreenAnalytics analytics, Screen from, Screen screen, Object params, boolean replace, int mask) {
        synchronized (analytics) {
            Screen previous = analytics.current != null ? analytics.current : from;
            analytics.current = screen;
            return previous;
        }
    }

    /** The screen is left for previous. */
    public void finish(Screen screen, Screen previous, Object params) {
        synchronized (this) {
            if (current == screen) {
                current = previous;
            }
        }
    }

    /** The screen is closed and previous is current again. mask: the call's defaults. */
    public static void pop(ScreenAnalytics analytics, Screen screen, Screen previous, Object params, int mask) {
        analytics.finish(screen, previous, params);
    }
}
