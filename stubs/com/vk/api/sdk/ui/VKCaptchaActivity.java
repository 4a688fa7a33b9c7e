// Stand-in for the sign-in SDK's captcha screen com.vk.api.sdk.ui.VKCaptchaActivity: d = the captcha
// text the user entered (null until then); a = the field it is typed in; b = the captcha image (of the url passed as
// extra "url"), c = the progress bar shown until it has loaded. The stand-in sets up none of these views itself.
package com.vk.api.sdk.ui;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class VKCaptchaActivity extends Activity {

    public static String d;

    public android.widget.EditText a;

    public ImageView b;

    public ProgressBar c;
}
