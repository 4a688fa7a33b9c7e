/*
 * Records a video event as an event type plus the position in seconds at which it occurred.
 * equals, hashCode and toString use both fields, combined in the same order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import yb.b_2;

public final class VideoPipItem implements TypeClick.Payload {

    /**
     *  Тип события
     */
    @b_2("event_type")
    private final PipEventType eventType = null;

    /**
     * Kinds of event an item can report; equals compares them by identity.
     */
    public enum PipEventType {
        @b_2("open")
        OPEN,

        /**
         *  Видео PIP закрыто
         */
        @b_2("close")
        CLOSE,

        @b_2("restore")
        RESTORE,
    }


    /**
     *  Время в секундах, когда было произведено событие
     */
    @b_2("position_sec")
    private final Integer positionSec = null;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoPipItem)) return false;

        VideoPipItem other = (VideoPipItem) o;
        if (this.eventType != other.eventType) return false;
        // positionSec is boxed, so equals compares values, not references; a position of 0 and a
        // null position are not equal.
        if (!Intrinsics.areEqual(this.positionSec, other.positionSec)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = eventType == null ? 0 : eventType.hashCode();
        // Example: OPEN with a null position hashes to 31 * OPEN.hashCode(), and since an enum's
        // hash is its identity hash, this value can differ between runs.
        result = 31 * result + (positionSec == null ? 0 : positionSec.hashCode());
        return result;
    }

    @Override
    public String toString() {
        PipEventType eventType = this.eventType;
        Integer positionSec = this.positionSec;
        return "TypeVideoPipItem(eventType=" + eventType + ", positionSec=" + positionSec + ")";
    }


}
