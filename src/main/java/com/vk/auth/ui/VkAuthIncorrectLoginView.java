/*
 * Inflates an error box with a title and subtitle, pads it and gives it an error background. The
 * subtitle is built from a format string that takes the reset text as its argument. That reset
 * text, at the end of the subtitle, becomes a clickable span coloured with a link attribute. A
 * LinkMovementMethod lets taps reach the span.
 */
package com.vk.auth.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.auth.widget.IncorrectLoginSpan;
import app.ui3.DensityUtils;
import app.ui4.ContextUtilsKt;

import kotlin.Unit;

import ru.pelraro.mailnews.R;

public final class VkAuthIncorrectLoginView
        extends LinearLayout {
    public TextView subtitleView;
    /**
     * The callback is kept for the reset action and is assigned only through
     * setResetClickListener.
     */
    public rs.a_2<Unit> resetClickListener;

    public VkAuthIncorrectLoginView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        setOrientation(VERTICAL);
        View.inflate(context, R.layout.vk_auth_incorrect_login_view, this);
        TextView title = (TextView) findViewById(R.id.login_error_title);
        subtitleView = (TextView) findViewById(R.id.login_error_subtitle);
        // The same 12dp value, converted to pixels, is used on all four sides.
        int verticalPadding = DensityUtils.dpToPx(12);
        setPadding(verticalPadding, verticalPadding, verticalPadding, verticalPadding);
        setBackgroundResource(R.drawable.vk_auth_bg_error);
        String resetString = getContext().getString(R.string.vk_auth_incorrect_login_subtitle_reset);
        String str = getContext().getString(R.string.vk_auth_incorrect_login_subtitle, resetString);
        Context context2 = getContext();
        int i = ContextUtilsKt.resolveColorAttr(context2, R.attr.vk_link_alternate);
        // The span range assumes the formatted subtitle ends with the reset text: a 40-character
        // subtitle with an 8-character reset text gets characters 32 to 40, and the flag 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE.
        Spannable spannableContent = Spannable.Factory.getInstance().newSpannable(str);
        // The reset text sits at the end of the subtitle and is made clickable
        spannableContent.setSpan(new IncorrectLoginSpan(i, this), str.length() - resetString.length(), str.length(), 33);
        TextView textView = this.subtitleView;
        // findViewById returns null if the layout lacks the id, so each step on the subtitle is
        // guarded.
        if (textView != null) {
            textView.setText(spannableContent);
        }
        TextView textView2 = this.subtitleView;
        if (textView2 != null) {
            // A zero highlight colour makes the tapped link's highlight fully transparent.
            textView2.setHighlightColor(0);
        }
        TextView textView3 = this.subtitleView;
        if (textView3 != null) {
            // Without a LinkMovementMethod, clickable spans in a TextView do not receive taps.
            textView3.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public final void setResetClickListener(rs.a_2<Unit> resetClickListener) {
        this.resetClickListener = resetClickListener;
    }
}
