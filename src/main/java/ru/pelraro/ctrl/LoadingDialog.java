/*
 * Dialog with a fixed theme whose content is an inflated progress layout. The layout holds an icon
 * that rotates without end and a message text view.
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

/**
 * Готовое показываемое окно с индикатором загрузки.
 */
public final class LoadingDialog extends Dialog {
    View progressView;
    TextView messageView;

    public LoadingDialog(Context context) {
        super(context, StyleIds.CustomDialogTheme_news);

        progressView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
            inflate(LayoutIds.custom_progress, null);
        // Returned by getMessageView, so callers set the message text themselves.
        messageView = (TextView) progressView.findViewById(ViewIds.text);

        final View view = progressView.findViewById(ViewIds.left_icon);

        // Spins from 0 to 350 degrees around the view's centre once per second, repeating without
        // end.
        RotateAnimation rotate = new RotateAnimation(0, 350, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);

        // Attached before setContentView, so the icon already carries the animation when the
        // dialog is shown.
        view.setAnimation(rotate);

        setContentView(progressView);
    }

    /**
     * @return TextView для сообщения.
     */
    public final TextView getMessageView() {
        return messageView;
    }
}
