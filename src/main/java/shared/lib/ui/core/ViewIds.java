package shared.lib.ui.core;

import ru.pelraro.mailnews.R;

/** View ids under the names the older rubric sorting screen reads. */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int list = R.id.list;
    public static final int myToolBar = R.id.myToolBar;
    public static final int name = R.id.name;
    public static final int checkbox = R.id.checkbox;
    public static final int drag_n_drop = R.id.drag_n_drop;
}
