// Stand-in for the superapp kit's app-launch tracker (recovered name launch.LaunchTracker): the log tag and
// the listeners told when the app is launched.
package launch;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LaunchTracker {
    public static final String tag = "LaunchTracker";
    public static final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private LaunchTracker() {
    }

    public interface Listener {
    }
}
