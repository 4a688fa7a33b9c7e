/*
 * Base view for one news list item. It is a FrameLayout that, during construction, asks its
 * subclass for a layout, looks up the shared child views by id and adds that layout as its only
 * child. Callers then fill it through bindValues, setVideo, setDataFromGalleriesBlocItem or
 * subclass setters. These route text through setTextView for font scaling and images through
 * loadImageInternal. The image outcome is a no-image state shared by the image container and the
 * NoImageWidget, set both by loadImageInternal and by the image callbacks. release drops all view
 * references and runs on window detach only after setDetachedFlag(true).
 */
package ru.pelraro.contentapps.engine.ctrl;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.vellavio.mailnews.managers.ImageCacheFactory;
import ru.vellavio.mailnews.managers.ImageLoadListener;
import ru.pelraro.contentapps.engine.AppResources.DimenRes;
import ru.pelraro.contentapps.engine.ViewIds;
import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.pelraro.contentapps.engine.beans.VideoBean;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.contentapps.engine.widgets.NoImageWidget;
import ru.pelraro.mailnews.Utils;
import ru.pelraro.mailnews.arch.models.ArticleType;
import ru.pelraro.mailnews.widgets.BgImgContainer;
import ru.pelraro.mailnews.widgets.ImageReadyListener;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;

