/*
 * Ends a close slide started by AnimationLayout.animateSidebar. It clears the content's animation,
 * hides the sidebar (4 is View.INVISIBLE) and requests layout so the content returns to the left
 * edge, then calls onSidebarClosed.
 */
package org.syrono.widget;

import android.view.View;
import android.view.animation.Animation;

final class SidebarCloseListener implements Animation.AnimationListener {
    final AnimationLayout layout;
    View sidebar;
    View content;

    SidebarCloseListener(AnimationLayout animationlayout, View sidebarView, View contentView)
    {
        layout = animationlayout;
        sidebar = sidebarView;
        content = contentView;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        content.clearAnimation();
        sidebar.setVisibility(4);
        // The flag is toggled, not set to false, so this relies on the listener being attached
        // only when sidebarOpen is true.
        layout.sidebarOpen = !layout.sidebarOpen;
        layout.requestLayout();
        if (layout.sidebarListener != null)
            layout.sidebarListener.onSidebarClosed();
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
    }
}
