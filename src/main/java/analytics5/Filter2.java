/*
 * Contract for event filters that can test events and be reset.
 */
package analytics5;

import app.stats.StatEvent;

public interface Filter2 {
    boolean allMatch();

    boolean anyMatch();

    boolean matches(StatEvent e, boolean compare);

    void clear();
}
