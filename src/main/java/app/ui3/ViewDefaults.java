/*
 * Static holder of view defaults: half a dp converted to pixels, and a two-entry state list that
 * pairs the focused state with state 0 as the fallback.
 */
package app.ui3;

public final class ViewDefaults {
    public static final int focusAlpha;
    public static final ViewDefaults INSTANCE;
    public static final int[][] stateColors;

    static {
        INSTANCE = new ViewDefaults();
        focusAlpha = DensityUtils.dpToPx((float) 0.5);
        stateColors = new int[][]{new int[]{android.R.attr.state_focused}, new int[]{0}};
    }
}
