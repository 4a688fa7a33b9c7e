// Stand-in for androidx.core.content.res.ResourcesCompat (obfuscated name e0.h_2): a_5 = the shared temp
// TypedValue, a_2.a(resources, id, theme) = getDrawable; delegates to the real ResourcesCompat.
package e0;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

public final class h_2 {

    public static final ThreadLocal<TypedValue> a_5 = new ThreadLocal<>();

    public static final class a_2 {
        public static Drawable a(Resources resources, int id, Resources.Theme theme) {
            return ResourcesCompat.getDrawable(resources, id, theme);
        }
    }
}
