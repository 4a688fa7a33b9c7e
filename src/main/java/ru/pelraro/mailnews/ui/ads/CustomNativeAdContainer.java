/*
 * Reports this view's effective on-screen visibility to an optional boolean listener: every
 * visibility change delivered here, including one on an ancestor, becomes a single true or false
 * value from isShown that is passed to the listener.
 */
package ru.pelraro.mailnews.ui.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.font.Intrinsics;

import kotlin.Unit;

import rs.Function1;

import tc.b_2;

public final class CustomNativeAdContainer extends b_2 {
    /**
     * When null, visibility changes are still handled by the superclass but are not reported.
     */
    public Function1<? super Boolean, Unit> visibilityChangeListener;

    public CustomNativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.g(context, "context");
        Intrinsics.g(attrs, "attrs");
    }

    public final Function1<Boolean, Unit> getVisibilityChangeListener() {
        return (Function1<Boolean, Unit>) this.visibilityChangeListener;
    }

    @Override // android.view.View
    public void onVisibilityChanged(View changedView, int visibility) {
        Intrinsics.g(changedView, "changedView");
        super.onVisibilityChanged(changedView, visibility);
        // This reads the visibility flags of this view and of all its ancestors, so hiding an
        // ancestor reports false too. INVISIBLE and GONE both report false.
        boolean isVisible = false;
        if (isShown()) {
            isVisible = true;
        }
        // Reading the field into a local makes the null check and the call use the same listener,
        // even if the field is reassigned between them.
        Function1<? super Boolean, Unit> function1 = this.visibilityChangeListener;
        if (function1 != null) {
            function1.b(Boolean.valueOf(isVisible));
        }
    }

    public final void setVisibilityChangeListener(Function1<? super Boolean, Unit> function1) {
        this.visibilityChangeListener = function1;
    }
}
