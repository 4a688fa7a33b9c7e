/*
 * Big-image block with a text preview, filled from ArticleInfo, ArticleBean or RubricPageNews.
 * Each setter writes title, preview and time directly. The preview and its delimiter are hidden
 * when the text is empty or needShowPreview is false. Image loads go through the overridden
 * loadImageInternal, which hides the image wrapper for an empty URL before the base picks the
 * no-image state.
 */
package ru.pelraro.contentapps.engine.ctrl;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import ru.pelraro.contentapps.engine.LayoutRes;
import ru.pelraro.contentapps.engine.ResourceIds;
import ru.pelraro.contentapps.engine.ViewIds;
import ru.pelraro.contentapps.engine.beans.ArticleBean;
import ru.pelraro.contentapps.engine.beans.RubricPageNews;
import ru.pelraro.contentapps.engine.interfaces.ArticleArray;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.utils.UtilsBase;

public class NewsBlockBigImagePreview extends NewsBlocWidget {

	public NewsBlockBigImagePreview(Context context) {
		super(context);
	}

	public NewsBlockBigImagePreview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final View inflateLayout(LayoutInflater inflater) {
		return inflater.inflate(LayoutRes.newsbloc_big_image_and_preview, null);
	}

	@Override
	final void setupNoImage() {
		// Preview layouts use NoImageWidget layout type 3.
		getNoImageWidget().setLayoutType(3);
	}

	public void setArticleInfo(ArticleArray.ArticleInfo info) {
		setArticleInfo(info, true);
	}

	/**
	 * The preview and its delimiter are hidden when the preview text is empty. Without a preview,
	 * the layout must contain delim_bottom. A date of 0 leaves the time text unchanged.
	 */
	public void setArticleInfo(ArticleArray.ArticleInfo info, boolean needShowPreview) {
		// Title, preview and time views are used without null checks, so the layout must provide
		// them.
		getTitleView().setText(info.title);
		if (needShowPreview) {
			getPreviewView().setText(info.textPreview);
			getPreviewView().setVisibility((TextUtils.isEmpty(info.textPreview) ? View.GONE : View.VISIBLE));
			if (getDelimView() != null)
				getDelimView().setVisibility((TextUtils.isEmpty(info.textPreview) ? View.GONE : View.VISIBLE));
		} else {
			getPreviewView().setVisibility(View.GONE);
			findViewById(ViewIds.delim_bottom).setVisibility(View.GONE);
		}
		if (info.date != 0)
			getTimeView().setText(UtilsBase.formatDate(info.date));
	}

	@Override
	public final boolean loadImageInternal(String imageUrl, int flags, boolean favorite_image, boolean ignoreVideoId) {

		// Looked up through this widget because the base keeps no reference to the wrapper; a
		// missing id skips the visibility change.
		setViewVisibility(
				findViewById(ViewIds.news_img_bloc),
				TextUtils.isEmpty(imageUrl) ? View.GONE : View.VISIBLE);

		return super.loadImageInternal(imageUrl, flags, favorite_image, ignoreVideoId);
	}
	
	public void setArticleBean(ArticleBean articleBean) {
		setArticleBean(articleBean, true);
	}

	public void setArticleBean(ArticleBean articleBean, boolean needShowPreview) {

		// Set before loading because the base checks the stored id against the ignored image ids.
		setNewsId(articleBean.getId());
		String imageUrl = articleBean.getImageA();
		imageUrl = TextUtils.isEmpty(imageUrl) ? articleBean.getImageFull()
				: imageUrl;

		// News in the ignored image ids list count as favourites: the image loads regardless of
		// the images setting, and the photo badge shows even with images off.
		final boolean isFavorite = SettingsManager.getInstance()
				.getIgnoredImageIds().contains(articleBean.getId());

		loadImageInternal(imageUrl, 0, isFavorite, true);

		 // title
		getTitleView().setText(articleBean.getTitle());

		if (needShowPreview) {
			// preview
			getPreviewView().setText(articleBean.getTextPreview());
			getPreviewView().setVisibility((TextUtils.isEmpty(articleBean.getTextPreview()) ? View.GONE : View.VISIBLE));
			if (getDelimView() != null)
				getDelimView().setVisibility((TextUtils.isEmpty(articleBean.getTextPreview()) ? View.GONE : View.VISIBLE));
		} else {
			getPreviewView().setVisibility(View.GONE);
			findViewById(ViewIds.delim_bottom).setVisibility(View.GONE);
		}

		// The badge still needs two or more photos and a visible image container.
		updatePhotoCount(articleBean.getArrayPhotoNews().size(), isFavorite);

		// rubric
		String rubricName = articleBean.getRubricName();
		// Example: with a rubric, the time view reads the formatted date, then the newsBloc_delim
		// string, then the rubric name; with an empty rubric it shows only the date.
		String dateText = UtilsBase.formatDate(articleBean.getDate());
		if (!TextUtils.isEmpty(rubricName)) {
			dateText += getContext().getString(ResourceIds.newsBloc_delim) + rubricName;
		}
		getTimeView().setText(dateText);
	}

	/**
	 * Same flow as the ArticleBean overload, but the news id is not stored and no photo count is
	 * updated.
	 */
	public void setArticleBean(RubricPageNews articleBean, boolean needShowPreview) {
		
		// image
		String imageUrl = articleBean.getImageA();
		imageUrl = TextUtils.isEmpty(imageUrl) ? articleBean.getImageFull()
				: imageUrl;
		// The base's own ignored-id check uses the widget's stored id, which this overload leaves
		// unchanged, so the favourite flag computed here decides.
		final boolean isFavorite = SettingsManager.getInstance()
				.getIgnoredImageIds().contains(Long.valueOf(articleBean.getNewsId()));
		loadImageInternal(imageUrl, 0,	isFavorite, true);

		// title
		getTitleView().setText(articleBean.getTitle());

		if (needShowPreview) {
			// preview
			getPreviewView().setText(articleBean.getTextPreview());
			getPreviewView().setVisibility((TextUtils.isEmpty(articleBean.getTextPreview()) ? View.GONE : View.VISIBLE));
			if (getDelimView() != null)
				getDelimView().setVisibility((TextUtils.isEmpty(articleBean.getTextPreview()) ? View.GONE : View.VISIBLE));
		} else {
			getPreviewView().setVisibility(View.GONE);
			findViewById(ViewIds.delim_bottom).setVisibility(View.GONE);
		}

		// rubric
		String rubricName = articleBean.getRubricName();
		String dateText = UtilsBase.formatDate(articleBean.getPubDate());
		if (!TextUtils.isEmpty(rubricName)) {
			dateText += getContext().getString(ResourceIds.newsBloc_delim) + rubricName;
		}
		getTimeView().setText(dateText);
	}

	@Override
	public final void forceChangeText() throws Throwable {
		throw new Throwable();
	}

}
