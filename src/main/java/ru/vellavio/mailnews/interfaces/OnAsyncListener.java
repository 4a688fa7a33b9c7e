package ru.vellavio.mailnews.interfaces;

import ru.vellavio.mailnews.beans.CommonBean;

public interface OnAsyncListener {
    void onAsyncError();

    void onAsyncStart();

    void onAsyncSuccess(CommonBean article);
}
