/*
 * Exposes the views of a progress layout as public final fields: a root LinearLayout, several
 * nested layouts, text and icon views, a ProgressBar and a FrameLayout overlay. The constructor
 * sets all of them once. getRoot returns the root LinearLayout. Sixteen fields are taken from
 * twenty arguments.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ProgressBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final TextView titleView;
    public final TextView subtitleView;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final TextView captionView;
    public final TextView descriptionView;
    public final ImageView iconView;
    public final LinearLayout fourthLayout;
    public final ProgressBar progressBar;
    public final LinearLayout fifthLayout;
    public final FrameLayout overlay;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;


    /**
     * Arguments are stored by position. Pass the views in the declared parameter order, because
     * nothing here checks their types beyond the signature and nothing checks them for null.
     */
    public ProgressBinding(LinearLayout root, LinearLayout container, TextView titleView, TextView subtitleView, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout extraLayout, TextView captionView, TextView descriptionView, ImageView iconView, LinearLayout fourthLayout, TextView labelView, TextView valueView, ProgressBar progressBar, LinearLayout fifthLayout, FrameLayout overlay, TextView buttonFirst, TextView buttonSecond, TextView buttonThird) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.captionView = captionView;
        this.descriptionView = descriptionView;
        this.iconView = iconView;
        this.fourthLayout = fourthLayout;
        this.progressBar = progressBar;
        this.fifthLayout = fifthLayout;
        this.overlay = overlay;
        // The last three arguments, named buttonFirst, buttonSecond and buttonThird, fill
        // primaryText, secondaryText and tertiaryText in that order.
        this.primaryText = buttonFirst;
        this.secondaryText = buttonSecond;
        this.tertiaryText = buttonThird;

    }
    @Override
    public View getRoot() {
        return root;
    }

}