public abstract class NewsBlocWidget extends FrameLayout implements ImageLoadListener,
		ImageReadyListener {
	/**
	 * Id of the bound news item; loadImageInternal checks it against the settings list of ignored
	 * image ids.
	 */
	private long				newsId			= 0;
	private BgImgContainer		bgImageContainer;
	private TextView			titleView;
	private TextView			previewView;
	private TextView			timeView;
	private TextView			rubricView;
	private TextView			sourceView;
	private TextView			photoCountView;
	private View				timeAndSourceView;
	private View				playButtonView;
	private View				delimView;
	/**
	 * Bound source object, set by setVideo and the subclass setters; release clears it.
	 */
	private Object				param;
	/**
	 * Last URL passed to loadImageInternal, stored even when no load is started.
	 */
	String						imageUrl;

	/**
	 * When true, detaching from the window calls release; leave it false if the block must be
	 * reattached later, because release cannot be undone.
	 */
	private boolean				detached		= false;

	NoImageWidget				noImageWidget;

	public NewsBlocWidget(Context context) {
		super(context);
		init(context);
	}

	public NewsBlocWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public void setDetachedFlag(boolean detached) {
		this.detached = detached;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (detached)
			release();
	}
	
	/**
	 * Replaces the photo count view found in the layout with an outside one, which
	 * updatePhotoCount then drives.
	 */
	public void setPhotoCount(TextView protoCount) {
		photoCountView = protoCount;
	}

	public final long getNewsId() {
		return newsId;
	}

	public void setNewsId(long newsId) {
		this.newsId = newsId;
	}

	public final Object getParam() {
		return param;
	}

	public void setParam(Object param) {
		this.param = param;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final BgImgContainer getBgImgContainer() {
		return bgImageContainer;
	}

	public final TextView getTitleView() {
		return titleView;
	}

	public final TextView getPreviewView() {
		return previewView;
	}

	public final TextView getTimeView() {
		return timeView;
	}

	public final TextView getRubricView() {
		return rubricView;
	}

	public final TextView getSourceView() {
		return sourceView;
	}

	public final View getDelimView() {
		return delimView;
	}

	public final NoImageWidget getNoImageWidget() {
		return noImageWidget;
	}

	/**
	 * Runs inside the constructor, so inflateLayout and setupNoImage execute before subclass field
	 * initializers; overrides must not rely on subclass fields being initialized yet.
	 */
	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflateLayout(inflater);

		bgImageContainer = (BgImgContainer) v
				.findViewById(ViewIds.newsbloc_img);
		// Registers this widget as the container's listener; release unregisters it.
		if (bgImageContainer != null)
			bgImageContainer.setOnSetOuterImageListener(this);

		// Each lookup yields null when the inflated layout lacks that id, which is why later
		// methods check for null before use.
		titleView = (TextView) v.findViewById(ViewIds.newsbloc_title);
		previewView = (TextView) v.findViewById(ViewIds.newsbloc_preview);
		photoCountView = (TextView) v.findViewById(ViewIds.photoCount);
		timeAndSourceView = v.findViewById(ViewIds.time_and_source);
		timeView = (TextView) v.findViewById(ViewIds.newsbloc_time);
		rubricView = (TextView) v.findViewById(ViewIds.newsbloc_rubric);
		sourceView = (TextView) v.findViewById(ViewIds.newsbloc_source);
		playButtonView = v.findViewById(ViewIds.newsbloc_play_button);
		delimView = v.findViewById(ViewIds.newsbloc_delim);
		noImageWidget = (NoImageWidget) v
				.findViewById(ViewIds.newsbloc_noImageLayout);
		// setupNoImage lets subclasses choose the NoImageWidget layout type; the base uses type 1.
		if (noImageWidget != null) {
			setupNoImage();
			noImageWidget
					.setSettingsClickListener(new NewsBlocClickListener(this));
		}

		// The inflated layout becomes this FrameLayout's child, so findViewById on this widget
		// reaches its views once construction is done.
		addView(v);
	}

	void setupNoImage() {
		noImageWidget.setLayoutType(1);
	}

	public void setOnClikRetryIfNoConnectListener(
			View.OnClickListener onClikRetryIfNoConnectListener) {
	}

	public abstract View inflateLayout(LayoutInflater inflater);

	public abstract void forceChangeText() throws Throwable;

	/**
	 * Unhooks the image container and nulls every child reference; afterwards the getters return
	 * null, so the widget should not be bound again.
	 */
	public void release() {
		if (bgImageContainer != null) {
			bgImageContainer.hideNoConnect();
			bgImageContainer.setOnSetOuterImageListener(null);
		}
		bgImageContainer = null;
		titleView = previewView = photoCountView = timeView = rubricView = sourceView = null;
		timeAndSourceView = playButtonView = delimView = null;
		param = null;

		if (noImageWidget != null) {
			noImageWidget.clearViews();
			// releaseViews takes a ViewGroup, so the NoImageWidget is walked only when it is a
			// container.
			if (noImageWidget instanceof ViewGroup) {
				UtilsBase.releaseViews((ViewGroup) noImageWidget);
			}
			noImageWidget = null;
		}

	}

	public final void setTextView(TextView view, CharSequence txt) {
		if (view != null) {
			setTextView(view);
			view.setText(txt);
		}
	}

	/**
	 * Only title, preview and time are resized: title and preview start from base_rubric_title,
	 * time from base_rubric_time, and each adds the font delta times 1.8 px. Example: a delta of 2
	 * adds 3.6 px to the base size. Other views keep their size.
	 */
	public final void setTextView(TextView view) {
		if (view != null) {
			int dimen = 0;

			if (view == titleView || view == previewView)
				dimen = DimenRes.base_rubric_title;
			else if (view == timeView)
				dimen = DimenRes.base_rubric_time;

			if (dimen != 0) {
				view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(dimen)
						+ SettingsManager.getInstance().getFontDelta() * 1.8f);
			}
		}
	}

	protected static void setViewVisibility(View view, int vis) {
		if (view != null) {

			view.setVisibility(vis);

		}
	}

	/**
	 * Hook for read-state styling; the base does nothing and returns this for chaining.
	 */
	public NewsBlocWidget setHighlighted(boolean highlighted) {

		return this;
	}
	
	

	public final NewsBlocWidget updatePhotoCount(int count) {
		return updatePhotoCount(count, false);
	}

	/**
	 * Shows the badge only for two or more photos, when images are enabled or alwaysShow is set,
	 * and only while the image container is visible; that last test needs the container to exist
	 * whenever a photo count view does.
	 */
	public final NewsBlocWidget updatePhotoCount(int count, boolean alwaysShow) {
		if (photoCountView != null) {
			if (count >= 2 && (alwaysShow || SettingsManager.getInstance().imagesEnabled)
					&& bgImageContainer.getVisibility() == View.VISIBLE) {
				String str = String.valueOf(count);
				ViewGroup.LayoutParams mLayoutParams = photoCountView.getLayoutParams();
				// One digit gets a fixed 46 dp width (count 5); longer counts wrap their content
				// (count 12).
				if (str.length() < 2) {
					mLayoutParams.width = Utils.dpToPx(getContext(), 46);
				} else {
					mLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
				}
				photoCountView.setLayoutParams(mLayoutParams);
				photoCountView.setText(str);
				photoCountView.setVisibility(View.VISIBLE);
			} else {
				photoCountView.setVisibility(View.GONE);
			}
		}
		return this;
	}

	public final NewsBlocWidget
			appendTime(String appendText) {
		if (timeView != null) {
			// Example: time text A with appendText B becomes "A • B".
			timeView.setText(timeView.getText().toString() + " \u2022 " + appendText);
		}
		return this;
	}

	/**
	 * Highlights the block when settings mark the id as read; the styling itself is left to
	 * setHighlighted overrides.
	 */
	public NewsBlocWidget setFavorite(long id) {
		setHighlighted(SettingsManager.getInstance().isNewsRead(id));
		return this;
	}

	/**
	 * Showing the play button also forces no-image state 0, so the image container is visible.
	 */
	public NewsBlocWidget setPlayButtonVisible(boolean visible) {
		if (visible) {
			setViewVisibility(playButtonView, View.VISIBLE);

			this.setNoImageState(0);
		} else {
			setViewVisibility(playButtonView, View.GONE);
		}

		return this;
	}

	/**
	 * The image container stays visible only in state 0.
	 */
	public void setNoImageState(int noImageState) {
		if (this.noImageWidget != null) {
			this.noImageWidget.setState(noImageState, ArticleType.TEXT);
		}

		setViewVisibility(bgImageContainer,
				noImageState == 0 ? View.VISIBLE
						: View.INVISIBLE);

	}

	public final boolean loadImage(String imageUrl, int flags) {
		return loadImage(imageUrl, flags, false);
	}

	public final boolean loadImage(String imageUrl, int flags,
			boolean favorite_image) {
		return loadImageInternal(imageUrl, flags, favorite_image, false);
	}

	/**
	 * Picks the no-image state from four cases in order. An empty URL gives state 0 and false.
	 * Images disabled in settings, not a favourite and the news id not in the ignored list gives
	 * state 2 and false. An unreachable network with an uncached URL gives state 1 and true.
	 * Otherwise the result is that of ImageCacheFactory.loadImage. The URL is stored first;
	 * without a container nothing is stored and false is returned.
	 */
	public boolean loadImageInternal(String imageUrl, int flags,
			boolean favorite_image, boolean ignoreVideoId) {
		boolean result = false;

		if (bgImageContainer != null) {
			this.setImageUrl(imageUrl);

			if (TextUtils.isEmpty(imageUrl)) {
				setNoImageState(0);
			} else if (!favorite_image
					&& !SettingsManager.getInstance().imagesEnabled
					&& !SettingsManager.getInstance()
							.getIgnoredImageIds().contains(getNewsId())) {
				this.setNoImageState(2);
			} else if (!NetworkReachableChecker.INSTANCE.isReachable()
					&& !ImageCacheFactory.cache.isCached(imageUrl)) {
				this.setNoImageState(1);
				result = true;
			} else {
				result = ImageCacheFactory.loadImage(imageUrl, bgImageContainer, favorite_image);
			}
		}

		return result;
	}

	public final NewsBlocWidget hideTime() {
		setViewVisibility(NewsBlocWidget.this.timeView, View.GONE);
		return NewsBlocWidget.this;
	}

	/**
	 * Failure moves to state 1 and success back to 0, so a later callback overrides the state
	 * loadImageInternal set.
	 */
	@Override
	public final void onImageLoadFailed() {
		setNoImageState(1);
	}

	@Override
	public final void onImageReady() {
		setNoImageState(0);
	}

	/**
	 * The video image loads as a favourite, which bypasses the images-enabled setting; the play
	 * button is shown directly, not through setPlayButtonVisible, so the no-image state is left to
	 * the image load.
	 */
	public NewsBlocWidget setVideo(VideoBean videoBean) {
		setTextView(titleView, videoBean.getTitle());
		setTextView(timeView, UtilsBase.formatDate(videoBean.getVideoDate()));
		if (bgImageContainer != null) {
			loadImage(videoBean.getImageC(), 0, true);
		}
		if (playButtonView != null) {
			playButtonView.setVisibility(View.VISIBLE);
		}
		this.param = videoBean;

		return this;
	}

	/**
	 * Reads keys from a content row. The image is loaded even when no URL key is present, and the
	 * empty-URL case then yields state 0.
	 */
	public final NewsBlocWidget bindValues(ContentValues values) {

		if (bgImageContainer != null) {
			String imageUrl = null;

			// Container modes 1 and 6 take the higher-quality image_A, other modes image_C;
			// image_full and then image are fallbacks when the chosen key is absent or empty.
			boolean showHQImage = bgImageContainer.getMode() == 1
					|| bgImageContainer.getMode() == 6;

			String imageKey = showHQImage ? "image_A"
					: "image_C";
			if (values.containsKey(imageKey)) {
				imageUrl = values.getAsString(imageKey);
			}
			if (TextUtils.isEmpty(imageUrl)
					&& values.containsKey("image_full")) {
				imageUrl = values.getAsString("image_full");
			}
			if (TextUtils.isEmpty(imageUrl)
					&& values.containsKey("image")) {
				imageUrl = values.getAsString("image");
			}
			loadImage(imageUrl, 0, false);
		}
		
		// Preview falls back to description only when the preview key is absent, not when it holds
		// an empty value.
		setTextView(titleView, values.getAsString("title"));
		setTextView(
				previewView,
				values.containsKey("preview") ? values
						.getAsString("preview") : values
						.getAsString("description"));
		// "date" holds seconds, "pubdate" milliseconds
		final long longTime = values
				.containsKey("date") ? values
				.getAsLong("date") * 1000L
				: values.containsKey("pubdate") ? values
						.getAsLong("pubdate") : 0L;
		// Example: a date of 60 becomes 60000 ms. With neither key the time text is set to null.
		setTextView(timeView, longTime != 0L ? UtilsBase.formatDate(longTime) : null);

		return this;
	}

	/**
	 * Maps layout ids to subclasses; any id not listed gets the small-image block.
	 */
	public static NewsBlocWidget create(Context context, int layoutId) {
		switch (layoutId) {
		case 111000:
			return new NewsBlocWidgetBigImage(context);

		case 111002:
			return new NewsBlocWidget$NewsBlocWidgetBigImageAndPreview(context);

		case 111003:
			return new NewsBlocWidget$NewsBlocWidgetNoImage(context);

		case 111009:
			return new NewsBlocWidget$NewsBlocWidgetFenvelia(context);
		}

		return new NewsBlocWidgetSmallImage(context);
	}

	/**
	 * Inclusive range, so ids 111000 through 111003 all count as big-image types.
	 */
	public static boolean isBigImageType(int layoutId) {
		return layoutId >= 111000 && layoutId <= 111003;
	}

	/**
	 * Gallery pubDate is in seconds, hence the factor 1000; the photo badge follows the
	 * images-enabled setting because alwaysShow is false.
	 */
	public void setDataFromGalleriesBlocItem(GalleriesBloc item) {
		this.loadImage(item.getImageA(), 0, false);
		this.setTextView(this.titleView, item.getTitle());
		this.setTextView(this.timeView, UtilsBase.formatDate(item.getPubDate() * 1000L));
		updatePhotoCount(item.getPhotoCount());
	}

}
