/*
 * Styles the status and navigation bars of a fragment's window from the brightness of the fragment
 * view's background, and turns window insets into keyboard events. applySystemBarStyles is the
 * entry point: it classifies the background via ViewUtils, styles the status bar, then the
 * navigation bar, then asks for insets again. applyInsets is driven by WindowInsetsDispatcher and
 * reads and writes KeyboardObserverRegistry's static state.
 */
package app.phone;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import androidx.fragment.app.Fragment;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public class SystemBarStyler {
    public final Fragment fragment;

    /**
     * Runs two independent steps. On API 26 and up the window's navigation icons are switched.
     * Then, on any level, a solid view background colour is copied to the bar and the window.
     */
    public void applyNavigationBarStyle(boolean isLightBackground) {
        View view = this.fragment.getView();
        if (Build.VERSION.SDK_INT >= 26 && view != null) {
            Object obj;
            Context context = view.getContext();
            if (context instanceof Activity) {
                obj = context;
            } else {
                obj = null;
            }
            // If the view's context is not an Activity, one ContextWrapper layer is unwrapped; a
            // deeper wrapper leaves no Activity and the icon step is skipped.
            if (obj == null) {
                context = view.getContext();

                if (context instanceof ContextWrapper) {
                    obj = context;
                } else {
                    obj = null;
                }
                if (obj == null) { 
                    obj = null;
                } else {
                    obj = ((ContextWrapper) obj).getBaseContext();
                }
            }
            if (obj instanceof Activity) {
                Activity activity = (Activity) obj;
                Window window = activity.getWindow();
                if (window != null) {
                    ViewUtils.setLightNavigationBarIcons(window, isLightBackground);
                }
            }
        }
        ColorDrawable drawable = null;
        Activity activity = this.fragment.getActivity();
        Window window;
        if (activity != null) {
            window = activity.getWindow();
        } else {
            window = null;
        }
        if (window != null) {
            View root = this.fragment.getView();
            Drawable background = root != null ? root.getBackground() : null;

            // Only a ColorDrawable yields a colour; other backgrounds leave the bar and window
            // unchanged.
            if (background instanceof ColorDrawable) {
                drawable = (ColorDrawable) background;
            }
            if (drawable != null) {
                int color = drawable.getColor();
                window.setNavigationBarColor(color);
                window.setBackgroundDrawable(new ColorDrawable(color));
            }
        }
    }

    public void applyStatusBarStyle(boolean isLightBackground) {
        setLightStatusBarIcons(isLightBackground);
        Activity activity = this.fragment.getActivity();
        Window window = activity != null ? activity.getWindow() : null;
        if (window != null) {
            // Colour 0 is fully transparent ARGB, so content behind the status bar shows through.
            window.setStatusBarColor(0);
        }
    }

    public final void setLightStatusBarIcons(boolean isLightBackground) {
        View view = this.fragment.getView();
        if (Build.VERSION.SDK_INT >= 23 && view != null) {
            int flags = view.getSystemUiVisibility();
            // Sets or clears the 8192 bit and keeps every other flag; e.g. 0x0500 becomes 0x2500
            // for a light background and stays 0x0500 otherwise.
            int mask = isLightBackground ? flags | 8192 : flags & (-8193);
            view.setSystemUiVisibility(mask);
        }
    }

    /**
     * The bottom inset is taken as keyboard height, and observers hear only about changes: above
     * minKeyboardHeight each gets onKeyboardShown, otherwise onKeyboardHidden. With a 275 px
     * threshold, 0 to 800 fires shown(800), 800 to 120 fires hidden, and another 120 fires
     * nothing.
     */
    public final Rect applyInsets(WindowInsets insets) {
        Rect rect = new Rect(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        KeyboardObserverRegistry registry = KeyboardObserverRegistry.INSTANCE;
        int ki = rect.bottom;
        if (ki != KeyboardObserverRegistry.lastKeyboardHeight) {
            // Stored before notifying, so a nested call with the same bottom inset sends no second
            // event.
            KeyboardObserverRegistry.lastKeyboardHeight = ki;
            if (ki > KeyboardObserverRegistry.minKeyboardHeight) {
                Iterator<KeyboardObserverRegistry.KeyboardObserver> it = KeyboardObserverRegistry.observers.iterator();
                while (it.hasNext()) {
                    it.next().onKeyboardShown(ki);
                }
            } else {
                Iterator<KeyboardObserverRegistry.KeyboardObserver> it2 = KeyboardObserverRegistry.observers.iterator();
                while (it2.hasNext()) {
                    it2.next().onKeyboardHidden();
                }
            }
        }
        return rect;
    }

    public final void applySystemBarStyles() {
        ViewUtils viewUtils = ViewUtils.Companion;
        View view = this.fragment.getView();

        // A null view counts as light because isBackgroundLight starts from true.
        boolean isLight = ViewUtils.isBackgroundLight(view);
        applyStatusBarStyle(isLight);
        applyNavigationBarStyle(isLight);
        View newView = this.fragment.getView();
        if (newView != null) {
            newView.requestApplyInsets();
        }
    }

    public SystemBarStyler(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }
}
