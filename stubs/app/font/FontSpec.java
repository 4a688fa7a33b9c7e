// Stand-in for the sign-in SDK's typography text style (recovered name app.font.FontSpec):
// Companion.a(family, sizeSp) picks the style, b(context) = its typeface, a() = its letter spacing
// (the system font's own: 0).
package app.font;

import android.content.Context;
import android.graphics.Typeface;

public final class FontSpec {

    public static final Companion Companion = new Companion();

    public final FontFamily family;
    public final float sizeSp;

    private FontSpec(FontFamily family, float sizeSp) {
        this.family = family;
        this.sizeSp = sizeSp;
    }

    public Typeface b(Context context) {
        return Typeface.create(family.systemFamily, Typeface.NORMAL);
    }

    public float a() {
        return 0.0f;
    }

    public static final class Companion {

        private Companion() {
        }

        public FontSpec a(FontFamily family, float sizeSp) {
            return new FontSpec(family, sizeSp);
        }
    }
}
