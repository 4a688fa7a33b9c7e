/*
 * One ViewBinding type that serves four layouts: each constructor stores its views in shared
 * Object fields and records which layout it built in variant. getRoot switches on variant to cast
 * the right field, so readers of the other fields must also cast by variant.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.my.target.nativeads.views.IconAdView;

import ru.pelraro.mailnews.cityselect.ui.view.ArrowView;
import ru.pelraro.mailnews.ui.ads.CustomNativeAdContainer;
import ru.pelraro.mailnews.ui.ads.ViewWithTouchIntercept;
import ru.pelraro.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class MultiLayoutBinding implements ViewBinding {
    /**
     * LinearLayout in variants 0 and 2, CustomNativeAdContainer in 1, NestedScrollView in 3.
     */
    public final Object rootView;

    /**
     * AppCompatImageButton in variant 0, ShimmerFrameLayout in 1, null in 3; in variant 2 it is
     * the FrameLayout that getRoot returns.
     */
    public final Object frameView;

    public final Object containerView;

    public final Object headerView;

    public final Object titleView;

    public final Object subtitleView;

    public final Object captionView;

    /**
     * FloatingActionButton in variant 0, ImageView in 2, IconAdView in 1.
     */
    public final Object iconView;

    public final Object statusView;

    /**
     * RecyclerView in variant 0, LinearLayout in 2, a plain View in 1, null in 3.
     */
    public final Object listView;

    /**
     * ProgressBar in variant 0, LinearLayout in 2, ViewWithTouchIntercept in 1.
     */
    public final Object progressView;

    /**
     * LinearLayout in variants 0, 2 and 3, CardView in 1.
     */
    public final Object contentView;

    public final Object arrowView;

    public final Object labelView;
    /**
     * Set only by the constructors, 0 to 3; they are declared in the order 0, 2, 1, 3, not by
     * number.
     */
    public final int variant;

    /**
     * Variant 0: each stored parameter goes to the field of the same name, so getRoot returns the
     * LinearLayout rootView.
     */
    public MultiLayoutBinding(LinearLayout rootView, AppCompatImageButton frameView, AppCompatImageButton containerView, LinearLayout headerView, TextView titleView, TextView subtitleView, TextView captionView, FloatingActionButton iconView, ProgressBar statusView, EditText text, RecyclerView listView, ProgressBar progressView, LinearLayout contentView, ArrowView arrowView, TextView labelView) {
        this.variant = 0;
        this.rootView = rootView;
        this.frameView = frameView;
        this.containerView = containerView;
        this.headerView = headerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.iconView = iconView;
        this.statusView = statusView;
        this.listView = listView;
        this.progressView = progressView;
        this.contentView = contentView;
        this.arrowView = arrowView;
        this.labelView = labelView;
    }

    /**
     * Variant 2: frameView, the first parameter, is the root that getRoot returns, while rootView
     * holds a LinearLayout that getRoot does not return.
     */
    public MultiLayoutBinding(FrameLayout frameView, FrameLayout containerView, LinearLayout rootView, ImageView labelView, LinearLayout headerView, LinearLayout contentView, ImageView iconView, TextView titleView, ImageView statusView, LinearLayout progressView, ImageView view, TextView subtitleView, LinearLayout listView, TextView captionView, ImageView arrowView) {
        this.variant = 2;
        this.frameView = frameView;
        this.containerView = containerView;
        this.rootView = rootView;
        this.labelView = labelView;
        this.headerView = headerView;
        this.contentView = contentView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.statusView = statusView;
        this.progressView = progressView;
        this.subtitleView = subtitleView;
        this.listView = listView;
        this.captionView = captionView;
        this.arrowView = arrowView;
    }


    /**
     * Variant 1: rootView and containerView are both typed CustomNativeAdContainer, and getRoot
     * returns rootView.
     */
    public MultiLayoutBinding(CustomNativeAdContainer rootView, AppCompatTextView headerView, CardView contentView, ShimmerFrameLayout frameView, CustomNativeAdContainer containerView, ConstraintLayout titleView, AppCompatTextView subtitleView, AppCompatTextView captionView, AppCompatTextView labelView, IconAdView iconView, AppCompatTextView statusView, ViewWithTouchIntercept progressView, View view, View listView, View arrowView) {
        this.variant = 1;
        this.rootView = rootView;
        this.headerView = headerView;
        this.contentView = contentView;
        this.frameView = frameView;
        this.containerView = containerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.labelView = labelView;
        this.iconView = iconView;
        this.statusView = statusView;
        this.progressView = progressView;
        this.listView = listView;
        this.arrowView = arrowView;
    }

    /**
     * Variant 3 (the navigation menu): rootView holds the NestedScrollView that a() returns and
     * contentView the list container inside it; the other views are null.
     */
    public MultiLayoutBinding(NestedScrollView rootView, LinearLayout contentView) {
        this.variant = 3;
        this.rootView = rootView;
        this.contentView = contentView;
        // The other fields are final, so this constructor still has to assign each of them, here
        // to null.
        this.frameView = null;
        this.containerView = null;
        this.headerView = null;
        this.titleView = null;
        this.subtitleView = null;
        this.captionView = null;
        this.iconView = null;
        this.statusView = null;
        this.listView = null;
        this.progressView = null;
        this.arrowView = null;
        this.labelView = null;
    }

    /**
     * Variants 0, 1 and 3 return rootView and any other value returns frameView. A field holding
     * another type than the cast expects throws ClassCastException.
     */
    @Override
    public View getRoot() {
        switch (this.variant) {
            case 0:
                return (LinearLayout) this.rootView;
            case 1:
                return (CustomNativeAdContainer) this.rootView;
            case 3:
                return (NestedScrollView) this.rootView;
            default:
                // Of the shown constructors, only variant 2 reaches here.
                return (FrameLayout) this.frameView;
        }
    }

}
