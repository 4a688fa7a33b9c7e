// Stand-in for androidx's DrawableCompat under the recovered name app.graphics.DrawableTint:
// Compat.setTint delegates to DrawableCompat.setTint.
package app.graphics;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableTint {
    private DrawableTint() {
    }

    public static final class Compat {
        private Compat() {
        }

        public static void setTint(Drawable drawable, int color) {
            DrawableCompat.setTint(drawable, color);
        }
    }
}
