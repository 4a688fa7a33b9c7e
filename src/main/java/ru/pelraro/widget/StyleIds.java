package ru.pelraro.widget;

import ru.pelraro.mailnews.R;

/**
 * The R.style ids the old controls name under this class.
 */
public final class StyleIds {
    public static final int ChooserDialog = R.style.ChooserDialog;
    public static final int CustomDialogTheme_news = R.style.CustomDialogTheme_news;
}
