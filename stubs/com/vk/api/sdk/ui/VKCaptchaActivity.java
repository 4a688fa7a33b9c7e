// Stand-in for the sign-in SDK's captcha screen com.vk.api.sdk.ui.VKCaptchaActivity: d = the captcha
// text the user entered (null until then); a = the field it is typed in; shows the image url passed as extra "url"; b = the captcha image,
// c = the progress bar shown until it has loaded.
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
