// Stand-in for the sign-in SDK's toolbar (com.vk.auth.ui.VkAuthToolbar): an appcompat Toolbar that shows
// either a picture (logo mode) or a title (text mode), with a navigation icon (the kit's back arrow) that can be hidden.
package com.vk.auth.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

public class VkAuthToolbar extends Toolbar {
    private Drawable hiddenNavigationIcon;
    private Drawable picture;

    public VkAuthToolbar(Context context) {
        this(context, null);
    }

    public VkAuthToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPicture(Drawable picture) {
        this.picture = picture;
        setLogo(picture);
    }

    /** Shows the picture and drops the title; the mode argument is the picture variant (0: default). */
    public void setLogoMode(int mode) {
        setTitle(null);
        setLogo(picture);
    }

    /** Shows the title and hides the picture. */
    public void setTextMode(int titleRes) {
        setLogo(null);
        setTitle(titleRes);
    }

    public void setTitleTextAppearance(int resId) {
        setTitleTextAppearance(getContext(), resId);
    }

    public void setNavigationIconVisible(boolean visible) {
        if (visible) {
            if (getNavigationIcon() == null) {
                // none hidden before: the kit's back arrow
                setNavigationIcon(hiddenNavigationIcon != null ? hiddenNavigationIcon
                        : getContext().getDrawable(ru.pelraro.mailnews.R.drawable.vk_icon_arrow_left_outline_28));
            }
        } else if (getNavigationIcon() != null) {
            hiddenNavigationIcon = getNavigationIcon();
            setNavigationIcon((Drawable) null);
        }
    }

    /** The navigation click as the SDK's Kotlin callers give it: a function of the clicked view. */
    public void setNavigationOnClickListener(kotlin.jvm.functions.Function1<? super android.view.View, ?> listener) {
        setNavigationOnClickListener((android.view.View.OnClickListener) v -> listener.invoke(v));
    }
}
