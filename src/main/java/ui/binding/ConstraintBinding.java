/*
 * Wraps a ConstraintLayout root and four child views from one of four layouts, recorded in kind by
 * the constructor chosen. The four child fields are typed Object because their view types differ
 * per kind, so callers must cast according to kind. getRoot goes through getLayout, which returns
 * root in every case.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class ConstraintBinding implements androidx.viewbinding.ViewBinding {
    // tells which layout this binding was created for
    public final int kind;
    public final ConstraintLayout root;
    public final Object leadingIcon;
    public final Object titleText;
    public final Object trailingIcon;
    public final Object subtitleText;

    /**
     * Kind 3: leadingIcon holds the errorLayout LinearLayoutCompat, trailingIcon the
     * NestedScrollView, titleText the contentsRoot LinearLayoutCompat and subtitleText the
     * MaterialToolbar.
     */
    public ConstraintBinding(ConstraintLayout root, LinearLayoutCompat errorLayout, NestedScrollView contentsScrollview, LinearLayoutCompat contentsRoot, MaterialToolbar actionBarLayout) {
        this.kind = 3;
        this.root = root;
        this.leadingIcon = errorLayout;
        this.trailingIcon = contentsScrollview;
        this.titleText = contentsRoot;
        this.subtitleText = actionBarLayout;
    }

    @Override
    public View getRoot() {
        switch (kind) {
            default:
            case 0:
                return (View) getLayout();
            case 1:
                return (View) getLayout();
            case 2:
                return (View) getLayout();
            case 3:
                return (View) getLayout();
        }
    }

    public ConstraintLayout getLayout() {
        switch (kind) {
            default:
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return (ConstraintLayout) root;
            case 2:
                return (ConstraintLayout) root;
            case 3:
                return (ConstraintLayout) root;
        }
    }

    /**
     * Kind 0: AppCompatImageViews in leadingIcon and trailingIcon, and TextViews in titleText and
     * subtitleText.
     */
    public ConstraintBinding(ConstraintLayout root, AppCompatImageView leadingIcon, TextView titleText, AppCompatImageView trailingIcon, TextView subtitleText) {
        this.kind = 0;
        this.root = root;
        this.leadingIcon = leadingIcon;
        this.titleText = titleText;
        this.trailingIcon = trailingIcon;
        this.subtitleText = subtitleText;
    }

    /**
     * Kind 1: leadingIcon is an image, trailingIcon a nested ConstraintLayout, titleText a
     * SpringDotsIndicator and subtitleText a ViewPager2, so casting titleText to TextView here
     * throws ClassCastException.
     */
    public ConstraintBinding(ConstraintLayout root, AppCompatImageView leadingIcon, ConstraintLayout trailingIcon, SpringDotsIndicator titleText, ViewPager2 subtitleText) {
        this.kind = 1;
        this.root = root;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Kind 2: leadingIcon, titleText and subtitleText are AppCompatTextViews, and trailingIcon is
     * a nested ConstraintLayout.
     */
    public ConstraintBinding(ConstraintLayout root, AppCompatTextView leadingIcon, ConstraintLayout trailingIcon, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        this.kind = 2;
        this.root = root;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
