// Stand-in for the verification SDK's screen of one SMS dialog (ru.pelraro.libverify.notifications.SmsMessagesActivity),
// whose remove-SMS dialog RemoveSmsClickListener answers. The SDK's screen can't be had here and nothing in the app
// opens it: a plain Activity, the context the listener removes the SMS through.
package ru.pelraro.libverify.notifications;

import android.app.Activity;

public class SmsMessagesActivity extends Activity {
}
