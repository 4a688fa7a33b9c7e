package sizing;

/**
 * A size limit that may depend on the revision it is asked at (FixedLimit, StagedLimit).
 */
public abstract class RevisionTracker {
    public int revision;

    public RevisionTracker(int revision) {
        this.revision = revision;
    }

    public abstract int getLimit();
}
