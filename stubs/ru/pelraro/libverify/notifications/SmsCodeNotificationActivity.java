// Stand-in for the verification SDK's screen that shows a received SMS code in a dialog
// (ru.pelraro.libverify.notifications.SmsCodeNotificationActivity). m(activity, dialog) = the dialog
// closed; onPositive/Negative/NeutralButtonClick = its buttons. The SDK's code handling can't be had
// here: each button closes the dialog, and the screen finishes when the dialog closes.
package ru.pelraro.libverify.notifications;

import android.app.Activity;
import android.content.DialogInterface;

public class SmsCodeNotificationActivity extends Activity {

    public static void m(SmsCodeNotificationActivity activity, DialogInterface dialog) {
        activity.finish();
    }

    public static void onPositiveButtonClick(SmsCodeNotificationActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onNegativeButtonClick(SmsCodeNotificationActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onNeutralButtonClick(SmsCodeNotificationActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
