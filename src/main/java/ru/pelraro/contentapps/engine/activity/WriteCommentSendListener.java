package ru.pelraro.contentapps.engine.activity;

import android.view.View;

/** The send button: the sender posts the field's text (with its progress dialog). */
final class WriteCommentSendListener implements View.OnClickListener {
    final WriteComment activity;

    WriteCommentSendListener(WriteComment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.commentSender.sendComment(true);
    }
}
