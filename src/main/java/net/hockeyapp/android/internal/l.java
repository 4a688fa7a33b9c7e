/*
 * Builds a new top-to-bottom GradientDrawable on each call, fading from opaque black (0xff000000)
 * to fully transparent (0).
 */
package net.hockeyapp.android.internal;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class l
{

    public l()
    {
    }

    public static Drawable a()
    {
        return new GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, (new int[] {
            0xff000000, 0
        }));
    }
}
