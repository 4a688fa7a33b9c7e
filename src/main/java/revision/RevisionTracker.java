package revision;

/**
 * Counts the version changes of the paged lists' TrackedVersion (setVersion adds one, a failed
 * load takes one back, never below zero); getRevision reads the count.
 */
public class RevisionTracker {
    public int changeCount;

    public int getRevision() {
        return changeCount;
    }
}
