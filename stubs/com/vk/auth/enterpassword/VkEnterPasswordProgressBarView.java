// Stand-in for the sign-in SDK's password strength bar (com.vk.auth.enterpassword.VkEnterPasswordProgressBarView):
// a bar (0-100) over a message; a(text, progress, colour) sets all three, the colour tinting the bar and the text.
package com.vk.auth.enterpassword;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class VkEnterPasswordProgressBarView extends LinearLayout {
    public final ProgressBar bar;
    public final TextView text;

    public VkEnterPasswordProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        text = new TextView(context);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(text);
    }

    public void setText(CharSequence value) {
        text.setText(value);
    }

    public void setTextColor(int color) {
        text.setTextColor(color);
    }

    public void setProgress(int progress) {
        bar.setProgress(progress);
    }

    public void a(CharSequence value, int progress, int color) {
        setText(value);
        setTextColor(color);
        setProgress(progress);
        bar.setProgressTintList(ColorStateList.valueOf(color));
    }
}
