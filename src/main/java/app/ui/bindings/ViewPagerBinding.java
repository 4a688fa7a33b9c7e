/*
 * Exposes the views of a pager screen as public final fields: a close button, a buttons layout, a
 * progress bar, title and message text, a content container and a ViewPager2. It also holds a
 * nested TabSettingsBinding. getRoot returns the outer FrameLayout.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;
    /**
     * This is a nested binding rather than a view. Its views are reached through its own fields,
     * for example header.tabs, or through header.getRoot().
     */
    public final TabSettingsBinding header;
    public final AppCompatImageButton closeButton;
    public final LinearLayout buttonsLayout;
    public final ProgressBar progressBar;
    public final AppCompatTextView titleView;
    public final FrameLayout contentContainer;
    public final TextView messageView;
    public final ViewPager2 pager;
    /**
     * Every argument goes to the field of the same name, and none is checked for null.
     */
    public ViewPagerBinding(FrameLayout root, TabSettingsBinding header, AppCompatImageButton closeButton, LinearLayout buttonsLayout, ProgressBar progressBar, AppCompatTextView titleView, FrameLayout contentContainer, TextView messageView, ViewPager2 pager) {
        this.root = root;
        this.header = header;
        this.closeButton = closeButton;
        this.buttonsLayout = buttonsLayout;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.contentContainer = contentContainer;
        this.messageView = messageView;
        this.pager = pager;
    }
    @Override
    public View getRoot() {
        return root;
    }


}
