/*
 * Re-exports the attribute arrays and index constants that the arch views read from their XML
 * attributes, one group per view. Each int[] is the attribute set a view passes to
 * obtainStyledAttributes. Each int after it is the position of one attribute within that set, and
 * is read back with the returned TypedArray's getters.
 */
package ru.pelraro.mailnews.arch;

/**
 * The arch views' styleables under the name they use; each one is the R.styleable entry of the
 * same name.
 */
public final class Styleables {

    /**
     * Holds only constants, so it has no instances.
     */
    private Styleables() {
    }

    /**
     * An index is only valid against the TypedArray obtained with its own group's array.
     * SettingsItem_si_title used on a TypedArray from the AttributedSwipeRefreshLayout array would
     * read some other slot.
     */
    public static final int[] SettingsItem = R.styleable.SettingsItem;
    public static final int SettingsItem_si_title = R.styleable.SettingsItem_si_title;
    public static final int SettingsItem_si_sub = R.styleable.SettingsItem_si_sub;
    public static final int SettingsItem_si_max_lines = R.styleable.SettingsItem_si_max_lines;
    public static final int SettingsItem_si_hasCheckBox = R.styleable.SettingsItem_si_hasCheckBox;
    public static final int SettingsItem_si_checkbox = R.styleable.SettingsItem_si_checkbox;
    public static final int SettingsItem_si_checkbox_on = R.styleable.SettingsItem_si_checkbox_on;
    public static final int SettingsItem_si_checkbox_off = R.styleable.SettingsItem_si_checkbox_off;

    /**
     * Same pattern for the swipe refresh layout: the array first, then one index for each
     * attribute it reads.
     */
    public static final int[] AttributedSwipeRefreshLayout = R.styleable.AttributedSwipeRefreshLayout;
    public static final int AttributedSwipeRefreshLayout_swipe_refresh_progress_background =
            R.styleable.AttributedSwipeRefreshLayout_swipe_refresh_progress_background;
    public static final int AttributedSwipeRefreshLayout_swipe_refresh_progress_offset_scale =
            R.styleable.AttributedSwipeRefreshLayout_swipe_refresh_progress_offset_scale;
    public static final int AttributedSwipeRefreshLayout_swipe_refresh_progress_offset_start =
            R.styleable.AttributedSwipeRefreshLayout_swipe_refresh_progress_offset_start;
    public static final int AttributedSwipeRefreshLayout_swipe_refresh_progress_offset_end =
            R.styleable.AttributedSwipeRefreshLayout_swipe_refresh_progress_offset_end;
    public static final int AttributedSwipeRefreshLayout_swipe_refresh_progress_color_states_scheme =
            R.styleable.AttributedSwipeRefreshLayout_swipe_refresh_progress_color_states_scheme;

    /**
     * Third group, to be used only with the TypedArray obtained from ResizableListItemContainer's
     * own array.
     */
    public static final int[] ResizableListItemContainer = R.styleable.ResizableListItemContainer;
    public static final int ResizableListItemContainer_ratio = R.styleable.ResizableListItemContainer_ratio;
    public static final int ResizableListItemContainer_fault = R.styleable.ResizableListItemContainer_fault;
}
