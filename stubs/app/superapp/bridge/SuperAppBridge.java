// Stand-in for the superapp kit's mini-app JS bridge (recovered name app.superapp.bridge.SuperAppBridge): the
// kit's browser runs a mini-app page through it. The kit's browser can't be had here, so nothing builds one;
// Host is the browser screen a page loads in, whose owner keeps the page's performance state.
package app.superapp.bridge;

import perf.PerfState;

public class SuperAppBridge {
    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    /** The browser screen a mini-app page loads in. */
    public static class Host {
        public Owner owner;
    }

    /** What owns the screen: the page's performance state (null until the page starts loading). */
    public static class Owner {
        public PerfState perfState;
    }
}
