/*
 * Small-image news block that also renders banners, videos and related news. bannerMode, set by
 * setBanner and setVideo, pins the NoImageWidget to state 0 and is passed as favorite_image to
 * every image load. As a result, banner and video images ignore the images-enabled setting. The
 * news_img_bloc wrapper is shown only when the base load returns true.
 */
package ru.pelraro.contentapps.engine.ctrl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.pelraro.fenvelia.entities.Banner;
import ru.pelraro.contentapps.engine.LayoutRes;
import ru.pelraro.contentapps.engine.ViewIds;
import ru.pelraro.contentapps.engine.beans.RelatedNews;
import ru.pelraro.contentapps.engine.beans.VideoBean;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.mailnews.Utils;
import ru.pelraro.mailnews.arch.models.ArticleType;

public class NewsBlocWidgetSmallImage extends NewsBlocWidget {
	@Override
	public final void release() {
		super.release();

		// The wrapper is not among the base's references, so it is walked here.
		if (newsImgBloc instanceof ViewGroup) {
			UtilsBase.releaseViews((ViewGroup) newsImgBloc);
		}
	}

	public NewsBlocWidgetSmallImage(Context paramContext) {
		super(paramContext);
	}

	public NewsBlocWidgetSmallImage(Context paramContext,
			AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
	}
	
	/**
	 * Only ever set to true in this class, so a reused block stays in banner mode.
	 */
	boolean bannerMode = false;
	
	/**
	 * Field initializers run after the super constructor has added the inflated layout, so this
	 * lookup finds the view; it is null if the layout lacks the id.
	 */
	View newsImgBloc = findViewById(ViewIds.news_img_bloc);

	@Override
	public final boolean loadImageInternal(String imageUrl, int flags, boolean favorite_image, boolean ignoreVideoId) {
		// favorite_image is replaced by bannerMode. True comes back for an offline, uncached image
		// or a started load, so the wrapper is hidden for an empty URL or when images are
		// disabled.
		boolean result = super.loadImageInternal(imageUrl, flags, bannerMode, ignoreVideoId);
		
		setViewVisibility(newsImgBloc, result ? View.VISIBLE : View.GONE);
		
		return result;
	}

	@Override
	public final NewsBlocWidget setVideo(VideoBean paramVideoBean) {
		bannerMode = true;
		
		return super.setVideo(paramVideoBean);
	}

	@Override
	@SuppressLint("InflateParams")
	public View inflateLayout(LayoutInflater paramLayoutInflater) {
		return paramLayoutInflater.inflate(LayoutRes.newsbloc_22, null);
	}

	@Override
	final void setupNoImage() {
		// Small layouts use NoImageWidget layout type 2; this runs from init during construction.
		getNoImageWidget().setLayoutType(2);
	}

	public final NewsBlocWidgetSmallImage setRelatedNews(
			RelatedNews relatedNews) {
		setTextView(getTitleView(), relatedNews.getTitle());
		setTextView(getTimeView(), UtilsBase.formatDate(relatedNews.getPubDate()));
		
		loadImage(relatedNews.getImageC(), 0, false);
		setParam(relatedNews);
		return this;
	}
	
	@Override
	public final NewsBlocWidget setPlayButtonVisible(boolean visible) {
		return super.setPlayButtonVisible(visible);
	}

	@Override
	public void setNoImageState(int noImageState) {
		// In banner mode the widget is forced to state 0, and the image container's visibility is
		// left untouched.
		if (bannerMode) {
			getNoImageWidget().setState(0, ArticleType.TEXT);
		} else {
			super.setNoImageState(noImageState);
		}
	}

	/**
	 * The title is the banner title in bold, then its description on the next line, parsed as
	 * HTML. The image container is set to 60 by 60 dp before loading.
	 */
	public final NewsBlocWidgetSmallImage setBanner(Banner banner) {
		bannerMode = true;
		setTextView(getTitleView(), Html.fromHtml("<b>" + banner.getTitle()
				+ "</b><br>" + banner.getDescription()));
		
		if (getTimeView() != null) {
			getTimeView().setVisibility(View.GONE);
		}

		if (getBgImgContainer() != null) {
			ViewGroup.LayoutParams l = getBgImgContainer().getLayoutParams();
			l.width = Utils.dpToPx(getContext(), 60);
			l.height = Utils.dpToPx(getContext(), 60);
			
			// newsImgBloc must be non-null whenever the image container exists.
			newsImgBloc.setBackgroundColor(0xFFFFFFFF);
			
			// bannerMode is true here, so the icon loads even when images are disabled.
			loadImage(banner.getIconHd(), 0, bannerMode);
		}

		setParam(banner);
		return this;
	}

	@Override
	public final NewsBlocWidget setFavorite(long id){
		// Read items dim the title to mid grey and the time to light grey; unread items use darker
		// tones. The base highlight hook runs afterwards.
		final boolean isFavorite = SettingsManager.getInstance().isNewsRead(id);
		
		getTitleView().setTextColor(
				isFavorite ? 0xFF999999
						: 0xFF333333);

		if (getTimeView() != null) {
			
			getTimeView()
					.setTextColor(
							isFavorite ? 0xFFCCCCCC
									: 0xFF999999);
		}
		return super.setFavorite(id);
	}
	
	@Override
	public final void forceChangeText() {
		
		setTextView(this.getTitleView());
		setTextView(this.getPreviewView());
		setTextView(this.getTimeView());
		setTextView(this.getRubricView());
		setTextView(this.getSourceView());
	}

}
