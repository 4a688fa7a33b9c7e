/*
 * Exposes the views of one item layout as public final fields, filled once by the constructor.
 * getRoot returns the outer FrameLayout, which is the view the ViewBinding contract hands back to
 * whoever attaches the layout. Fifteen fields are set from nineteen arguments.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;
    public final LinearLayout contentLayout;
    public final FrameLayout badgeContainer;
    public final LinearLayout actionLayout;
    public final ImageView leadingIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout trailingLayout;
    public final LinearLayout footerLayout;
    public final ImageView trailingIcon;
    public final TextView captionText;
    public final TextView hintText;
    public final LinearLayout extraLayout;
    public final TextView valueText;
    public final ImageView endIcon;

    /**
     * Fields are filled from these arguments by position, and a parameter's name may not match the
     * field it fills. Follow the assignment lines when passing views. For example, the fourth
     * argument (a FrameLayout) becomes badgeContainer, the seventh (an ImageView) becomes
     * leadingIcon, and the last becomes endIcon.
     */
    public ItemBinding(FrameLayout root, LinearLayout contentLayout, ImageView leadingContainer, FrameLayout leadingIcon, LinearLayout actionLayout, LinearLayout badgeContainer, ImageView titleText, TextView subtitleText, TextView extraLayout, LinearLayout trailingLayout, ImageView endIcon, LinearLayout contentBottomLayout, LinearLayout valuesLayout, ImageView subtitleText2, TextView singleTextView, TextView trailing, LinearLayout hintText, TextView valueText, ImageView captionText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.badgeContainer = leadingIcon;
        this.actionLayout = actionLayout;
        this.leadingIcon = titleText;
        this.titleText = subtitleText;
        this.subtitleText = extraLayout;
        this.trailingLayout = trailingLayout;
        this.footerLayout = contentBottomLayout;
        this.trailingIcon = subtitleText2;
        this.captionText = singleTextView;
        this.hintText = trailing;
        this.extraLayout = hintText;
        this.valueText = valueText;
        this.endIcon = captionText;

    }
    @Override
    public View getRoot() {
        return root;
    }

}
