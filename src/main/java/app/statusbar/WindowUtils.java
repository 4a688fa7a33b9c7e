/*
 * Turns the light-bar flags on a window's decor view on or off and reports whether anything
 * changed, so callers can skip a relayout. setSystemUiFlag does the single-bit update.
 * setStatusBarLight and setNavigationLight wrap it; when turning the light look on, they first
 * clear the bar's translucency flag and add the bar-background flag, as StatusBarFragment does
 * inline.
 */
package app.statusbar;

import android.view.View;
import android.view.Window;

import app.font.Intrinsics;

public final class WindowUtils {
    /**
     * Sets or clears the given system UI visibility flag; returns whether it changed.
     */
    public static boolean setSystemUiFlag(View view, int i, boolean z) {
        // For example, visibility 0x10 with i = 8192 and z true gives 0x2010, which differs, so it
        // is written and true is returned. Clearing a bit that is absent leaves the value equal
        // and returns false without writing.
        int systemUiVisibility = view.getSystemUiVisibility();
        int updated;
        if (z) {
            updated = i | systemUiVisibility;
        } else {
            updated = ~i & systemUiVisibility;
        }
        if (view.getSystemUiVisibility() != updated) {
            view.setSystemUiVisibility(updated);
            return true;
        }
        return false;
    }

    /**
     * Returns true if translucency was cleared, the background flag was added, or flag 8192
     * changed. With z false, only flag 8192 is cleared and the window flags are left alone.
     */
    public static final boolean setStatusBarLight(Window window, boolean z) {
        boolean z3 = false;
        if (z) {
            boolean z4;
            if ((window.getAttributes().flags & 0x4000000) != 0) {
                window.clearFlags(67108864);
                z4 = true;
            } else {
                z4 = false;
            }
            if ((window.getAttributes().flags & 0x80000000) == 0) {
                window.addFlags(Integer.MIN_VALUE);
                z3 = true;
            }
            // z3 ends true when the background flag was added or, failing that, when translucency
            // was cleared.
            if (z3) {
                z3 = true;
            } else {
                z3 = z4;
            }
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            // A change to the decor flag alone makes the result true, through the final return.
            if (!setSystemUiFlag(decorView, 8192, true)) {
                return z3;
            }
        } else {
            View decorView2 = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView2, "window.decorView");
            if (!setSystemUiFlag(decorView2, 8192, false)) {
                return z3;
            }
        }
        return true;
    }

    /**
     * Mirrors setStatusBarLight for the navigation bar, using window bit 0x8000000 and decor flag
     * 16 in place of 0x4000000 and 8192.
     */
    public static final boolean setNavigationLight(Window window, boolean z) {
        boolean changed = false;
        if (z) {
            boolean cleared;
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
            if (changed) {
                changed = true;
            } else {
                changed = cleared;
            }
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            if (!setSystemUiFlag(decorView, 16, true)) {
                return changed;
            }
        } else {
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            if (!setSystemUiFlag(decorView, 16, false)) {
                return changed;
            }
        }
        return true;
    }
}
