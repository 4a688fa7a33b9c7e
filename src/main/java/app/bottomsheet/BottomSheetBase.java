package app.bottomsheet;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import app.callbacks.CountListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The modal bottom sheet dialog. BottomSheetClickListener reads its state: whether it may be
 * cancelled, whether a touch outside closes it (read from the theme once), the cancel action and
 * the button listeners, and whether a button closes it.
 */
public class BottomSheetBase extends AppCompatDialog {
    public boolean cancelable = true;
    public boolean cancelOnTouchOutside = true;
    public boolean cancelOnTouchResolved;
    public Function0<Unit> cancelAction;
    public CountListener positiveListener;
    public CountListener negativeListener;
    public boolean dismissOnAction = true;
    public boolean buttonDismissed;

    public BottomSheetBase(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // An explicit choice wins over the theme's windowCloseOnTouchOutside.
        this.cancelOnTouchOutside = cancel;
        this.cancelOnTouchResolved = true;
    }
}
