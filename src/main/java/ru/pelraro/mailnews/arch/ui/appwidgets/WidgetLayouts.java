package ru.pelraro.mailnews.arch.ui.appwidgets;

import ru.pelraro.mailnews.R;

/**
 * The resizable widget's news rows: a lead news (main) has the large picture, the others a small
 * one beside the title; dark rows have light text.
 */
public class WidgetLayouts {

    public static int listItemLayoutId(boolean main, boolean dark) {
        if (main) {
            return dark ? R.layout.resizable_appwidget_list_item_main_dark : R.layout.resizable_appwidget_list_item_main;
        }
        return dark ? R.layout.resizable_appwidget_list_item_dark : R.layout.resizable_appwidget_list_item;
    }
}
