/*
 * Callback that ignores its result object, rebuilds the informer's views from its current fields,
 * and returns 0.
 */
package ru.pelraro.ctrl;

import ru.pelraro.mailnews.ResultCallback;

final class InformerRefreshCallback extends ResultCallback {
    final ScrollableInformer informer;

    InformerRefreshCallback(ScrollableInformer informer) {
        this.informer = informer;
    }

    @Override
    public final int handle(Object obj) {
        informer.refreshViews();
        return 0;
    }
}
