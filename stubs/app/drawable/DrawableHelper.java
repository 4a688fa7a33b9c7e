// Stand-in for androidx's AppCompatResources under the recovered name app.drawable.DrawableHelper:
// getDrawable(context, resId) delegates to AppCompatResources.getDrawable.
package app.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class DrawableHelper {
    private DrawableHelper() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
