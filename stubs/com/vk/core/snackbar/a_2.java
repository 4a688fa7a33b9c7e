// Stand-in for the VK UI library's snackbar builder (obfuscated com.vk.core.snackbar.a_2, builder a_3 over a
// context and the host's snackbar style): j = the text, e = whether it floats; b(icon), c(icon tint) and
// e() shows it. No snackbar view is built here: the text is shown as a toast.
package com.vk.core.snackbar;

import android.content.Context;
import android.widget.Toast;

public final class a_2 {
    private a_2() {
    }

    public static final class a_3 {
        public final Context context;
        public final Object style;
        public CharSequence j;
        public boolean e;
        public int iconRes;
        public int iconTint;

        public a_3(Context context, Object style) {
            this.context = context;
            this.style = style;
        }

        public a_3 b(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public a_3 c(int iconTint) {
            this.iconTint = iconTint;
            return this;
        }

        public void e() {
            Toast.makeText(context, j, Toast.LENGTH_LONG).show();
        }
    }
}
