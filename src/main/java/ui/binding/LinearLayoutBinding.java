/*
 * Holds a LinearLayout root with an image, a toolbar and two text views; getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.appbar.MaterialToolbar;

public final class LinearLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;

    public final AppCompatImageView icon;
    public final MaterialToolbar toolbar;
    public final TextView titleText;
    public final TextView subtitleText;

    @Override
    public View getRoot() {
        return (View) root;
    }

    /**
     * Arguments map by position: contentContainer to icon, scrollContent to toolbar, contentView
     * to titleText and actionGroup to subtitleText.
     */
    public LinearLayoutBinding(LinearLayout root, AppCompatImageView contentContainer, MaterialToolbar scrollContent, TextView contentView, TextView actionGroup) {
        this.root = root;
        this.icon = contentContainer;
        this.toolbar = scrollContent;
        this.titleText = contentView;
        this.subtitleText = actionGroup;
    }
}
