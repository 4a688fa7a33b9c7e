/*
 * A ThreadFactory that gives every thread it creates the same name and the same daemon flag.
 * Threads marked as daemon do not keep the JVM running.
 */
package concurrent.threads;

import java.util.concurrent.ThreadFactory;

/*
 * 命名线程
 */
public final class NamedThreadFactory implements ThreadFactory {

    public final String threadName;

    public final boolean daemon;

    public NamedThreadFactory(String threadName, boolean daemon) {
        this.threadName = threadName;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = new Thread(r, threadName);
        thread.setDaemon(daemon);
        return thread;
    }
}
