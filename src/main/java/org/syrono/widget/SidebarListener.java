/*
 * Receives AnimationLayout's events: a content tap while open, and each finished close or open.
 */
package org.syrono.widget;

public interface SidebarListener {
    public boolean onContentTouchedWhenOpening();
    public void onSidebarClosed();
    public void onSidebarOpened();
}
