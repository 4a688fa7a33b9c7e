// Stand-in for the sign-in SDK's button with a progress state (com.vk.auth.ui.VkLoadingButton): a plain
// button; while loading it keeps its text, takes no clicks and reads as busy to accessibility. One built in code (no
// layout attributes) says "Continue" until its screen sets its own word.
package com.vk.auth.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class VkLoadingButton extends AppCompatButton {
    private boolean loading;

    public VkLoadingButton(Context context) {
        this(context, null);
    }

    public VkLoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null) {
            setText(ru.pelraro.mailnews.R.string.vk_auth_continue);
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        setClickable(!loading);
        setStateDescription(loading ? "loading" : null);
    }

    public boolean isLoading() {
        return loading;
    }
}
