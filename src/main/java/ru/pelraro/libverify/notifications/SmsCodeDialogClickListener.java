/*
 * Forwards dialog button clicks to one of three static handlers on the SMS code notification
 * activity. The handler is chosen by an action code fixed at construction, so one class serves
 * every button.
 */
package ru.pelraro.libverify.notifications;

import android.content.DialogInterface;

public final class SmsCodeDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Action code: 0 selects the positive handler, 1 the negative handler, and any other value
     * (for example 2) the neutral handler.
     */
    public final int action;
    public final SmsCodeNotificationActivity activity;

    public SmsCodeDialogClickListener(SmsCodeNotificationActivity smsCodeNotificationActivity, int i) {
        this.action = i;
        this.activity = smsCodeNotificationActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Routing depends only on the stored action, not on which button was pressed. The dialog
        // and the button index are passed through unchanged.
        switch (this.action) {
            case 0:
                SmsCodeNotificationActivity.onPositiveButtonClick(this.activity, dialogInterface, i);
                break;
            case 1:
                SmsCodeNotificationActivity.onNegativeButtonClick(this.activity, dialogInterface, i);
                break;
            default:
                SmsCodeNotificationActivity.onNeutralButtonClick(this.activity, dialogInterface, i);
                break;
        }
    }
}
