// Stand-in for the maker's shimmer view (ru.pelraro.shimmer.ShimmerFrameLayout): a plain
// FrameLayout that holds the loading placeholder, without the shimmer animation.
package ru.pelraro.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {

    public ShimmerFrameLayout(Context context) {
        super(context);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
