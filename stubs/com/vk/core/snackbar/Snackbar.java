// Stand-in for the VK UI library's snackbar (com.vk.core.snackbar.Snackbar): a message view in a parent,
// shown and timed through ui.snackbar.SnackbarManager by its callback. Only the members that the app's
// ui/snackbar helpers use: the outline's stroke width and corner radius, the shown/dismissed hooks, the
// click action, and removing the view from its parent.
package com.vk.core.snackbar;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ui.snackbar.SnackbarManagerCallback;

public final class Snackbar {
    public static final Companion companion = new Companion();
    public static final float strokeWidth = Resources.getSystem().getDisplayMetrics().density;
    public static final float cornerRadius = 8 * Resources.getSystem().getDisplayMetrics().density;

    public final View view;
    public final Object config;
    public final SnackbarManagerCallback callback = new SnackbarManagerCallback(this);
    public Function1<? super DismissEvent, Unit> onDismissed;
    public Function0<Unit> onShown;
    public Function1<? super Snackbar, Unit> action;

    public Snackbar(View view, Object config) {
        this.view = view;
        this.config = config;
    }

    public void removeView() {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /** Why a snackbar went away. */
    public enum DismissEvent {
        TIMEOUT,
        MANUAL
    }

    public static final class Companion {
    }
}
