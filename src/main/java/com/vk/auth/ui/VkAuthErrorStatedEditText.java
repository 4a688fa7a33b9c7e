/*
 * An edit text that adds a custom error drawable state while its error flag is set, so state-aware
 * drawables can change their look.
 */
package com.vk.auth.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.core2.AppUtils;

import ru.pelraro.mailnews.R;

public class VkAuthErrorStatedEditText
        extends AppCompatEditText {
    public static final int[] errorStateSet = {R.attr.state_error};
    public boolean errorState;

    public VkAuthErrorStatedEditText(Context ctx, AttributeSet set) {
        super(AppUtils.applyAppTheme(ctx), set, android.R.attr.editTextStyle);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        int[] iArr;
        if (this.errorState) {
            // One extra slot is asked for so the error state can be merged into the array.
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(states, errorStateSet);
            iArr = states;
        } else {
            iArr = super.onCreateDrawableState(extraSpace);
        }
        return iArr;
    }

    public final void setErrorState(boolean error) {
        // The drawable state is only refreshed when the flag actually changes, so repeated calls
        // with the same value do nothing.
        if (this.errorState != error) {
            this.errorState = error;
            refreshDrawableState();
        }
    }
}
