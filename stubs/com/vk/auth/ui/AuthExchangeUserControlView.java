// Stand-in for the sign-in SDK's account avatar control (com.vk.auth.ui.AuthExchangeUserControlView): a plain
// frame where the account row puts the user's avatar.
package com.vk.auth.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AuthExchangeUserControlView extends FrameLayout {

    public AuthExchangeUserControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
