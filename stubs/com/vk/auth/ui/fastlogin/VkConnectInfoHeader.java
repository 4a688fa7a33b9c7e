// Stand-in for the sign-in SDK's connect header (com.vk.auth.ui.fastlogin.VkConnectInfoHeader): a row with
// the service logo; setLogoMode(visibility) shows or hides the logo. The click handlers read e (0) and do not use it.
// The app's own fastlogin.ConnectInfoClickListener serves its clicks: the logo opens the all-services promo page
// (kind 0), the rest of the row the connect info page (kind 1).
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
        logo.setOnClickListener(new fastlogin.ConnectInfoClickListener(this, 0));
        setOnClickListener(new fastlogin.ConnectInfoClickListener(this, 1));
    }

    public void setLogoMode(int visibility) {
        logo.setVisibility(visibility);
    }
}
