/*
 * An offset calculator that works in ratios of minOffset. b clamps minOffset - state between
 * peekHeight and minOffset, and c returns minOffset times currentRatio once minOffset - state
 * exceeds 90% of minOffset, or 0 otherwise. a reports hideable.
 */
package ui.bottomsheet;

import app.ui3.DensityUtils;

public final class RatioOffsetCalculator extends com.vk.core.ui.bottomsheet.internal.b_2 {
    @Deprecated
    public static final int DEFAULT_PEEK_HEIGHT = DensityUtils.toPx(254);
    @Deprecated
    public static final float EXPANDED_RATIO = 0.9f;
    @Deprecated
    public static final float HALF_RATIO = 0.777f;
    public final boolean hideable;
    public final int peekHeight;
    public float currentRatio;

    /**
     * Bit 1 of i forces hideable to true, and bit 2 replaces peekHeight with DEFAULT_PEEK_HEIGHT.
     */
    public RatioOffsetCalculator(boolean hideable, int peekHeight, int i) {
        super();
        this.peekHeight = (i & 2) != 0 ? DEFAULT_PEEK_HEIGHT : peekHeight;
        this.hideable = (i & 1) != 0 ? true : hideable;
        this.currentRatio = HALF_RATIO;
    }

    @Override // com.vk.core.ui.bottomsheet.internal.b_2
    public final boolean a() {
        return hideable;
    }

    @Override // com.vk.core.ui.bottomsheet.internal.b_2
    public final int b(int state, int minOffset, int currentValue) {
        int visibleHeight = minOffset - state;
        if (visibleHeight < peekHeight) {
            visibleHeight = peekHeight;
        } else if (visibleHeight > minOffset * EXPANDED_RATIO) {
            visibleHeight = minOffset;
        }
        return minOffset - visibleHeight;
    }

    @Override // com.vk.core.ui.bottomsheet.internal.b_2
    public final int c(int state, int minOffset, int currentValue) {
        if (minOffset - state > minOffset * EXPANDED_RATIO) {
            // Example: minOffset 1000 and state 50 give 950 > 900, so the result is 777 while
            // currentRatio is still HALF_RATIO.
            return (int) (minOffset * currentRatio);
        }
        return 0;
    }
}
