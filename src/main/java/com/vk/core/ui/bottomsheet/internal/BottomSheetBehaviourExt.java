/*
 * Bottom sheet behaviour that mostly defers to Material's BottomSheetBehavior, adding parameter
 * null checks on its touch and nested-scroll callbacks. The one change is the five-argument
 * onStartNestedScroll, which returns false for every call, while the six-argument form with an
 * input type goes to the base. Either constructor can create it, in code or from layout
 * attributes.
 */
package com.vk.core.ui.bottomsheet.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetBehaviourExt<V extends View> extends BottomSheetBehavior<V> {
    /**
     * A code-created instance keeps the base's default settings.
     */
    public BottomSheetBehaviourExt() {
    }

    /**
     * Used when the behaviour is named in a layout, so the base reads its settings from
     * attributeSet.
     */
    public BottomSheetBehaviourExt(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior, androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, V child, MotionEvent event) {
        // Only the event is checked; layout and child pass to the base unchanged.
        Intrinsics.checkNotNullParameter(event, "event");
        return super.onInterceptTouchEvent(coordinatorLayout, child, event);
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior, androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int i) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(directTargetChild, "directTargetChild");
        Intrinsics.checkNotNullParameter(target, "target");
        // The legacy callback never accepts a nested scroll.
        return false;
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior, androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int i, int i2) {
        // i holds the scroll axes and i2 whether the scroll comes from touch or a fling.
        Intrinsics.checkNotNullParameter(directTargetChild, "directTargetChild");
        Intrinsics.checkNotNullParameter(target, "target");
        // The base resets per-gesture state (the previous gesture's dy and scrolled flag, private
        // there) and accepts only vertical nested scrolls.
        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, i, i2);
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior, androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
    public boolean onTouchEvent(CoordinatorLayout coordinatorLayout, V child, MotionEvent event) {
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(event, "event");
        // Drag handling stays in the base; only child and event are null-checked.
        return super.onTouchEvent(coordinatorLayout, child, event);
    }
}
