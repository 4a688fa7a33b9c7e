/*
 * Clickable span that draws underlined in the color given at construction and, on click, runs the
 * incorrect-login view's reset listener if one is set.
 */
package app.auth.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.vk.auth.ui.VkAuthIncorrectLoginView;

import app.font.Intrinsics;

import kotlin.Unit;

import rs.Function0;

public final class IncorrectLoginSpan extends ClickableSpan {
    public final int color;
    public final VkAuthIncorrectLoginView view;

    public IncorrectLoginSpan(int textColor, VkAuthIncorrectLoginView view) {
        this.color = textColor;
        this.view = view;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.g(widget, "widget");

        // The listener is read on each click, so one set after the span was made still runs; when
        // it is null the click does nothing.
        final rs.a_2<?> function = view.resetClickListener;
        if (function != null) {
            function.invoke();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.g(ds, "ds");
        // The base styling is applied first, so the underline and color set below override it.
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
        ds.setColor(color);
    }
}
