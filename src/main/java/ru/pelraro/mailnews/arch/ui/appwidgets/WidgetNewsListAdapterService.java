/*
 * Gives the big news-list widget its view factory: a new WidgetLayouts per request, built from the
 * application context and the widget id extra, or -1 when that extra is absent.
 */
package ru.pelraro.mailnews.arch.ui.appwidgets;

import android.content.Intent;
import android.widget.RemoteViewsService;

import ru.pelraro.mailnews.arch.models.AppWidgetType;

public class WidgetNewsListAdapterService
        extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WidgetLayouts(getApplicationContext(), intent.getIntExtra("ru.pelraro.mailnews.extra.ID", -1), AppWidgetType.BIG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
