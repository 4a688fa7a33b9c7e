// Stand-in for androidx.core.view.ViewCompat (recovered name o0.c0_2): the map of a view's running
// property animators (a_5) and a fresh view id (d_2.a() = View.generateViewId()).
package o0;

import android.view.View;

import java.util.WeakHashMap;

public final class c0_2 {
    public static final WeakHashMap<View, i0_2> a_5 = new WeakHashMap<>();

    private c0_2() {
    }

    public static final class d_2 {
        private d_2() {
        }

        public static int a() {
            return View.generateViewId();
        }
    }
}
