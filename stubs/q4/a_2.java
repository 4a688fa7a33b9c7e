// Stand-in for the sign-in SDK's captcha task (obfuscated name q4.a_2): run() opens the SDK's captcha
// screen for the image url with its size.
package q4;

import android.content.Context;
import android.content.Intent;

import com.vk.api.sdk.ui.VKCaptchaActivity;

public class a_2 implements Runnable {

    public final Context a;
    public final String b;
    public final Integer c;
    public final Integer d;

    public a_2(Context context, String imageUrl, Integer height, Integer width) {
        this.a = context;
        this.b = imageUrl;
        this.c = height;
        this.d = width;
    }

    @Override
    public void run() {
        Intent intent = new Intent(a, VKCaptchaActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", b);
        intent.putExtra("height", c != null ? c : -1);
        intent.putExtra("width", d != null ? d : -1);
        a.startActivity(intent);
    }
}
