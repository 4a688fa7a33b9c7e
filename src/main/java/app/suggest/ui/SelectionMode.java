/*
 * Item selection states, each holding a drawable resource id for its check icon. COMMON holds -1
 * instead of a drawable id.
 */
package app.suggest.ui;

import ru.pelraro.mailnews.R;

public enum SelectionMode {
    COMMON(-1),
    SELECTED(R.drawable.ic_checked),
    UNSELECTED(R.drawable.ic_unchecked);

    private final int iconResId;

    SelectionMode(int i) {
        this.iconResId = i;
    }

    public final int getIconResId() {
        return this.iconResId;
    }
}
