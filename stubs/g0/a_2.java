// Stand-in for androidx.core.graphics.drawable.DrawableCompat (obfuscated name g0.a_2): h = wrap;
// b_2.g = setTint.
package g0;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public final class a_2 {

    private a_2() {
    }

    public static Drawable h(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }

    public static final class b_2 {

        private b_2() {
        }

        public static void g(Drawable drawable, int tint) {
            DrawableCompat.setTint(drawable, tint);
        }
    }
}
