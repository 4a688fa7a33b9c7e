// Stand-in for an obfuscated class of the sign-in/superapp SDK (cj.h_2), written from its callers: only the members they use.
package cj;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;

/**
 * Slides a view in or out along Y: a = the view, b = the extra distance, c = slide up, e = what runs when the slide
 * ends, g = the running animator; b_2/a_2 = its animator listeners.
 */
public class h_2 {
    public static final a1.c_2 i = new a1.c_2();
    public static final TimeInterpolator j = new a1.c_2();

    public final View a;
    public final float b;
    public final boolean c;
    public final Runnable e;
    public Animator g;

    public h_2(View view, float extra, boolean up, Runnable onEnd) {
        this.a = view;
        this.b = extra;
        this.c = up;
        this.e = onEnd;
    }

    /** Sets the view's visibility when the slide ends. */
    public class b_2 extends AnimatorListenerAdapter {
        private final int visibility;

        public b_2(int visibility) {
            this.visibility = visibility;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            a.setVisibility(visibility);
        }
    }

    /** Runs the given action when the slide ends. */
    public class a_2 extends AnimatorListenerAdapter {
        private final Runnable action;

        public a_2(Runnable action) {
            this.action = action;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            g = null;
            if (action != null) {
                action.run();
            }
        }
    }
}
