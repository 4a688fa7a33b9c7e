/*
 * A DrawerLayout whose touch interception never lets an error from the parent implementation
 * escape; the three constructors only forward their arguments.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DrawerLayoutEx extends DrawerLayout {
    public DrawerLayoutEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DrawerLayoutEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerLayoutEx(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Throwable t) {
            // Catching Throwable covers Errors as well as exceptions; returning false reports the
            // event as not intercepted, so it is dispatched on to the child views.
            return false;
        }
    }
}
