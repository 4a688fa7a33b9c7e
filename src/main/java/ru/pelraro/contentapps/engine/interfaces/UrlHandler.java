/*
 * Opens a url with a Context and reports the result to a Callback, via onComplete or onFailure
 * with a reason.
 */
package ru.pelraro.contentapps.engine.interfaces;

import android.content.Context;

public interface UrlHandler {

    interface Callback {

        void onComplete();

        void onFailure(String reason);

    }

    public void open(Callback callback, Context ctx, String url);
}
