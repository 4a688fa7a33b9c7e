/*
 * Builds a dialog in the news dialog theme from the custom_progress layout, spins its left icon
 * and exposes its text line so callers can set the message.
 */
package ru.pelraro.ctrl;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import ru.pelraro.widget.LayoutIds;
import ru.pelraro.widget.StyleIds;
import ru.pelraro.widget.ViewIds;

/** The wait window of the comment helpers (the layout and spin of {@link LoadingDialog}), with a message line. */
public class WaitDialog extends Dialog {
    private final TextView messageView;

    public WaitDialog(Context context) {
        super(context, StyleIds.CustomDialogTheme_news);
        View progressView = LayoutInflater.from(getContext()).inflate(LayoutIds.custom_progress, null);
        messageView = (TextView) progressView.findViewById(ViewIds.text);
        // Each cycle turns 350 degrees about the view's own centre over 1000 ms and repeats
        // without end.
        RotateAnimation rotate = new RotateAnimation(0, 350, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        // setAnimation only attaches the rotation; it starts when the view is first drawn, which
        // is when the dialog shows.
        progressView.findViewById(ViewIds.left_icon).setAnimation(rotate);
        setContentView(progressView);
    }

    /**
     * Nothing here fills the message line, so callers set its text through this view.
     */
    public TextView getMessageView() {
        return messageView;
    }
}
