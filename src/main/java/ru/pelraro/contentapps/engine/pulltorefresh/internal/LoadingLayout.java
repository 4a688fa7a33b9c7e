/*
 * Header view for a pull-to-refresh list that shows an arrow, a progress spinner, a main label and
 * an optional sub label. The constructor inflates the layout, builds the arrow animations and
 * picks the arrow and label strings from the mode. It then applies colors and background from the
 * typed array. Callers move it through its states with resetLabels, showPullState,
 * showReleaseState and showRefreshing. While the connected flag is false, each state method shows
 * the no-connection label instead of the normal label.
 */
package ru.pelraro.contentapps.engine.pulltorefresh.internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.pelraro.contentapps.engine.DrawableIds;
import ru.pelraro.contentapps.engine.LayoutRes;
import ru.pelraro.contentapps.engine.ResourceIds;
import ru.pelraro.contentapps.engine.ViewIds;
import ru.pelraro.pulltorefresh.PullToRefreshBase;

@SuppressWarnings("UnusedDeclaration")
public class LoadingLayout extends FrameLayout {

    private final ImageView arrowImage;
    private final ProgressBar progressBar;

    private final TextView textView;
    private final TextView subTextView;

    /**
     * Both flip animations turn the arrow half a turn about its center in 150 ms. fillAfter keeps
     * the final angle, so the arrow stays turned after the animation ends.
     */
    private final Animation flipAnimation;
    private final Animation reverseFlipAnimation;
    /**
     * Moves the view 100 pixels up over 300 ms and does not keep the end position afterwards.
     */
    private final Animation slideAnimation;

    private String pullLabel;
    private String refreshingLabel;
    private String releaseLabel;
    private String noConnectionLabel;

    /**
     * Package-visible switch that is set from outside this class; when false, every state method
     * shows noConnectionLabel and the state methods other than resetLabels show a no-connection
     * icon.
     */
    boolean connected = true;
	private ViewGroup textAndSubtextLayout;
    /**
     * Derived from the mode in the constructor; the state methods use it to choose between the up
     * and down arrow drawables.
     */
    boolean pullDownMode = false;

    public LoadingLayout(Context context, PullToRefreshBase.Mode mode, TypedArray attrs) {
        super(context);

		// Passing this as the root attaches the inflated header to this FrameLayout, so root is
		// this view and the lookups below search the new children.
		final ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(LayoutRes.pull_to_refresh_header, this);
        this.textAndSubtextLayout = (ViewGroup)root.findViewById(ViewIds.pullToRefreshTextAndSubtextLayout);
        this.textView = (TextView) root.findViewById(ViewIds.pull_to_refresh_text);
        this.subTextView = (TextView) root.findViewById(ViewIds.pull_to_refresh_sub_text);
        this.arrowImage = (ImageView) root.findViewById(ViewIds.pull_to_refresh_image);
        this.progressBar = (ProgressBar) root.findViewById(ViewIds.pull_to_refresh_progress);

        final LinearInterpolator interpolator = new LinearInterpolator();
        this.flipAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        this.flipAnimation.setInterpolator(interpolator);
        this.flipAnimation.setDuration(150);
        this.flipAnimation.setFillAfter(true);

        this.slideAnimation = new TranslateAnimation(0, 0, 0, -100);
        this.slideAnimation.setDuration(300);
        this.slideAnimation.setInterpolator(interpolator);
        this.slideAnimation.setFillAfter(false);
        this.slideAnimation.setFillBefore(false);

        this.reverseFlipAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        this.reverseFlipAnimation.setInterpolator(interpolator);
        this.reverseFlipAnimation.setDuration(150);
        this.reverseFlipAnimation.setFillAfter(true);

        this.noConnectionLabel = context.getString(ResourceIds.mapp_no_server_connection);

        // Any mode other than PULL_UP_TO_REFRESH, including unknown ones, falls through to the
        // pull-down arrow and labels.
        switch (mode) {
            case PULL_UP_TO_REFRESH:
                this.pullDownMode = false;
                this.arrowImage.setImageResource(DrawableIds.pulltorefresh_up_arrow);
                this.pullLabel = context.getString(ResourceIds.pull_to_refresh_from_bottom_pull_label);
                this.refreshingLabel = context.getString(ResourceIds.pull_to_refresh_from_bottom_refreshing_label);
                this.releaseLabel = context.getString(ResourceIds.pull_to_refresh_from_bottom_release_label);
                break;

            case PULL_DOWN_TO_REFRESH:
            default:
                this.pullDownMode = true;
                this.arrowImage.setImageResource(DrawableIds.pulltorefresh_down_arrow);
                this.pullLabel = context.getString(ResourceIds.pull_to_refresh_pull_label);
                this.refreshingLabel = context.getString(ResourceIds.pull_to_refresh_refreshing_label);
                this.releaseLabel = context.getString(ResourceIds.pull_to_refresh_release_label);
                break;
        }

		// A value at index 2 colors both the text and the sub text; a null color list falls back
		// to opaque black.
		if (attrs.hasValue(2)) {
			ColorStateList colors = attrs.getColorStateList(2);
			setTextColor(colors != null ? colors : ColorStateList.valueOf(0xff000000));
		}
		// Runs after index 2, so a value at index 3 overrides the sub text color set there.
		if (attrs.hasValue(3)) {
			ColorStateList colors = attrs.getColorStateList(3);
			setSubTextColor(colors != null ? colors : ColorStateList.valueOf(0xff000000));
		}

		// Try and get defined drawable from Attrs
		if (attrs.hasValue(1)) {
			Drawable background = attrs.getDrawable(1);
			if (background != null) {
				setBackgroundDrawable(background);
			}
		}

        // Finally update the UI for the mode
        resetLabels();
    }

