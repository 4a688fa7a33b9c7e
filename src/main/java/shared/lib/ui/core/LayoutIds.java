package shared.lib.ui.core;

import ru.pelraro.mailnews.R;

/** Layout ids under the names the older rubric sorting screen reads. */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int sort_rubric_activity = R.layout.sort_rubric_activity;
    public static final int sort_rubric_item = R.layout.sort_rubric_item;
}
