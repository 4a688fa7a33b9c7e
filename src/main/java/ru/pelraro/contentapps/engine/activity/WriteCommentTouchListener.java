package ru.pelraro.contentapps.engine.activity;

import android.content.Context;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** A touch on the comment field kept closed (long parent comment) gives it back its input type and opens the keyboard. */
final class WriteCommentTouchListener implements View.OnTouchListener {
    final WriteComment activity;

    WriteCommentTouchListener(WriteComment activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.textInput.getInputType() == InputType.TYPE_NULL) {
            activity.textInput.setInputType(activity.inputType);
            activity.textInput.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(activity.textInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        return false;
    }
}
