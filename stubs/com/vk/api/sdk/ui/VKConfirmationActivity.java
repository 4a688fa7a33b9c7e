// Stand-in for the sign-in SDK's confirmation screen com.vk.api.sdk.ui.VKConfirmationActivity: a = the
// user's answer (true: confirmed), read by the SDK after the screen closes.
package com.vk.api.sdk.ui;

import android.app.Activity;

public class VKConfirmationActivity extends Activity {

    public static boolean a;
}
