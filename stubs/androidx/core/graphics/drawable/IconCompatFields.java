// Adapter onto androidx.core's IconCompat: the app's inlined copy of ShortcutManagerCompat reads the
// icon's package-private mObj1 (bitmap or resource name) and createLegacyIconFromAdaptiveIcon; this
// class, in IconCompat's package, hands them out.
package androidx.core.graphics.drawable;

import android.graphics.Bitmap;

public final class IconCompatFields {

    private IconCompatFields() {
    }

    public static Object obj1(IconCompat icon) {
        return icon.mObj1;
    }

    public static Bitmap legacyIcon(Bitmap adaptiveIconBitmap, boolean addShadow) {
        return IconCompat.createLegacyIconFromAdaptiveIcon(adaptiveIconBitmap, addShadow);
    }
}
