package app.currency;

import ss.g_2;

/**
 * Each anchor carries a fixed index from 1 to 4, read through getIndex.
 */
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
        public AnchorCompanion(g_2 $constructor_marker) {
        }
    }
}
