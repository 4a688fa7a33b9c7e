/*
 * Static helpers for Android UI code: showing toasts, turning dp into pixels, reading the screen
 * configuration and resolving theme attributes and colors. None of them keeps state; viewDpToPx
 * builds on dpToPx, and setSelectableBackground on resolveThemeAttr.
 */
package app.ui.support;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ContextUtilsKt {
    public static final void showToast(androidx.fragment.app.Fragment fragment, String message) {
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // 0 is Toast.LENGTH_SHORT; requireContext throws when the fragment is not attached, so
        // call this only while it is.
        Toast.makeText(context, message, 0).show();
    }

    public static final int dpToPx(Context context, int dp) {
        // The pixel value is dp times the display density, e.g. 16 dp at density 2.625 gives 42.0,
        // and bs.c_2.r turns that into the int returned.
        return bs.c_2.r(dp * context.getResources().getDisplayMetrics().density);
    }

    public static final int viewDpToPx(View view, int dp) {
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        return dpToPx(context, dp);
    }

    public static final int resolveDimen(Context $this$resolveDimen, int id) {
        Intrinsics.checkNotNullParameter($this$resolveDimen, "<this>");
        return ContextCompat.getColor($this$resolveDimen, id);
    }

    public static final boolean isPortrait(Context $this$isPortrait) {
        return $this$isPortrait.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /** A compact (phone) window: narrower than 600dp, the width from which a screen counts as a tablet. */
    public static final boolean isCompactWidth(Context context) {
        // screenWidthDp follows the current orientation, so the answer can change when the device
        // rotates.
        return context.getResources().getConfiguration().screenWidthDp < 600;
    }

    public static final int resolveThemeAttr(Context context, int themeAttr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(themeAttr, typedValue, true);
        // resourceId stays 0 when the attribute is missing or resolves to a plain value rather
        // than a resource.
        return typedValue.resourceId;
    }

    public static final int resolveColor(Context context, int colorRes) {
        return androidx.core.content.ContextCompat.getColor(context, colorRes);
    }

    public static final void setSelectableBackground(View view) {
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        int resId = resolveThemeAttr(context, android.R.attr.selectableItemBackground);
        // With a resId of 0 the view is left with no background.
        view.setBackgroundResource(resId);
    }
}
