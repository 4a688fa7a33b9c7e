/*
 * Composite filter that forwards each call to its members in array order, stopping at the first
 * decisive answer.
 */
package analytics5;

import app.stats.StatEvent;

public final class FilterGroup implements Filter2 {
    public final Filter2[] filters;

    public FilterGroup(Filter2... filters) {
        this.filters = filters;
    }

    @Override
    public boolean allMatch() {
        // An empty group reports true here but false from anyMatch and matches.
        for (Filter2 filter : filters) {
            if (!filter.allMatch()) return false;
        }
        return true;
    }

    @Override
    public boolean anyMatch() {
        for (Filter2 filter : filters) {
            if (filter.anyMatch()) return true;
        }
        return false;
    }

    @Override
    public boolean matches(StatEvent e, boolean compare) {
        for (Filter2 filter : filters) {
            // One matching member is enough; members after it are not asked.
            if (filter.matches(e, compare)) return true;
        }
        return false;
    }

    @Override
    public void clear() {
        for (Filter2 filter : filters) {
            filter.clear();
        }
    }
}
