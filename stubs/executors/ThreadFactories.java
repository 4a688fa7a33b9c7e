// Stand-in for a shrunken library's thread-factory holder (recovered name executors.ThreadFactories):
// DEFAULT = the platform's default thread factory.
package executors;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ThreadFactories {

    public static final ThreadFactory DEFAULT = Executors.defaultThreadFactory();

    private ThreadFactories() {
    }
}
