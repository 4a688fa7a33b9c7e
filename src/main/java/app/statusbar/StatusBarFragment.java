/*
 * Applies status and navigation bar looks to the window of a fragment's activity and reports style
 * changes to the listener. setStyle and applyStyle first record a StatusNavBarConfig, either as
 * the committed style or as pendingStyle, so reapply can later replay the latest one. Window work
 * runs only when fragment.g3() is true and W1() gives an activity with a window; otherwise only
 * the stored state and the listener call happen. Each path tracks whether any window or decor flag
 * changed and, if so, requests a layout and an insets pass on the decor view.
 */
package app.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import app.font.Intrinsics;
import app.build.AppBuildInfo;
import app.superapp.bridge.StateListener;
import app.ui.StatusNavBarConfig;
import app.util.MiscUtilsKt;

@TargetApi(23)
public class StatusBarFragment extends StatusBarBase {
    /**
     * Fragment whose activity window is styled, fixed at construction.
     */
    public final Fragment fragment;

    @Override
    public void setStyle(String style) {
        Intrinsics.checkNotNullParameter(style, "style");
        StatusNavBarConfig current = this.style;
        StatusNavBarConfig config;
        // With no committed style yet, the new config takes the window's current status bar color
        // (null when there is no activity or window) and no navigation color. Otherwise both
        // colors carry over from the committed style and only the style string changes.
        if (current == null) {
            Activity activity = fragment.W1();
            Window window;
            Integer statusColor;
            if (activity != null && (window = activity.getWindow()) != null) {
                statusColor = window.getStatusBarColor();
            } else {
                statusColor = null;
            }
            config = new StatusNavBarConfig(statusColor, style, null);
        } else {
            Integer statusColor = current.statusColor;
            Intrinsics.checkNotNull(current);
            Integer navColor = current.navColor;
            config = new StatusNavBarConfig(statusColor, style, navColor);
        }
        this.style = config;
        // A direct setStyle drops any pending config, so reapply will replay this one instead.
        pendingStyle = null;
        if (fragment.g3()) {
            Activity activity = fragment.W1();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    // The light flag 8192 is set for any style other than "light" and cleared for
                    // "light": "dark" sets it, "light" clears it.
                    boolean useLightStatusFlag = !Intrinsics.areEqual(style, "light");
                    boolean changed = false;
                    if (useLightStatusFlag) {
                        // Drop translucency and draw the bar background so the light flag takes effect
                        boolean cleared;
                        if ((window.getAttributes().flags & 0x4000000) != 0) {
                            window.clearFlags(67108864);
                            cleared = true;
                        } else {
                            cleared = false;
                        }
                        // 0x80000000 equals Integer.MIN_VALUE, so the background flag is added
                        // only when absent.
                        if ((window.getAttributes().flags & 0x80000000) == 0) {
                            window.addFlags(Integer.MIN_VALUE);
                            changed = true;
                        }
                        // changed is now true if the background flag was added or translucency was
                        // cleared.
                        if (!changed) {
                            changed = cleared;
                        }
                        View decorView = window.getDecorView();
                        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
                        if (WindowUtils.setSystemUiFlag(decorView, 8192, true)) {
                            changed = true;
                        }
                    } else {
                        View decorView = window.getDecorView();
                        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
                        if (WindowUtils.setSystemUiFlag(decorView, 8192, false)) {
                            changed = true;
                        }
                    }
                    // Layout and insets are requested only when some flag really changed, so
                    // repeating the same style costs no extra pass.
                    if (changed) {
                        View decorView = window.getDecorView();
                        if (decorView != null) {
                            decorView.requestLayout();
                        }
                        View decorView1 = window.getDecorView();
                        if (decorView1 != null) {
                            decorView1.requestApplyInsets();
                        }
                    }
                }
            }
        }
        // The listener hears of the change after the window work, always with true as the second
        // argument, even when no window was touched. It must be a StateListener, since it is cast
        // before the call.
        StatusBarListener statusBarListener = listener;
        if (statusBarListener != null) {
            ((StateListener) statusBarListener).onStateChanged(config, true);
        }
    }

    @Override
    public void setNavigationColor(int i) {
        // Unlike setStyle, this stores nothing and calls no listener. It only adjusts flags,
        // setting decor flag 16 when MiscUtilsKt.isLightColor(i) is true and clearing it
        // otherwise, and it never sets the bar color itself.
        if (fragment.g3()) {
            Activity activity = fragment.W1();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    boolean isLight = MiscUtilsKt.isLightColor(i);
                    Intrinsics.checkNotNullParameter(window, "window");
                    boolean changed = false;
                    if (isLight) {
                        // Drop translucency and draw the bar background so the light flag takes effect
                        boolean cleared;
                        // Same sequence as setStyle, but with the navigation translucency bit
                        // 0x8000000 (134217728) in place of 0x4000000.
                        if ((window.getAttributes().flags & 0x8000000) != 0) {
                            window.clearFlags(134217728);
                            cleared = true;
                        } else {
                            cleared = false;
                        }
                        if ((window.getAttributes().flags & 0x80000000) == 0) {
                            window.addFlags(Integer.MIN_VALUE);
                            changed = true;
                        }
                        if (!changed) {
                            changed = cleared;
                        }
                        View decorView = window.getDecorView();
                        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
                        if (WindowUtils.setSystemUiFlag(decorView, 16, true)) {
                            changed = true;
                        }
                    } else {
                        View decorView = window.getDecorView();
                        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
                        if (WindowUtils.setSystemUiFlag(decorView, 16, false)) {
                            changed = true;
                        }
                    }
                    if (changed) {
                        View decorView = window.getDecorView();
                        if (decorView != null) {
                            decorView.requestLayout();
                        }
                        View decorView1 = window.getDecorView();
                        if (decorView1 != null) {
                            decorView1.requestApplyInsets();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void applyStyle(StatusNavBarConfig config, boolean z) {
        // true commits config as the style and discards any pending one. false keeps the committed
        // style and parks config as pending, so hasPendingStyle turns true and reapply prefers it.
        if (z) {
            this.style = config;
            pendingStyle = null;
        } else {
            pendingStyle = config;
        }
        if (fragment.g3()) {
            Activity activity = fragment.W1();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    boolean isLight = Intrinsics.areEqual(config.style, "light");
                    // Same rule as setStyle: a style of "light" clears flag 8192 and any other
                    // style sets it. The returned change seeds changed.
                    boolean changed = WindowUtils.setStatusBarLight(window, !isLight);
                    Integer statusColor = config.statusColor;
                    // A null color leaves the current bar color as it is; color setters never
                    // count toward changed, only flag changes do.
                    if (statusColor != null) {
                        window.setStatusBarColor(statusColor);
                    }
                    Integer navColor = config.navColor;
                    if (navColor != null) {
                        // The navigation light flag follows how light navColor is, and the color
                        // itself is set afterwards.
                        if (WindowUtils.setNavigationLight(window, MiscUtilsKt.isLightColor(navColor.intValue()))) {
                            changed = true;
                        }
                        window.setNavigationBarColor(config.navColor);
                    }
                    if (changed) {
                        View decorView = window.getDecorView();
                        if (decorView != null) {
                            decorView.requestLayout();
                        }
                        View decorView1 = window.getDecorView();
                        if (decorView1 != null) {
                            decorView1.requestApplyInsets();
                        }
                    }
                }
            }
        }
        StatusBarListener statusBarListener = listener;
        if (statusBarListener != null) {
            ((StateListener) statusBarListener).onStateChanged(config, z);
        }
    }

    @Override
    public boolean isAppMode() {
        return AppBuildInfo.appType == AppBuildInfo.AppType.VK_APP;
    }

    @Override
    public void reapply() {
        // A pending config wins and is reapplied as pending (false); otherwise the committed style
        // is reapplied as committed (true); with neither, nothing happens. Because applyStyle with
        // false keeps pendingStyle, repeated reapply calls replay it until setStyle or a committed
        // applyStyle clears it.
        StatusNavBarConfig config = pendingStyle;
        boolean z;
        if (config != null) {
            z = false;
        } else {
            config = this.style;
            if (config == null) {
                return;
            }
            z = true;
        }
        applyStyle(config, z);
    }

    public StatusBarFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
