package ru.pelraro.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A progress dialog built with its title and message.
 */
public class TitledProgressDialog extends ProgressDialog {

    public TitledProgressDialog(Context context, String title, String message) {
        super(context);
        setTitle(title);
        setMessage(message);
    }

    public void setIndeterminateProgress(boolean indeterminate) {
        setIndeterminate(indeterminate);
    }
}
