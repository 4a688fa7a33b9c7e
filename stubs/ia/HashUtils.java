// Stand-in for the VK UI kit's view extension that shows a view animated (recovered name ia.HashUtils.applyStyle;
// duration, start delay, the start and end actions and an alpha, all with Kotlin defaults): the view shows at
// once, fully opaque, without the animation.
package ia;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class HashUtils {

    private HashUtils() {
    }

    /** The defaults form (mask bits 2..32 = duration, delay, start action, end action, alpha left out). */
    public static void applyStyle(View view, long duration, long delay, Function0<?> onStart, Function0<?> onEnd, float alpha, int mask) {
        if (onStart != null && (mask & 8) == 0) {
            onStart.invoke();
        }
        view.setVisibility(View.VISIBLE);
        view.setAlpha(1f);
        if (onEnd != null && (mask & 16) == 0) {
            onEnd.invoke();
        }
    }
}
