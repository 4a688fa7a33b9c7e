// Stand-in for the mail sign-in SDK's service activity (ru.pelraro.auth.sdk.MailRuSdkServiceActivity): the
// SDK's own screen is not rebuilt; e = the result code it last reported (none here: 0).
package ru.pelraro.auth.sdk;

import android.app.Activity;

public class MailRuSdkServiceActivity extends Activity {
    public static int e;
}
