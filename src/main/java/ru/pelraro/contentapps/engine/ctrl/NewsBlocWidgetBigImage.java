/*
 * Big-image news block. It inflates its layout during the super constructor and caps the title at
 * two lines on screens of medium density or lower. It also switches the background of the
 * title-and-date strip depending on whether an image is shown. loadImageInternal first sets the
 * no-image background, and setNoImageState restores the image background once the NoImageWidget
 * reports state 0.
 */
package ru.pelraro.contentapps.engine.ctrl;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.pelraro.contentapps.engine.DrawableIds;
import ru.pelraro.contentapps.engine.LayoutRes;
import ru.pelraro.contentapps.engine.ViewIds;
import ru.pelraro.contentapps.engine.utils.UtilsBase;

public class NewsBlocWidgetBigImage extends NewsBlocWidget {
	public NewsBlocWidgetBigImage(Context context) {
		super(context);
		// This runs after super(); inflateLayout has normally set lowDensity already.
		if (lowDensity == null) {
			lowDensity = Boolean.valueOf(context.getResources()
					.getDisplayMetrics().densityDpi <= DisplayMetrics.DENSITY_MEDIUM);
		}
	}

	public NewsBlocWidgetBigImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (lowDensity == null) {
			lowDensity = Boolean.valueOf(context.getResources()
					.getDisplayMetrics().densityDpi <= DisplayMetrics.DENSITY_MEDIUM);
		}
	}

	/**
	 * Has no initializer, so the value inflateLayout assigns during super() survives; adding an
	 * initializer would reset it to null.
	 */
	View titleAndDate;

	@Override
	public final NewsBlocWidget setHighlighted(boolean highlighted) {
		// Read items get a grey title and time; unread items get a white title and translucent
		// white time. The title view must exist.
		getTitleView().setTextColor(
				highlighted ? 0xFFCCCCCC
						: 0xFFFFFFFF);
		if (getTimeView() != null) {
			getTimeView().setTextColor(
					highlighted ? 0xFFCCCCCC
							: 0x99FFFFFF);
		}

		return super.setHighlighted(highlighted);
	}

	@Override
	public final View inflateLayout(LayoutInflater inflater) {
		View localView = inflater.inflate(LayoutRes.newsbloc_3, null);
		this.titleAndDate = localView.findViewById(ViewIds.title_and_date);
		// called from the super constructor, so lowDensity is set here on first use
		if (lowDensity == null) {
			lowDensity = Boolean.valueOf(inflater.getContext().getResources()
					.getDisplayMetrics().densityDpi <= DisplayMetrics.DENSITY_MEDIUM);
		}
		if (lowDensity != null && lowDensity) {
			TextView localTextView = (TextView) localView
					.findViewById(ViewIds.newsbloc_title);
			if (localTextView != null) {
				localTextView.setMaxLines(2);
			}
		}

		return localView;
	}

	/**
	 * Static, so density is computed once and shared by all instances.
	 */
	private static Boolean lowDensity;

	@Override
	public void setNoImageState(int noImageState) {
		super.setNoImageState(noImageState);

		// The background follows the NoImageWidget's state after super has updated it; without
		// that widget the background is left as it is.
		if (this.titleAndDate != null && this.getNoImageWidget() != null) {
			this.titleAndDate
					.setBackgroundResource(this.getNoImageWidget().getState() == 0 ? DrawableIds.big_icon_title_background
							: DrawableIds.no_image_title_background);
		}
	}

	@Override
	public final boolean loadImageInternal(String imageUrl, int flags, boolean favorite_image, boolean ignoreVideoId) {
		// Set before loading, so any state other than 0 keeps the no-image strip; titleAndDate
		// must be non-null here.
		this.titleAndDate
				.setBackgroundResource(DrawableIds.no_image_title_background);
		return super.loadImageInternal(imageUrl, flags, favorite_image, ignoreVideoId);
	}

	@Override
	public final void forceChangeText() {
		// setTextView resizes only the title, preview and time views; rubric and source pass
		// through unchanged.
		setTextView(this.getTitleView());
		setTextView(this.getPreviewView());
		setTextView(this.getTimeView());
		setTextView(this.getRubricView());
		setTextView(this.getSourceView());
	}

	@Override
	public final void release() {
		super.release();
		if (this.titleAndDate != null
				&& (this.titleAndDate instanceof ViewGroup))
			UtilsBase.releaseViews((ViewGroup) this.titleAndDate);
	}
}
