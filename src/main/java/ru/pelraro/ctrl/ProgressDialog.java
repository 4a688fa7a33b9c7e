package ru.pelraro.ctrl;

import android.content.Context;

/** The older name of {@link WaitDialog} (CommentSender's wait window). */
public class ProgressDialog extends WaitDialog {
    public ProgressDialog(Context context) {
        super(context);
    }
}
