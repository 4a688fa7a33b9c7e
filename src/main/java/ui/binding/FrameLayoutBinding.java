/*
 * Holds the child views of one FrameLayout-rooted layout, among them a nested ErrorViewBinding and
 * a ViewPager2; getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

public final class FrameLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;
    public final ErrorViewBinding header;
    public final View divider;
    public final AppCompatImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final FrameLayout container;
    public final LinearLayout buttons;
    public final AppCompatImageView badge;
    public final ViewPager2 pager;

    @Override
    public View getRoot() {
        return (View) root;
    }

    /**
     * Arguments fill fields by position rather than by name: actionGroup becomes titleText,
     * additionalContent subtitleText, badge the container FrameLayout, overlay buttons,
     * additionalContent1 badge, and subtitleText is the ViewPager2 stored as pager.
     */
    public FrameLayoutBinding(FrameLayout root, ErrorViewBinding contentViews, View scrollContent, AppCompatImageView contentView, TextView actionGroup, TextView additionalContent, FrameLayout badge, LinearLayout overlay, AppCompatImageView additionalContent1, ViewPager2 subtitleText) {
        this.root = root;
        this.header = contentViews;
        this.divider = scrollContent;
        this.icon = contentView;
        this.titleText = actionGroup;
        this.subtitleText = additionalContent;
        this.container = badge;
        this.buttons = overlay;
        this.badge = additionalContent1;
        this.pager = subtitleText;
    }
}
