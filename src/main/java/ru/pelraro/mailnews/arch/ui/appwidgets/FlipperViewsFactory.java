package ru.pelraro.mailnews.arch.ui.appwidgets;

import android.content.Context;

import ru.pelraro.mailnews.arch.models.AppWidgetType;

/**
 * The 4x1 widget's flipper (FlipperService): the same stored news of the widget's rubrics as the
 * resizable widget's list, one row a page.
 */
public class FlipperViewsFactory extends WidgetLayouts {

    public FlipperViewsFactory(Context context, int appWidgetId) {
        super(context, appWidgetId, AppWidgetType.SMALL);
    }
}
