/*
 * Drives an open slide for AnimationLayout. The sidebar becomes visible (0 is View.VISIBLE) as the
 * content starts moving right. At the end the animation is cleared, sidebarOpen flips to true and
 * a relayout keeps the content shifted, and then onSidebarOpened is called.
 */
package org.syrono.widget;

import android.view.View;
import android.view.animation.Animation;

final class SidebarOpenListener implements Animation.AnimationListener {
    final AnimationLayout layout;
    View sidebar;
    View content;

    SidebarOpenListener(AnimationLayout layout, View sidebar, View content) {
        this.layout = layout;
        this.sidebar = sidebar;
        this.content = content;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        sidebar.setVisibility(0);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        content.clearAnimation();
        layout.sidebarOpen = !layout.sidebarOpen;
        layout.requestLayout();
        if (layout.sidebarListener != null)
            layout.sidebarListener.onSidebarOpened();
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }
}
