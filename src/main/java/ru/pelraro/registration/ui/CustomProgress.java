/*
 * Shows a progress dialog with a custom layout and a single text line whose message can be changed
 * from any thread. setMessageRes posts the change to a Handler bound to the thread that built the
 * dialog. The text is set only if the dialog is still showing. The nested Listener receives
 * progress steps from commands and passes each step's message resource to the dialog. It holds the
 * dialog only through a weak reference.
 */
package ru.pelraro.registration.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.io.Serializable;
import java.lang.ref.WeakReference;

import auth.registration.resources.R;
import ru.pelraro.auth.request.ProgressStep;

public class CustomProgress extends Dialog {

    private View contentView;
    private TextView messageView;
    private final Handler handler;

    {
        // The instance initializer runs right after the Dialog constructor, so getContext()
        // already works and contentView exists before the constructor body calls setContentView.
        LayoutInflater layoutInflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.custom_progress, null);
        messageView = (TextView) contentView.findViewById(R.id.text);
    }

    public CustomProgress(Context context) {
        super(context, R.style.CustomDialogTheme);
        setContentView(contentView);
        // Handler() binds to the constructing thread's Looper, so the dialog must be built on a
        // thread that has one, normally the main thread.
        handler = new Handler();
    }

    void setMessageRes(final int messageRes) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A message posted after dismissal is ignored instead of changing a hidden view.
                if (isShowing()) {
                    getMessageView().setText(messageRes);
                }
            }
        });
    }

    public TextView getMessageView() {
        return messageView;
    }

    public static class Listener implements ru.pelraro.mailbox.cmd.ProgressObserver<ProgressStep>, Serializable {

        private static final long serialVersionUID = -4256539216522042884L;
        /**
         * Weak so an observer kept by a command does not keep a closed dialog alive. It is
         * transient, so after deserialization the reference is null and onProgress does nothing.
         */
        private transient WeakReference<CustomProgress> progressRef;

        public Listener(CustomProgress progress) {
            progressRef = new WeakReference<>(progress);
        }

        @Override
        public void onProgress(ProgressStep progressValue) {
            CustomProgress customProgress = progressRef != null ? progressRef.get() : null;
            if (customProgress != null) {
                customProgress.setMessageRes(progressValue.getMessageResId());
            }
        }
    }
}
