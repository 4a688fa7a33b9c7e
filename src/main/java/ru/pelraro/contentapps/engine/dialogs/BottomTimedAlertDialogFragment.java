/*
 * Shows a short message in a 100dp strip docked at the bottom of the screen that does not take
 * input, and dismisses it about three seconds after show. newInstance puts the text and an HTML
 * flag into the fragment arguments. onCreate copies them into fields, and onCreateView renders the
 * text either as HTML or as plain text. show starts a Timer whose task calls dismiss, and
 * cancelTimer stops that timer before it fires.
 */
package ru.pelraro.contentapps.engine.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import ru.pelraro.contentapps.engine.R;
import ru.pelraro.contentapps.engine.fragment.NamedDialogFragment;

public class BottomTimedAlertDialogFragment extends NamedDialogFragment {
    /**
     * Argument keys for the message and for whether it is parsed as HTML.
     */
    private static final String TEXT = "ru.pelraro.contentapps.engine.dialogs.ButtomTimedAlertDialogFragment_TEXT";
    private static final String SPANNED = "ru.pelraro.contentapps.engine.dialogs.ButtomTimedAlertDialogFragment_IS_SPANNED";
    private String text;
    private boolean spanned;
    /**
     * Both are set only in show. timer is null before the first show and after cancelTimer.
     */
    private TimerTask task;
    private Timer timer;

    public static BottomTimedAlertDialogFragment newInstance(final String message, final boolean isSpanned) {
        BottomTimedAlertDialogFragment dialog = new BottomTimedAlertDialogFragment();
        Bundle info = new Bundle();
        info.putString(TEXT, message);
        info.putBoolean(SPANNED, isSpanned);
        dialog.setArguments(info);
        return dialog;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setText(getArguments().getString(TEXT));
        setSpanned(getArguments().getBoolean(SPANNED));
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    /**
     * A failure in showing or scheduling is printed and swallowed, so no exception reaches the
     * caller.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
            // Each call creates its own Timer and overwrites the field, so cancelTimer reaches
            // only the latest one.
            timer = new Timer();

            task = new TimerTask() {

                @Override
                public void run() {
                    try {
                        // Runs on the Timer's background thread, not the main thread. Any
                        // exception that dismiss throws there is swallowed.
                        dismiss();
                    } catch (Throwable e) {
                    }
                }
            };

            // The delay is in milliseconds, so the dismiss is scheduled 3 seconds after show.
            timer.schedule(task, 3000);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void setSpanned(boolean isSpanned) {
        this.spanned = isSpanned;
    }

    private void setText(String message) {
        this.text = message;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The temporary RelativeLayout is passed as parent only so the layout's root parameters
        // are resolved. Because attachToRoot is false, the view is not added to it.
        View view = inflater.inflate(R.layout.bottom_alert_dialog, new RelativeLayout(inflater.getContext()), false);
        TextView textView = (TextView) view.findViewById(R.id.dialog_text);
        // With spanned set, the text is parsed as HTML markup. Otherwise it is shown literally.
        textView.setText(spanned ? Html.fromHtml(text) : text);

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Theme_Transparent_BottomAlertDialog);

        WindowManager.LayoutParams wlmp = dialog.getWindow().getAttributes();
        wlmp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Converts 100dp to pixels for the current density, for example 300 px at density 3.
        wlmp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getActivity().getResources().getDisplayMetrics());
        wlmp.gravity = Gravity.BOTTOM;
        wlmp.y = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getActivity().getResources().getDisplayMetrics());
        wlmp.x = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getActivity().getResources().getDisplayMetrics());
        // With these flags the window takes neither focus nor touches, so input goes to whatever
        // lies underneath while the message is visible.
        wlmp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        dialog.getWindow().setAttributes(wlmp);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    /**
     * Can be called before show or more than once, because the null check covers a timer that was
     * never created.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    @Override
    public String getDialogName() {
        return "ButtomTimedAlertDialogFragment";
    }
}
