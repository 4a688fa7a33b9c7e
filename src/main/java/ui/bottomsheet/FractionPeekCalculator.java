/*
 * An offset calculator: c returns minOffset times ratio, truncated, plus DensityUtils.toPx(16),
 * and never less than minPeek; b always returns -1.
 */
package ui.bottomsheet;

import app.ui3.DensityUtils;

public final class FractionPeekCalculator extends com.vk.core.ui.bottomsheet.internal.b_2 {
    public final float ratio;
    public final int minPeek;

    /**
     * Bits of i choose defaults: bit 1 makes ratio 0.5 and bit 2 makes minPeek 0.
     */
    public FractionPeekCalculator(float ratio, int minPeek, int i) {
        ratio = (i & 1) != 0 ? 0.5f : ratio;
        minPeek = (i & 2) != 0 ? 0 : minPeek;
        this.ratio = ratio;
        this.minPeek = minPeek;
    }

    @Override // com.vk.core.ui.bottomsheet.internal.b_2
    public final int b(int state, int minOffset, int currentValue) {
        return -1;
    }

    @Override // com.vk.core.ui.bottomsheet.internal.b_2
    public final int c(int state, int minOffset, int currentValue) {
        int calculated = (int) (minOffset * ratio);
        int value = calculated + DensityUtils.toPx(16);
        // Works out to Math.max(value, minPeek). Example: minOffset 1000 and ratio 0.5 give 500
        // plus toPx(16).
        return Math.max(value, value > minPeek ? value : minPeek);
    }
}
