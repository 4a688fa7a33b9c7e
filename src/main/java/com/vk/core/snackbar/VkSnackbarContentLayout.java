/*
 * Lays out a snackbar's message and action TextViews, inflated from a layout, as a horizontal row
 * centred vertically, applying theme colors best-effort. On measure, while still horizontal, a
 * message of more than two lines or an action wider than MAX_ACTION_WIDTH flips it to a
 * start-aligned vertical stack with a full-width message, reworked margins and padding, and a
 * second measure pass.
 */
package com.vk.core.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.result.SimpleSuggestion;

import app.superapp.SuperappServices;

import app.theme.ThemeUtils;

import app.ui3.DensityUtils;

import app.ui4.ViewUtilsKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.R;

public final class VkSnackbarContentLayout extends LinearLayout {
    @Deprecated
    public static final int SIDE_MARGIN;
    @Deprecated
    public static final int SPACING_MEDIUM;
    @Deprecated
    public static final int SPACING_SMALL;
    @Deprecated
    public static final int SPACING_TINY;
    @Deprecated
    public static final int TOP_MARGIN;
    @Deprecated
    public static final int MAX_ACTION_WIDTH;
    public final TextView actionView;
    public final TextView messageView;

    public VkSnackbarContentLayout(Context _context, AttributeSet attrs) {
        super(_context, attrs, 0);
        Intrinsics.checkNotNullParameter(_context, "context");
        Intrinsics.checkNotNullParameter(_context, "context");
        View.inflate(_context, R.layout.vk_snackbar_content, this);
        // 0 is horizontal and 16 centre-vertical gravity; onMeasure may later switch both.
        setOrientation(0);
        setGravity(16);
        View findViewById = findViewById(R.id.tv_message);
        TextView textView = (TextView) findViewById;
        // Theme color lookups may fail; failures are only logged.
        Object failureOf;
        try {
            textView.setTextColor(ThemeUtils.resolveColor(_context, R.attr.vk_text_primary));
            failureOf = Unit.INSTANCE;
        } 
        catch (final Throwable t) {
            // Catching lets construction continue with the layout's own color; the error is only
            // logged below.
            failureOf = SuperappServices.failureOf(t);
        }
        final Throwable error = SimpleSuggestion.exceptionOrNull(failureOf);
        if (error != null) {
            Log.e("VkSnackbarContentLayout", error.getMessage(), error);
        }
        // A missing tv_message would first throw inside the try and be logged, then fail here.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<TextView>(R\u2026)\n            }\n        }");
        this.messageView = textView;
        final View viewById = findViewById(R.id.btn_action);
        final TextView textView2 = (TextView)viewById;
        Object actionFailureOf;
        try {
            textView2.setTextColor(ThemeUtils.resolveColor(_context, R.attr.vk_accent));
            actionFailureOf = Unit.INSTANCE;
        }
        catch (final Throwable t) {
            actionFailureOf = SuperappServices.failureOf(t);
        }
        final Throwable actionError = SimpleSuggestion.exceptionOrNull(actionFailureOf);
        if (actionError != null) {
            Log.e("VkSnackbarContentLayout", actionError.getMessage(), actionError);
        }
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById<TextView>(R\u2026)\n            }\n        }");
        this.actionView = textView2;
    }

    @Override
    public void onMeasure(int availableTag, int n) {
        super.onMeasure(availableTag, n);
        // 1 is vertical; once stacked, the check is skipped and the layout stays stacked.
        if (this.getOrientation() != 1) {
            int n2;
            // Switch to a vertical layout when the message or the action does not fit in one row.
            if (this.messageView.getLayout().getLineCount() > 2 || this.actionView.getMeasuredWidth() > VkSnackbarContentLayout.MAX_ACTION_WIDTH) {
                n2 = 1;
            }
            else {
                n2 = 0;
            }
            // n2 is a 0/1 flag here and is reused below as the bottom padding.
            if (n2 != 0) {
                this.setOrientation(1);
                this.setGravity(8388611);
                // 0 is VISIBLE; a visible action gets tighter spacing under the message.
                final boolean b = this.actionView.getVisibility() == 0;
                final ViewGroup.LayoutParams layoutParams = this.messageView.getLayoutParams();
                // Full width, wrap height, so the message spans the row above the action.
                layoutParams.width = -1;
                layoutParams.height = -2;
                this.messageView.setLayoutParams(layoutParams);
                // Negative start margin shifts the action toward the start edge by SIDE_MARGIN.
                ViewUtilsKt.setMarginStart(this.actionView, -VkSnackbarContentLayout.SIDE_MARGIN);
                final int topMargin = VkSnackbarContentLayout.TOP_MARGIN;
                if (!b) {
                    n2 = topMargin;
                }
                else {
                    this.messageView.setPaddingRelative(0, 0, 0, VkSnackbarContentLayout.SPACING_TINY);
                    n2 = VkSnackbarContentLayout.SPACING_SMALL;
                }
                // Example: a visible action gives padding top 13dp, end 16dp, bottom 6dp plus 2dp
                // under the message; a hidden action gives bottom 13dp.
                this.setPaddingRelative(0, topMargin, VkSnackbarContentLayout.SIDE_MARGIN, n2);
                // Measure again because orientation, gravity, params and padding changed after the
                // first pass.
                super.onMeasure(availableTag, n);
            }
        }
    }

    static {
        // Computed once at class load via dpToPx from the dp values shown.
        SIDE_MARGIN = DensityUtils.dpToPx(16);
        TOP_MARGIN = DensityUtils.dpToPx(13);
        SPACING_MEDIUM = DensityUtils.dpToPx(12);
        SPACING_SMALL = DensityUtils.dpToPx(6);
        SPACING_TINY = DensityUtils.dpToPx(2);
        MAX_ACTION_WIDTH = DensityUtils.dpToPx(172);
    }
}
