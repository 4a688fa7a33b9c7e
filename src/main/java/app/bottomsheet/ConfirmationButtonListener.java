/*
 * Click handler shared by both confirmation buttons. The buttonType picks which listener callback
 * fires, and either way the sheet is then dismissed. The sheet's listener is read at click time,
 * so a listener set after the dialog was built is still used.
 */
package app.bottomsheet;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationButtonListener implements View.OnClickListener {
    // 0 for the negative button, any other value for the positive button
    public final int buttonType;
    /**
     * The sheet whose listener is notified and which is dismissed; it is only null-checked when a
     * click arrives.
     */
    public final ConfirmationBottomSheet sheet;

    public ConfirmationButtonListener(ConfirmationBottomSheet confirmationBottomSheet, int buttonType) {
        this.buttonType = buttonType;
        this.sheet = confirmationBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        // For example, the negative button is built with 0 and reaches onNegative, while the
        // positive one is built with 1 and falls to default, which calls onPositive.
        switch (buttonType) {
            case 0:
                {
                    ConfirmationBottomSheet confirmationBottomSheet = this.sheet;
                    int i = ConfirmationBottomSheet.NO_ID;
                    Intrinsics.checkNotNullParameter(confirmationBottomSheet, "this$0");
                    ConfirmationBottomSheet.Listener listener = confirmationBottomSheet.listener;
                    // A sheet without a listener is still dismissed.
                    if (listener != null) {
                        listener.onNegative();
                    }
                    confirmationBottomSheet.dismiss();
                    return;
                }
            default:
                {
                    ConfirmationBottomSheet confirmationBottomSheet = this.sheet;
                    int i = ConfirmationBottomSheet.NO_ID;
                    Intrinsics.checkNotNullParameter(confirmationBottomSheet, "this$0");
                    ConfirmationBottomSheet.Listener listener = confirmationBottomSheet.listener;
                    if (listener != null) {
                        listener.onPositive();
                    }
                    // Dismissal follows the callback, so the listener runs while the sheet is
                    // still showing.
                    confirmationBottomSheet.dismiss();
                    return;
                }
        }
    }
}
