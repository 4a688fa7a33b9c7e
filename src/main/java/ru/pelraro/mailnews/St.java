package ru.pelraro.mailnews;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DateFormat;
import java.util.Date;

/**
 * Small shared helpers of the older screens: background operations that report to an observer on
 * the main thread, alert dialogs, toasts, dp conversion and timing logs.
 */
public final class St {

    private St() {
    }

    /** Receives the result of an operation; the operation leaves it in m_param1/m_param2. */
    public abstract static class UniObserver {
        public Object m_param1;
        public Object m_param2;

        public abstract int OnObserver(Object param1, Object param2);
    }

    /** A dialog button press; which is one of DialogInterface.BUTTON_*. */
    public interface OnButtonListener {
        void onClick(DialogInterface dialog, int which);
    }

    /**
     * Runs makeOper on a background thread, then hands the observer's params to the observer on
     * the main thread. A cancelled operation reports nothing; a null observer is allowed.
     */
    public abstract static class SyncAsycOper extends AsyncTask<Void, Void, Void> {
        private final UniObserver observer;

        public SyncAsycOper(UniObserver observer) {
            this.observer = observer;
        }

        public abstract void makeOper(UniObserver obs);

        /** Starts the operation on the background thread. */
        public void startAsync() {
            execute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            makeOper(observer);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (observer != null && !isCancelled()) {
                observer.OnObserver(observer.m_param1, observer.m_param2);
            }
        }
    }

    /** Measures the time between log calls. */
    public static class LogTime {
        private final String tag;
        private long last = System.currentTimeMillis();

        public LogTime(String tag) {
            this.tag = tag;
        }

        public void log(String what) {
            long now = System.currentTimeMillis();
            Log.d(tag, what + ": " + (now - last) + " ms");
            last = now;
        }
    }

    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static String getCurTimeString(Context context) {
        return DateFormat.getDateTimeInstance().format(new Date());
    }

    public static void showEditKeyboard(View edit) {
        edit.requestFocus();
        InputMethodManager imm = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** A question with a positive and a negative button; both report to the listener. */
    public static AlertDialog YesNoDialog(Context context, String text, String yes, String no, final OnButtonListener listener) {
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
            }
        };
        return new AlertDialog.Builder(context).setMessage(text).setPositiveButton(yes, click)
                .setNegativeButton(no, click).show();
    }

    /** A message with one button (OK when button is null); the observer, if any, hears the press. */
    public static AlertDialog UserAlert(Context context, String text, String button, final UniObserver observer) {
        return new AlertDialog.Builder(context).setMessage(text)
                .setPositiveButton(button != null ? button : context.getString(android.R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (observer != null) {
                                    observer.OnObserver(observer.m_param1, observer.m_param2);
                                }
                            }
                        }).show();
    }
}
