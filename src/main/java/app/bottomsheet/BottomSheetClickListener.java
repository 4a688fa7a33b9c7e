/*
 * Handles the clicks of a bottom sheet; the index fixed at construction decides the role. Index 0
 * runs the sheet's cancelAction or else cancels the sheet. Indexes 1 and 2 report the positive or
 * negative button to their listeners and dismiss when dismissOnAction is set. Any other index
 * cancels on an outside touch, and only if the sheet is cancelable, showing and its theme allows
 * it.
 */
package app.bottomsheet;

import android.content.res.TypedArray;
import android.view.View;

import app.callbacks.CountListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int index;

    public final BottomSheetBase owner;

    @Override
    public final void onClick(final View argument) {
        switch (this.index) {
            default: {
                final BottomSheetBase this$2 = this.owner;
                // Outside touches are ignored while the sheet is hidden or not cancelable.
                if (this$2.cancelable && this$2.isShowing()) {
                    // The theme attribute is read once and then cached.
                    if (!this$2.cancelOnTouchResolved) {
                        final TypedArray styledAttributes = this$2.getContext().obtainStyledAttributes(new int[] { android.R.attr.windowCloseOnTouchOutside });
                        // The attribute falls back to true when the theme does not set it.
                        this$2.cancelOnTouchOutside = styledAttributes.getBoolean(0, true);
                        styledAttributes.recycle();
                        this$2.cancelOnTouchResolved = true;
                    }
                    if (this$2.cancelOnTouchOutside) {
                        this$2.cancel();
                    }
                }
                return;
            }
            case 0: {
                final BottomSheetBase this$4 = this.owner;
                final Function0<Unit> cancelAction = this$4.cancelAction;
                final Unit result;
                if (cancelAction != null) {
                    cancelAction.invoke();
                    result = Unit.INSTANCE;
                }
                else {
                    result = null;
                }
                // A null cancelAction leaves result null, so the sheet cancels itself; any set
                // action replaces cancel entirely.
                if (result == null) {
                    this$4.cancel();
                }
                return;
            }
            case 1: {
                final BottomSheetBase this$6 = this.owner;
                final CountListener positiveListener = this$6.positiveListener;
                if (positiveListener != null) {
                    // -1 and -2 match DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
                    positiveListener.onProgress(-1);
                }
                if (this$6.dismissOnAction) {
                    // buttonDismissed is set here only when this button actually dismisses,
                    // whereas the negative branch sets it before calling its listener, whether or
                    // not it dismisses.
                    this$6.buttonDismissed = true;
                    this$6.dismiss();
                }
                return;
            }
            case 2: {
                final BottomSheetBase this$8 = this.owner;
                this$8.buttonDismissed = true;
                final CountListener negativeListener = this$8.negativeListener;
                if (negativeListener != null) {
                    negativeListener.onProgress(-2);
                }
                if (this$8.dismissOnAction) {
                    this$8.dismiss();
                }
                return;
            }
        }
    }

    public BottomSheetClickListener(final BottomSheetBase owner, final int index) {
        super();
        this.index = index;
        this.owner = owner;
    }
}
