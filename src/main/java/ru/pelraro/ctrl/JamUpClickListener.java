/*
 * Click handler for the traffic block. It logs an analytics event and opens the informer's current
 * traffic URL, which is read at click time. refreshViews shows the block only when traffic data
 * exists for the chosen city. Exceptions from opening the URL are ignored.
 */
package ru.pelraro.ctrl;

import android.view.View;

import ru.vellavio.mailnews.beans.JamUp;
import ru.pelraro.activity.StandAloneWebviewActivity;
import ru.pelraro.contentapps.engine.utils.FlurryEvents;

final class JamUpClickListener implements View.OnClickListener {
    final ScrollableInformer informer;

    JamUpClickListener(ScrollableInformer informer) {
        this.informer = informer;
    }

    @Override
    public final void onClick(View view) {
        FlurryEvents.logInformer("Traffic_click_from_main");

        final JamUp jamUp = informer.jamUp;

        try {
            StandAloneWebviewActivity.openUrl(informer.getContext(), jamUp.getUrl());
        } catch(Exception e) {}
    }
}
