package ru.pelraro.contentapps.engine.activity;

import android.view.View;

/** The action bar's back arrow leaves the editor as the back key does. */
final class WriteCommentBackListener implements View.OnClickListener {
    final WriteComment activity;

    WriteCommentBackListener(WriteComment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
