/*
 * Wraps one track code for a donut wall block. equals, hashCode and toString read the transient
 * String, and the constructor copies that String into an ApiText box that carries the track_code
 * b_2 key.
 */
package app.model;

import java.util.Objects;
import util.ListIterators;
import yb.b_2;

public final class DonutWallBlockView {

    public final transient String trackCode = null;

    @b_2("track_code")
    private final ApiText trackCodeBox;

    public DonutWallBlockView() {
        ApiText mapString = new ApiText(ListIterators.of(256));
        this.trackCodeBox = mapString;
        // Field initializers run before this body, so trackCode already holds its value when it is
        // copied into the box.
        mapString.setValue(this.trackCode);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DonutWallBlockView)) return false;
        DonutWallBlockView o = (DonutWallBlockView) other;

        if (!Objects.equals(trackCode, o.trackCode)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        if (trackCode != null) {
            result = 31 * result + trackCode.hashCode();
        }
        return result;
    }

    @Override
    public String toString() {
        return "TypeDonutWallBlockView(trackCode=" + trackCode + ")";
    }
}
