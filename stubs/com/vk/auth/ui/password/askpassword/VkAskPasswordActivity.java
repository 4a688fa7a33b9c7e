// Stand-in for the sign-in SDK's ask-password screen (outside SDK UI): W.a starts it with the prompt data; it closes at once (A = its close step).
package com.vk.auth.ui.password.askpassword;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class VkAskPasswordActivity extends Activity {
    public static final Companion W = new Companion();

    public static final class Companion {
        public void a(Activity activity, Object data, Object extra) {
            activity.startActivity(new Intent(activity, VkAskPasswordActivity.class));
        }
    }

    /** The screen's delayed close step. */
    public static void A(VkAskPasswordActivity activity) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
