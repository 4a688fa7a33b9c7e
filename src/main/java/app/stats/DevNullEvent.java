/*
 * Stat event with no state: not loggable and never stored immediately. Every DevNullEvent equals
 * every other one.
 */
package app.stats;

import java.util.Objects;

public final class DevNullEvent extends BaseStatEvent {
    @Override
    public boolean isStoreImmediately() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DevNullEvent)) {
            return false;
        }
        if (!Objects.equals(null, null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, which treats all instances as equal.
        return 0;
    }

    @Override
    public String toString() {
        // Fixed text, since the event has no fields to show.
        return "StatDevNullEvent(event=null, storeImmediately=false)";
    }
}
