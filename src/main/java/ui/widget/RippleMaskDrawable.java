/*
 * Rounded rectangle filled with opaque black (0xFF000000), used as a ripple mask.
 */
package ui.widget;

public final class RippleMaskDrawable extends RoundedRectDrawable {
    public RippleMaskDrawable(int r) {
        super(-16777216, r);
    }

    @Override
    public final int getOpacity() {
        return 0;
    }
}
