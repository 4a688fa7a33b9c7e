// Stand-in for the sign-in SDK's connect header (com.vk.auth.ui.fastlogin.VkConnectInfoHeader): a row with
// the service logo; setLogoMode(visibility) shows or hides the logo. The click handlers read e (0) and do not use it.
package com.vk.auth.ui.fastlogin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class VkConnectInfoHeader extends LinearLayout {
    public static int e;

    private final ImageView logo;

    public VkConnectInfoHeader(Context context) {
        this(context, null);
    }

    public VkConnectInfoHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        logo = new ImageView(context);
        addView(logo);
    }

    public void setLogoMode(int visibility) {
        logo.setVisibility(visibility);
    }
}
