/*
 * A RemoteViewsService that answers each widget collection request with a FlipperViewsFactory. The
 * factory is built from the application context and the ID extra of the request's intent.
 */
package ru.pelraro.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import ru.pelraro.mailnews.arch.ui.appwidgets.FlipperViewsFactory;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "FlipperService")
public class FlipperService extends RemoteViewsService {
    public FlipperService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // -1 is passed when the intent carries no ID extra.
        return new FlipperViewsFactory(getApplicationContext(), intent.getIntExtra("ru.pelraro.mailnews.extra.ID", -1));
    }
}
