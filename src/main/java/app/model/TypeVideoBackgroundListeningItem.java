/*
 * Carries a start or end event type and an optional position in seconds as a TypeClick.Payload,
 * with each field tagged with a b_2 string, and gives both fields equality, hash and text.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import yb.b_2;

public final class TypeVideoBackgroundListeningItem implements TypeClick.Payload {

    @b_2("event_type")
    private final VideoBackgroundListeningEventType eventType = null;

    @b_2("position_sec")
    private final Integer positionSec = null;

    public enum VideoBackgroundListeningEventType {
        @b_2("start")
        START,
        @b_2("end")
        END
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypeVideoBackgroundListeningItem)) {
            return false;
        }
        TypeVideoBackgroundListeningItem other = (TypeVideoBackgroundListeningItem) obj;
        // positionSec is boxed, so Intrinsics.areEqual compares it by value, whereas == would
        // compare the Integer objects by reference.
        return this.eventType == other.eventType && Intrinsics.areEqual(this.positionSec, other.positionSec);
    }

    @Override
    public int hashCode() {
        VideoBackgroundListeningEventType eventType = this.eventType;
        int result = (eventType == null ? 0 : eventType.hashCode()) * 31;
        Integer positionSec = this.positionSec;
        // An Integer hashes to its own value, so a null event type with position 42 gives 0 * 31 +
        // 42 = 42.
        return result + (positionSec != null ? positionSec.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TypeVideoBackgroundListeningItem(eventType=" + this.eventType + ", positionSec=" + this.positionSec + ")";
    }
}
