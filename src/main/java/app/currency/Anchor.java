/*
 * Lists four anchor positions, each with a fixed index from 1 to 4 that getIndex returns; the
 * companion declares only a constructor whose marker argument goes unused.
 */
package app.currency;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Anchor {
    START(1),

    TOP(2),

    END(3),

    BOTTOM(4);


    private final int index;

    Anchor(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }

    public static final AnchorCompanion Companion = new AnchorCompanion(null);
    public static final class AnchorCompanion {
        public AnchorCompanion(DefaultConstructorMarker $constructor_marker) {
        }
    }
}
