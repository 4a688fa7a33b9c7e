/*
 * A text view that reads android:textColor as a resource id and applies it through
 * AppCompatResources as a colour state list, so the colour is resolved against the themed context.
 * setTextColorStateList applies another resource id in the same way.
 */
package com.vk.auth.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.core2.AppUtils;

public class VkAuthTextView
        extends AppCompatTextView {
    public int textColorResId;

    public VkAuthTextView(Context ctx, AttributeSet set) {
        this(ctx, set, android.R.attr.textViewStyle);
    }

    public VkAuthTextView(Context ctx, AttributeSet set, int defStyleAttr) {
        super(AppUtils.applyAppTheme(ctx), set, defStyleAttr);
        TypedArray textColorAttr = getContext().obtainStyledAttributes(set, new int[]{android.R.attr.textColor});
        try {
            // With no attribute set the id stays 0 and the default text colour is kept.
            if (set != null) {
                this.textColorResId = textColorAttr.getResourceId(0, 0);
            }
            if (this.textColorResId != 0) {
                setTextColor(androidx.appcompat.content.res.AppCompatResources.getColorStateList(getContext(), this.textColorResId));
            }
        } catch (Throwable ignored) {
        }
        // The typed array is recycled after the try, whether or not the colour was applied.
        textColorAttr.recycle();
    }

    public final void setTextColorStateList(int textColorResId) {
        // The field textColorResId is not updated here.
        setTextColor(androidx.appcompat.content.res.AppCompatResources.getColorStateList(getContext(), textColorResId));
    }
}
