package ru.pelraro.widget;

import ru.pelraro.mailnews.R;

/**
 * The R.layout ids the old controls name under this class.
 */
public final class LayoutIds {
    public static final int chooser_dialog = R.layout.chooser_dialog;
    public static final int chooser_dialog_item = R.layout.chooser_dialog_item;
    public static final int custom_progress = R.layout.custom_progress;
    public static final int settings_item = R.layout.settings_item;
}
