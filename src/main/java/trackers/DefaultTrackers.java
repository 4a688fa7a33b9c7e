package trackers;

import revision.RevisionTracker;

/**
 * The revision tracker every TrackedVersion starts with.
 */
public final class DefaultTrackers {
    public static final RevisionTracker DEFAULT = new RevisionTracker();

    private DefaultTrackers() {
    }
}
