package shared.lib.ui.core;

import ru.pelraro.mailnews.R;

/** String ids under the names the older rubric sorting screen reads. */
public final class StringIds {
    private StringIds() {
    }

    public static final int sort_rubric_less_2 = R.string.sort_rubric_less_2;
    public static final int sort_rubric_hide_main = R.string.sort_rubric_hide_main;
}
