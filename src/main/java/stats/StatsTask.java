package stats;

import app.wrap.TaggedHolder;

/**
 * A stats task the send daemon runs: the daemon sets the holder of its thread, then starts it.
 */
public abstract class StatsTask {
    public TaggedHolder thread;

    public abstract void start();
}
