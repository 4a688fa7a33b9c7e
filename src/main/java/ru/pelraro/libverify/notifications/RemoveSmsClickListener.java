/*
 * Removes one stored SMS, identified by phone number and timestamp, when a dialog button is
 * clicked.
 */
package ru.pelraro.libverify.notifications;

import android.content.Context;
import android.content.DialogInterface;

import ru.pelraro.libverify.api.VerificationFactory;

final class RemoveSmsClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final String phoneNumber;
    public final long timestamp;

    /**
     * The activity serves only as the context used to obtain the verification instance.
     */
    public RemoveSmsClickListener(SmsMessagesActivity smsMessagesActivity, String str, long j) {
        this.context = smsMessagesActivity;
        this.phoneNumber = str;
        this.timestamp = j;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index is ignored, so any button this listener is attached to triggers the
        // removal. The second argument is always passed as null.
        VerificationFactory.getInstance(this.context).removeSms(this.phoneNumber, null, this.timestamp);
    }
}
