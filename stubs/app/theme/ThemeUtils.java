// Stand-in for the sign-in SDK's theme helper (recovered name app.theme.ThemeUtils): colours of theme attributes,
// read from the context's theme through app.ui4.ContextUtilsKt, and a drawable tinted with one.
package app.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import app.ui4.ContextUtilsKt;

public final class ThemeUtils {

    private ThemeUtils() {
    }

    public static int getAttrColor(Context context, int attr) {
        return ContextUtilsKt.resolveColorAttr(context, attr);
    }

    public static int resolveColor(Context context, int attr) {
        return ContextUtilsKt.resolveColorAttr(context, attr);
    }

    public static Drawable getTintedDrawable(Context context, int drawableRes, int colorAttr) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableRes);
        if (drawable == null) {
            return null;
        }
        drawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(drawable, getAttrColor(context, colorAttr));
        return drawable;
    }
}
