// Stand-in for the VK UI kit's shadow strip under an app bar (com.vk.core.view.AppBarShadowView): a plain view that
// shows a shadow while the content is scrolled (mode 2) and, when allowed, a thin separator at the top (mode 1); a strip
// a few dp high (HEIGHT_DP) unless its layout gives it an exact height.
package com.vk.core.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AppBarShadowView extends View {
    public static final int C = 1;
    /** The strip's height where its layout leaves it to the view (wrap_content). */
    public static final int HEIGHT_DP = 4;
    public int d = C;
    public boolean f;
    public boolean separatorAllowed = true;
    public b_2 B;

    public AppBarShadowView(Context context) {
        this(context, null);
    }

    public AppBarShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        d();
    }

    public final void setSeparatorAllowed(boolean allowed) {
        if (this.separatorAllowed != allowed) {
            this.separatorAllowed = allowed;
            d();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(HEIGHT_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** Redraws for the current mode. */
    public final void d() {
        if (this.d == 2) {
            setBackgroundColor(Color.argb(40, 0, 0, 0));
        } else if (this.separatorAllowed) {
            setBackgroundColor(Color.argb(20, 0, 0, 0));
        } else {
            setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /** The watcher of the scrolling content under the app bar: k = its coordinator, l = the app bar, m = the scrolling view. */
    public static class a_2 {
        public androidx.coordinatorlayout.widget.CoordinatorLayout k;
        public com.google.android.material.appbar.AppBarLayout l;
        public View m;
    }

    /** Told the new mode when it changes. */
    public interface b_2 {
        void a(int mode);
    }
}
