/*
 * Context and drawable helpers for colors, drawables, plural strings and theme attributes, plus a
 * lazily created main-thread Handler. Theme lookups share one TypedValue per thread, which
 * resolveAttribute fills and the caller reads right after. startActivitySafely uses findActivity
 * to start from the nearest wrapped activity and adds FLAG_ACTIVITY_NEW_TASK when there is none.
 */
package app.ui4;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ContextUtilsKt {
    /**
     * Built on first access by MainHandlerFactory as a Handler on the main looper.
     */
    public static final Lazy mainHandler$delegate = LazyKt.lazy(MainHandlerFactory.INSTANCE);
    /**
     * One TypedValue per thread keeps lookups on different threads apart; its contents stay valid
     * only until the next lookup on the same thread.
     */
    public static final ThreadLocal<TypedValue> typedValueLocal = new ThreadLocal<TypedValue>() {

        @Override // java.lang.ThreadLocal
        public TypedValue initialValue() {
            return new TypedValue();
        }
    };

    public static final int getColor(Context context, int id) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return androidx.core.content.ContextCompat.getColor(context, id);
    }

    public static final Drawable getDrawableCompat2(Context context, int id) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, id);
    }

    /**
     * The drawable is wrapped and mutated before tinting, so the tint changes only this copy and
     * not the state shared with other drawables from the same resource. A resource that cannot be
     * loaded throws at the null check.
     */
    public static final Drawable getTintedDrawable(Context context, int resId, int tintColor) {
        Drawable drawable = getDrawableCompat2(context, resId);
        Intrinsics.checkNotNull(drawable);
        Drawable mutate = androidx.core.graphics.drawable.DrawableCompat.wrap(drawable).mutate();
        Intrinsics.checkNotNullExpressionValue(mutate, "wrap(getDrawableCompat(id)!!).mutate()");
        androidx.core.graphics.drawable.DrawableCompat.setTint(mutate, tintColor);
        return mutate;
    }

    public static final String getQuantityString2(Context context, int id, int quantity) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // quantity both picks the plural form and fills the first format argument; in English, 1
        // picks the one form and 3 the other form, each showing its number.
        String quantityString = context.getResources().getQuantityString(id, quantity, Integer.valueOf(quantity));
        Intrinsics.checkNotNullExpressionValue(quantityString, "resources.getQuantityStr…ngId, quantity, quantity)");
        return quantityString;
    }

    public static final TypedValue getTypedValue() {
        TypedValue typedValue = typedValueLocal.get();
        Intrinsics.checkNotNull(typedValue);
        return typedValue;
    }

    public static final int resolveColorAttr(Context context, int attr) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Returns 0 when the theme lacks the attribute, the same value as a resolved fully
        // transparent color.
        return context.getTheme().resolveAttribute(attr, getTypedValue(), true) ? getTypedValue().data : 0;
    }

    public static final Drawable resolveDrawableAttr(Context context, int attr) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // resourceId is read from the same per-thread TypedValue right after the lookup; a missing
        // attribute returns null.
        if (context.getTheme().resolveAttribute(attr, getTypedValue(), true)) {
            return getDrawableCompat2(context, getTypedValue().resourceId);
        }
        return null;
    }

    /**
     * Does nothing when drawable is not a LayerDrawable or has no layer with layerId; otherwise
     * that layer gets a SRC_ATOP color filter, which draws the color only where the layer is
     * already drawn.
     */
    public static final void setLayerColor(Drawable drawable, int layerId, int color) {
        Drawable findDrawableByLayerId;
        if (!(drawable instanceof LayerDrawable)) {
            drawable = null;
        }
        LayerDrawable layerDrawable = (LayerDrawable) drawable;
        if (layerDrawable != null && (findDrawableByLayerId = layerDrawable.findDrawableByLayerId(layerId)) != null) {
            findDrawableByLayerId.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        }
    }

    public static final void startActivitySafely(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(intent, "intent");
        Context findActivity = findActivity(context);
        // Without an activity context a new task is required.
        if (findActivity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A found activity replaces the context, so the new-task flag is added only when starting
        // from a non-activity context.
        if (findActivity != null) {
            context = findActivity;
        }
        context.startActivity(intent);
    }

    public static final Activity findActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Unwraps ContextWrapper layers until an Activity or a non-wrapper context is reached; a
        // ContextThemeWrapper around an activity yields that activity, while the application
        // context yields null.
        while (!(context instanceof Activity) && (context instanceof ContextWrapper)) {
            context = ((ContextWrapper) context).getBaseContext();
            Intrinsics.checkNotNullExpressionValue(context, "context.baseContext");
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }
}
