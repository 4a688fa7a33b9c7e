/*
 * A RevisionTracker whose limit is always 30, whatever value is passed to the constructor.
 */
package scaling;

import sizing.RevisionTracker;

public final class FixedLimit extends RevisionTracker {
    public static final FixedLimit DEFAULT = new FixedLimit(30);

    public FixedLimit(int limit) {
        super(1);
    }

    @Override
    public int getLimit() {
        return 30;
    }
}