    /**
     * Returns the header to its idle look: it stops both animations, keeps the text block to the
     * right of the arrow and shows the pull label as HTML, or the no-connection text. It then
     * shows the arrow, hides the spinner, and shows the sub text only if it still holds text.
     */
    public final void resetLabels() {
        clearAnimation();
        this.arrowImage.clearAnimation();
        // The cast requires the text block to sit in a RelativeLayout; any other parent throws
        // ClassCastException here.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.textAndSubtextLayout.getLayoutParams();
        lp.addRule(RelativeLayout.RIGHT_OF, ViewIds.pull_to_refresh_image);
        this.textAndSubtextLayout.setLayoutParams(lp);
        if (connected) {
            this.textView.setText(Html.fromHtml(pullLabel));
        } else {
            this.textView.setText(this.noConnectionLabel);
        }
        this.arrowImage.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.GONE);
        int visibility = TextUtils.isEmpty(subTextView.getText()) ? GONE : VISIBLE;
		this.subTextView.setVisibility(visibility);
    }

    /**
     * Resets the image to the mode's own arrow before flipping it to -180 degrees, because a
     * disconnected state may have left the no-connection icon in place.
     */
    public final void showReleaseState() {
        if (connected) {
            this.textView.setText(Html.fromHtml(releaseLabel));
            this.arrowImage.setImageResource(this.pullDownMode ? DrawableIds.pulltorefresh_down_arrow : DrawableIds.pulltorefresh_up_arrow);
            this.arrowImage.clearAnimation();
            this.arrowImage.startAnimation(flipAnimation);
        } else {
            this.textView.setText(this.noConnectionLabel);
            this.arrowImage.setImageResource(DrawableIds.mail_app_no_connection);
        }
    }

    /**
     * Label setters only store the string; the displayed text changes on the next state call that
     * uses it.
     */
    public void setPullLabel(String pullLabel) {
        this.pullLabel = pullLabel;
    }

    /**
     * In the connected case it makes the header visible, swaps the arrow for the spinner and shows
     * subText, hiding the sub line when subText is null or empty. When disconnected, subText is
     * ignored and the no-connection icon and text replace the spinner.
     */
    public final void showRefreshing(CharSequence subText) {
        if (connected) {
        
            setVisibility(View.VISIBLE);
            this.textView.setText(Html.fromHtml(this.refreshingLabel));
            this.arrowImage.clearAnimation();
            this.arrowImage.setVisibility(View.INVISIBLE);
            this.progressBar.setVisibility(View.VISIBLE);
            
            this.subTextView.setText(subText);
            this.subTextView.setVisibility(TextUtils.isEmpty(subText) ? GONE : VISIBLE);
        } else {
            this.arrowImage.setImageResource(DrawableIds.mail_app_no_connection);
            this.progressBar.setVisibility(View.GONE);
            this.textView.setText(this.noConnectionLabel);
        }
    }

    public void setRefreshingLabel(String refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
    }

    public void setReleaseLabel(String releaseLabel) {
        this.releaseLabel = releaseLabel;
    }

    /**
     * Shows the arrow opposite to the mode's own arrow and animates it from -180 back to 0
     * degrees, which reverses the turn made by showReleaseState.
     */
    public final void showPullState() {
        if (connected) {
            this.arrowImage.setImageResource(this.pullDownMode ? DrawableIds.pulltorefresh_up_arrow : DrawableIds.pulltorefresh_down_arrow);
            this.textView.setText(Html.fromHtml(pullLabel));
            this.arrowImage.clearAnimation();
            this.arrowImage.startAnimation(reverseFlipAnimation);
        } else {
            // The disconnected branch repeats the RIGHT_OF rule from resetLabels so the text stays
            // beside the no-connection icon.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.textAndSubtextLayout.getLayoutParams();
            lp.addRule(RelativeLayout.RIGHT_OF, ViewIds.pull_to_refresh_image);
            this.textAndSubtextLayout.setLayoutParams(lp);
            this.textView.setText(this.noConnectionLabel);
            this.arrowImage.setImageResource(DrawableIds.mail_app_no_connection);
        }
    }

	/**
	 * Colors both lines; call setSubTextColor afterwards to give the sub text its own color.
	 */
	public void setTextColor(ColorStateList color) {
		this.textView.setTextColor(color);
        this.subTextView.setTextColor(color);
	}
	
	public void setSubTextColor(ColorStateList color) {
        this.subTextView.setTextColor(color);
	}
	
	/**
	 * The int overloads wrap a single ARGB color in a ColorStateList and delegate.
	 */
	public void setTextColor(int color) {
		setTextColor(ColorStateList.valueOf(color));
	}
	
	public void setSubTextColor(int color) {
		setSubTextColor(ColorStateList.valueOf(color));
	}

    /**
     * Empty or null input only hides the view and keeps the old text. A later resetLabels call
     * sees that text as non-empty and shows it again.
     */
    public void setSubHeaderText(CharSequence message) {
        if (TextUtils.isEmpty(message)) {
            this.subTextView.setVisibility(View.GONE);
        } else {
            this.subTextView.setText(message);
            this.subTextView.setVisibility(View.VISIBLE);
        }
    }
}
