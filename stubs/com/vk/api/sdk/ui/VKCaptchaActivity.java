// Stand-in for the sign-in SDK's captcha screen com.vk.api.sdk.ui.VKCaptchaActivity: d = the captcha
// text the user entered (null until then); shows the image url passed as extra "url".
package com.vk.api.sdk.ui;

import android.app.Activity;

public class VKCaptchaActivity extends Activity {

    public static String d;
}
