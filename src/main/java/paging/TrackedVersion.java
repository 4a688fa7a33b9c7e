/*
 * Holds a version string together with its previous value, and counts each change in a revision
 * tracker whose revision getRevision reports.
 */
package paging;

import revision.RevisionTracker;
import trackers.DefaultTrackers;

public class TrackedVersion {
    public volatile String version;
    public volatile String previousVersion;

    public RevisionTracker revisionTracker;

    public TrackedVersion() {
        previousVersion = null;
        version = "0";
        revisionTracker = DefaultTrackers.DEFAULT;
    }

    public int getVersionNumber() {
        int versionNumber;
        synchronized (this) {
            String current = this.version;
            // Null or non-numeric text gives 0; for example, "12" gives 12 and "abc" gives 0.
            if (current == null) {
                return 0;
            }
            try {
                versionNumber = Integer.parseInt(current);
            } catch (Exception e) {
                return 0;
            }
        }
        return versionNumber;
    }

    public synchronized void setVersion(String version) {
        this.previousVersion = this.version;
        this.version = version;
        // Every new instance starts with the same default tracker, so the count is bumped under
        // the tracker's own lock rather than this object's.
        synchronized (revisionTracker) {
            revisionTracker.changeCount++;
        }
    }

    public int getRevision() {
        return revisionTracker.getRevision();
    }
}
