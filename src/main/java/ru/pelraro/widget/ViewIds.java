/*
 * Re-exports R.id values as constants of this package, so code here can name these views by these
 * fields; each field holds exactly its R.id counterpart.
 */
package ru.pelraro.widget;

import ru.pelraro.mailnews.R;

/**
 * The R.id ids the old controls name under this class.
 */
public final class ViewIds {
    public static final int title = R.id.title;
    public static final int text = R.id.text;
    public static final int list = R.id.list;
    public static final int left_icon = R.id.left_icon;
    public static final int settingsItem_checkBox = R.id.settingsItem_checkBox;
    public static final int settingsItem_title = R.id.settingsItem_title;
    public static final int settingsItem_sub = R.id.settingsItem_sub;
}
