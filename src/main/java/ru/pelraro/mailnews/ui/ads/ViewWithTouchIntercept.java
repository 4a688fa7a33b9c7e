/*
 * A plain view whose click path first runs an optional callback and then the normal View click
 * handling, so the callback fires on every performClick, whether it comes from touch or
 * accessibility.
 */
package ru.pelraro.mailnews.ui.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.font.Intrinsics;

import kotlin.Unit;

import rs.Function0;

public final class ViewWithTouchIntercept extends View {
    public Function0<Unit> interceptClickListener;

    public ViewWithTouchIntercept(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.g(context, "context");
        Intrinsics.g(attrs, "attrs");
    }

    public final Function0<Unit> getInterceptClickListener() {
        return this.interceptClickListener;
    }

    @Override // android.view.View
    public boolean performClick() {
        // The callback runs before super, so it comes ahead of any OnClickListener; the return
        // value still reports whether super invoked one.
        Function0<Unit> function0 = this.interceptClickListener;
        if (function0 != null) {
            function0.invoke();
        }
        return super.performClick();
    }

    public final void setInterceptClickListener(Function0<Unit> function0) {
        this.interceptClickListener = function0;
    }
}
