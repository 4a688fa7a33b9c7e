/*
 * Callback for an asynchronous task: start, error, or success with a CommonBean.
 */
package ru.vellavio.mailnews.interfaces;

import ru.pelraro.contentapps.engine.beans.CommonBean;

public interface OnAsyncListener {
    void onAsyncError();

    void onAsyncStart();

    void onAsyncSuccess(CommonBean article);
}
