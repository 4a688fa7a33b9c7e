/*
 * Click handler shared by the currency views that ScrollableInformer builds. It reads the Currency
 * stored in the clicked view's tag, logs an analytics event, and opens that currency's URL in
 * StandAloneWebviewActivity. Any exception from opening the URL is ignored.
 */
package ru.pelraro.ctrl;

import android.view.View;

import ru.vellavio.mailnews.beans.Currency;
import ru.pelraro.activity.StandAloneWebviewActivity;
import ru.pelraro.contentapps.engine.utils.FlurryEvents;

final class CurrencyClickListener implements View.OnClickListener {
    final ScrollableInformer informer;

    CurrencyClickListener(ScrollableInformer informer) {
        this.informer = informer;
    }

    @Override
    public final void onClick(View view) {
        final Currency currency = (Currency) view.getTag();
        FlurryEvents.logInformer("Currency_click_from_main");

        try {
            StandAloneWebviewActivity.openUrl(informer.getContext(), currency.getUrl());
        } catch(Exception e) {
        }
    }
}
