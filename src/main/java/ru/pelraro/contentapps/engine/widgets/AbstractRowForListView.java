/*
 * Builds every row view of the app's news lists, article pages, comment lists, galleries and ad
 * slots on top of one FrameLayout base. createRow maps an integer row type to a private subclass,
 * and each subclass supplies its layout, image size, grid span and type number. The constructor
 * inflates the layout and collects the child views by id in initViews. Binding methods such as
 * setDataRow, bindNewsBean, setCommentBean and setAdData then fill those views, and images go
 * through loadImage, whose Fresco callbacks reach each subclass's onImageLoaded, onImageFailed and
 * onImageBitmap. Much of the base-class behaviour branches on getType(), so a row's type number
 * decides its layout and also how binding, sizing and dimming treat it.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.DefaultMediaViewVideoRenderer;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewVideoRenderer;
import com.facebook.ads.NativeAd;
import com.facebook.ads.VideoStartReason;
import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import news.app.engine.ui.rows.ContentRowView;
import news.app.engine.ui.BoolIds;
import news.app.engine.ui.DimenIds;
import news.app.engine.ui.DrawableIds;
import news.app.engine.ui.ViewIds;
import news.app.engine.ui.IntegerIds;
import news.app.engine.ui.LayoutIds;
import news.app.engine.ui.StringIds;
import app.engine.ui.res.SharedViewPool;
import gen.app.res.ui.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import ru.pelraro.ads.mediation.AdMediationManager;
import ru.pelraro.ads.mediation.NativeAdWrapper;
import ru.pelraro.ads.mediation.R;
import ru.pelraro.ads.mediation.viewholders.AbstractAdHolder;
import ru.pelraro.ads.mediation.viewholders.AdViewHolder;
import ru.pelraro.ads.mediation.viewholders.AdViewServiceHolder;
import ru.pelraro.ads.mediation.viewholders.CloseCallback;
import ru.pelraro.ads.mediation.views.ServiceBannersSupportActions;
import ru.pelraro.contentapps.engine.activity.ArticleBase;
import ru.pelraro.contentapps.engine.activity.BaseFragmentActivity;
import ru.pelraro.contentapps.engine.activity.GalleryBase;
import ru.pelraro.contentapps.engine.activity.MailNewsSettingsGeneral;
import ru.pelraro.contentapps.engine.adapters.ContentListAdapter;
import ru.pelraro.contentapps.engine.beans.ArticlePartner;
import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.pelraro.contentapps.engine.beans.FavBloc;
import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.pelraro.contentapps.engine.beans.GalleryPhotoBean;
import ru.pelraro.contentapps.engine.beans.GenericNewsBean;
import ru.pelraro.contentapps.engine.beans.RelatedNews;
import ru.pelraro.contentapps.engine.beans.VideoBean;
import ru.pelraro.contentapps.engine.comments.CommentsActivity;
import ru.pelraro.contentapps.engine.ctrl.GalleryDialog;
import ru.pelraro.contentapps.engine.ctrl.WebViewEx;
import ru.pelraro.contentapps.engine.utils.FontProvider;
import ru.pelraro.contentapps.engine.utils.HTMLPageHolder;
import ru.pelraro.contentapps.engine.utils.ReportUtils;
import ru.pelraro.contentapps.engine.utils.TextTruncator;
import ru.pelraro.contentapps.engine.utils.AppUtils;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.webview.listeners.PageCommitListener;
import ru.pelraro.mailnews.arch.deprecated.beans.NotificationNews;
import ru.pelraro.mailnews.arch.deprecated.Analytics;
import ru.pelraro.mailnews.arch.deprecated.AppPreferences;
import ru.pelraro.mailnews.arch.models.ArticleType;
import ru.pelraro.mailnews.arch.models.PartnerNews;
import ru.pelraro.mailnews.arch.models.PerformanceEvent;
import ru.pelraro.mailnews.arch.utils.ThemeColors;
import ru.pelraro.mailnews.arch.utils.ArticleFavorites;
import ru.pelraro.mailnews.arch.settings.SharedPreferencesService;
import ru.pelraro.uikit.view.FontTextView;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "AbstractRowForListView")
abstract public class AbstractRowForListView extends FrameLayout {

	/**
	 * Set by setNewsId and setVideoRow, and reset to 0 at the end of initViews. setDataRow passes
	 * this value to the nested ContentRowView of type 3 rows, so callers must set it before
	 * binding those rows.
	 */
	private long newsId;

	/**
	 * Favourites list row. Its height is fixed to the list's base row height, and it has no image
	 * size of its own, so loadImage asks Fresco for no resize.
	 */
	private static class FavoriteRow extends AbstractRowForListViewImpl {

		public FavoriteRow(final ViewGroup parent) {
			super(parent);
		}

		@Override
		protected int getLayoutId() {
			return LayoutIds.favorite_row;
		}

		@Override
		protected void onMeasure(int widthMeasureSpec,
				int heightMeasureSpec) {
			int size = MeasureSpec.getSize(widthMeasureSpec);
			// Forces an EXACTLY height spec of the rounded base row height, for example 88.6 px
			// becomes 89. The following super.onMeasure calls measure again with that spec, so the
			// FrameLayout children are laid out to it. AutoLoadingRowView, HotNewsCell and
			// SmallImageRow use the same pattern.
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(
					Math.round(getBaseDimension(getContext())), MeasureSpec.EXACTLY);
			this.setMeasuredDimension(size,
					MeasureSpec.getSize(heightMeasureSpec));
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}

		@Override
		protected int getImgHeight() {
			return 0;
		}

		@Override
		protected int getImgWidth() {
			return 0;
		}

		@Override
		public int getType() {
			// createRow maps 56 back to this class. The base class compares getType() against
			// fixed numbers in many places, so changing a row's number also changes which of those
			// branches it takes.
			return 56;
		}

		/**
		 * Read by inflateLayout while the constructor runs, to set whether the row spans every
		 * column of a StaggeredGridLayoutManager.
		 */
		@Override
		protected boolean isFullSpan() {
			return false;
		}
	}

	/**
	 * Type 51 row. initViews casts its no-image view to NoImageWidget and attaches the settings
	 * listener, so its layout must hold a NoImageWidget under that id.
	 */
	private static class ArticleGalleryBigImageRow extends AbstractRowForListViewImpl {
		public ArticleGalleryBigImageRow(ViewGroup parent) {
			super(parent);
		}

		@Override
		public void resetRow() {
			super.resetRow();
		}

		@Override
		protected int getLayoutId() {
			return LayoutIds.article_gallery_main_image_row;
		}

		@Override
		protected int getImgHeight() {
			return 0;
		}

		@Override
		protected int getImgWidth() {
			return 0;
		}

		@Override
		public int getType() {
			return 51;
		}

		@Override
		protected boolean isFullSpan() {
			return true;
		}
	}

	/**
	 * City picker row. Its layout comes from select_city_item, and it reports no image size.
	 */
	private static class CitySelectorRow extends AbstractRowForListViewImpl {

		public CitySelectorRow(final ViewGroup parent) {
			super(parent);
		}

		@Override
		protected int getLayoutId() {
			return LayoutIds.select_city_item;
		}

		@Override
		protected int getImgHeight() {
			return 0;
		}

		@Override
		protected int getImgWidth() {
			return 0;
		}

		@Override
		public int getType() {
			return 50;
		}

		@Override
		protected boolean isFullSpan() {
			return false;
		}
	}

	/**
	 * Placeholder row shown across the full width while an ad loads.
	 */
	private static class AdLoading extends AbstractRowForListViewImpl {

		public AdLoading(final ViewGroup parent) {
			super(parent);
		}

		@Override
		protected int getLayoutId() {
			return LayoutIds.ad_loading;
		}

		@Override
		protected int getImgHeight() {
			return 0;
		}

		@Override
		protected int getImgWidth() {
			return 0;
		}

		@Override
		public int getType() {
			return 43;
		}

		@Override
		protected boolean isFullSpan() {
			return true;
		}
	}

	/**
	 * One image cell in the gallery dialog. It is the screen's width and a fixed dimen high, and
	 * onMeasure forces that height.
	 */
	private static class GalleryDialogPreviewItem extends AbstractRowForListViewImpl {

		public GalleryDialogPreviewItem(final ViewGroup parent) {
			super(parent);
		}

		@Override
		protected int getImgHeight() {
			// The same dimen drives both the Fresco resize request and the exact height in
			// onMeasure.
			return Math.round(getContext().getResources().getDimension(DimenIds.gallery_dialog_big_image_block_height));
		}

		@Override
		protected int getImgWidth() {
			return getContext().getResources().getDisplayMetrics().widthPixels;
		}

		@Override
		protected int getLayoutId() {
			return LayoutIds.gallery_dialog_preview_item;
		}

		@Override
		protected void onMeasure(int widthMeasureSpec,
				int heightMeasureSpec) {
			int size = MeasureSpec.getSize(widthMeasureSpec);
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(
					getImgHeight(), MeasureSpec.EXACTLY);
			this.setMeasuredDimension(size,
					MeasureSpec.getSize(heightMeasureSpec));
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}

		@Override
		public int getType() {
			return 36;
		}

		@Override
		protected boolean isFullSpan() {
			return false;
		}
	}

	/**
	 * Container of the gallery dialog. initViews collects its four preview image views into
	 * galleryImages, and setDataForGalleryPreview fills them later.
	 */
	private static class GalleryDialogPreview extends AbstractRowForListViewImpl {

		public GalleryDialogPreview(final ViewGroup parent) {
			super(parent);
		}

		@Override
		protected int getImgHeight() {
			return Math.round(getContext().getResources().getDimension(DimenIds.gallery_dialog_big_image_block_height));
		}

		@Override
		protected int getImgWidth() {
			return Math.round(getContext().getResources().getDimension(DimenIds.gallery_dialog_big_image_block_width));
		}

		@Override
		protected int getLayoutId() {
			return LayoutIds.gallery_dialog_preview;
		}

		@Override
		public int getType() {
			return 35;
		}

		@Override
		protected boolean isFullSpan() {
			return false;
		}
	}

	/**
	 * Row for a Facebook Audience Network native ad. bindAd fills the text, the icon and the
	 * media, registers the views for clicks, and starts the video. resetRow unregisters the ad,
	 * and pauseWebView and resumeWebView also pause and restart the video.
	 */
	private static class AdFbView extends AbstractRowForListViewImpl {
		private final TextView titleText;
		private final TextView bodyText;
		private final TextView buttonText;
		private final TextView socialText;
		private final View sponsoredView;
		private final AdIconView iconView;
		private final MediaView mediaView;
		private final MediaViewVideoRenderer videoRenderer;

		private final RelativeLayout.LayoutParams iconParams;
		/**
		 * This field initializer runs after the superclass constructor has already inflated the
		 * layout, so findViewById finds the container here.
		 */
		private final RelativeLayout adContainer = findViewById(ViewIds.ad_container);

		/**
		 * Set by pauseWebView. resumeWebView restarts the video only while this is true.
		 */
		private boolean videoPaused;

		/**
		 * The ad bound at the moment, kept so that resetRow can unregister its views before the
		 * row is reused.
		 */
		private NativeAd nativeAd;

		{
			// Square AdChoices icon params pinned to the top-right corner. They are built once per
			// row and reused on every bind.
			iconParams = new RelativeLayout.LayoutParams(Math.round(getResources().getDimension(
					DimenIds.ad_choices_icon)), Math.round(getResources()
					.getDimension(DimenIds.ad_choices_icon)));
			iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			iconParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

		}

		/**
		 * The views are looked up only after super() has inflated the ad layout. The renderer is
		 * attached here once, so every bind plays through the same renderer.
		 */
		public AdFbView(final ViewGroup parent) {
            super(parent);
            titleText = findViewById(R.id.ad_txt_title);
            bodyText = findViewById(R.id.ad_txt_body);
            buttonText = findViewById(R.id.ad_txt_button);
            socialText = findViewById(R.id.ad_txt_social_context);
            sponsoredView = findViewById(R.id.ad_sponsored);

            // Clicking the sponsored label opens the ad network's ad-choices page with a browsable
            // VIEW intent, started from the view's own context.
            sponsoredView.setOnClickListener(v -> {
                Intent adChoicesIntent = new Intent();
                adChoicesIntent.setAction(Intent.ACTION_VIEW);
                adChoicesIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                adChoicesIntent.setData(Uri.parse("https://m.facebook.com/ads/ad_choices"));
                v.getContext().startActivity(adChoicesIntent);
            });

            iconView = findViewById(R.id.ad_img_small);
            mediaView = findViewById(R.id.ad_img_large);
            videoRenderer = new DefaultMediaViewVideoRenderer(getContext());
            mediaView.setVideoRenderer(videoRenderer);
        }

		@Override
		public void bindAd(@NonNull final NativeAdWrapper adWrapper) {
			// The wrapper must hold a Facebook NativeAd. This row's type is only used for that
			// network, so the cast is assumed to succeed.
			this.nativeAd = (NativeAd) adWrapper.getNativeAd();
			RelativeLayout adChoicesView = new AdChoicesView(getContext(), nativeAd, true);
			adChoicesView.setId(ViewIds.ad_choices_view);

			// A recycled row still holds the previous bind's AdChoicesView. It is removed first,
			// so icons don't stack up in the container.
			View oldChoices = adContainer.findViewById(ViewIds.ad_choices_view);
			if (oldChoices instanceof AdChoicesView){
				adContainer.removeView(oldChoices);
			}
			adContainer.addView(adChoicesView, iconParams);

			titleText.setText(nativeAd.getAdvertiserName());
			if (!TextUtils.isEmpty(nativeAd.getAdCallToAction())){
				// Upper-cased with Locale.US, so the button text doesn't change with the device's
				// locale rules.
				buttonText.setText(nativeAd.getAdCallToAction().toUpperCase(Locale.US));
			}

			// Follows the app-wide images preference, the same flag loadImage uses to limit
			// fetches to the disk cache.
			int imagesVisibility = AdMediationManager.getInstance().getAppPreferences().areImagesEnabled() ? VISIBLE : GONE;
			iconView.setVisibility(imagesVisibility);
			mediaView.setVisibility(imagesVisibility);

			if (TextUtils.isEmpty(nativeAd.getAdBodyText())){
				bodyText.setText("");
			} else {
				bodyText.setText(nativeAd.getAdBodyText());
			}

			if (TextUtils.isEmpty(nativeAd.getAdSocialContext())){
				socialText.setText("");
			} else {
				socialText.setText(nativeAd.getAdSocialContext());
			}

			// The whole row is the container, and mediaView and iconView are the media and icon
			// slots. Only the views in the list react to clicks, which fits initViews making the
			// row itself non-clickable.
			nativeAd.registerViewForInteraction(this, mediaView, iconView,
					Arrays.asList(new View[]{buttonText, iconView, socialText,
							titleText, bodyText, mediaView}));

			ViewUtils.applyAdBackground(new View[]{this});
			ViewUtils.applyTitleColor(getContext(), false, new View[]{titleText, bodyText});
			// Autoplay starts on every bind and clears the paused flag, so a pause left over from
			// an earlier bind has no effect.
			videoRenderer.play(VideoStartReason.AUTO_STARTED);
			videoPaused = false;
		}

		@Override
		protected void initViews() {
			super.initViews();
			// inflateLayout makes the row clickable before it calls initViews, so these calls,
			// made later, win. Clicks then go to the views registered in bindAd.
			this.setClickable(false);
			this.setFocusable(false);

		}

		@Override
		protected int getLayoutId() {
			return LayoutIds.ad_view_fb;
		}

		@Override
		public void resetRow() {
			// Unregistering before the row is reused keeps the old ad from getting clicks through
			// views that now show another ad.
			super.resetRow();

			if (nativeAd != null) {
				nativeAd.unregisterView();
			}
			nativeAd = null;
		}

		@Override
		public String getAdType() {
			return "facebook";
		}

		@Override
		protected int getImgHeight() {
			return 0;
		}

		@Override
		protected int getImgWidth() {
			return 0;
		}

		@Override
		public int getType() {
			return 37;
		}

		@Override
		protected boolean isFullSpan() {
			return true;
		}

		@Override
		public void pauseWebView() {
			super.pauseWebView();

			videoPaused = true;
			videoRenderer.pause(false);
		}

		@Override
		public void resumeWebView() {
			super.resumeWebView();

			// The video restarts only if pauseWebView paused it, and it restarts as user-started.
			if (this.videoPaused) {
				videoRenderer.play(VideoStartReason.USER_STARTED);
				this.videoPaused = false;
				return;
			}
		}
    }

    /**
     * Ad row whose views are filled through an AdViewHolder in setAdData. resetRow hides it, and
     * setAdData sets it VISIBLE again.
     */
    private static class AdMoPubView extends AbstractRowForListViewImpl {

		public AdMoPubView(final ViewGroup parent) {
			super(parent);
		}

		@Override
		public void resetRow() {
			super.resetRow();
			// The row stays GONE until the next setAdData call, so a recycled row shows no stale
			// ad.
			this.setVisibility(GONE);
		}

		@Override
		protected void initViews() {
			super.initViews();
			this.setClickable(false);
			this.setFocusable(false);

		}

		@Override
		protected int getLayoutId() {
			return LayoutIds.ad_view;
		}

		@Override
		protected int getImgHeight() {
			return 0;
		}

		@Override
		protected int getImgWidth() {
			return 0;
		}

		@Override
		public int getType() {
			return 38;
		}

		@Override
		protected boolean isFullSpan() {
			return true;
		}
	}

	/**
	 * Row for the services banner, which setAdData fills through an AdViewServiceHolder. It is
	 * hidden on reset and shown again by setAdData.
	 */
	private static class AdServicesView extends AbstractRowForListViewImpl {

		public AdServicesView(final ViewGroup parent) {
			super(parent);
		}

		@Override
		public void resetRow() {
			super.resetRow();
			this.setVisibility(GONE);
		}

		@Override
		protected int getLayoutId() {
			return LayoutIds.ad_view_service;
		}

		@Override
		protected int getImgHeight() {
			return 0;
		}

		@Override
		protected int getImgWidth() {
			return 0;
		}

		@Override
		public int getType() {
			return 39;
		}

		@Override
		protected boolean isFullSpan() {
			return true;
		}
	}

	/**
	 * Full-width row shown while more items load. Its height is fixed to the base row height.
	 */
	private static class AutoLoadingRowView extends AbstractRowForListViewImpl {

		public AutoLoadingRowView(final ViewGroup parent) {
			super(parent);
		}

		@Override
		protected void initViews() {
			super.initViews();
		}

		@Override
		protected int getLayoutId() {
			return LayoutIds.autoload_item;
		}

		@Override
		protected void onMeasure(int widthMeasureSpec,
				int heightMeasureSpec) {
			int size = MeasureSpec.getSize(widthMeasureSpec);
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(
					Math.round(getBaseDimension(getContext())), MeasureSpec.EXACTLY);
			this.setMeasuredDimension(size,
					MeasureSpec.getSize(heightMeasureSpec));
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}

		@Override
		protected int getImgHeight() {
			return 0;
		}

		@Override
		protected int getImgWidth() {
			return 0;
		}

		@Override
		public int getType() {
			return 1;
		}

		@Override
		protected boolean isFullSpan() {
			return true;
		}
	}

	/**
	 * Related-news block. It holds a nested RecyclerView on a staggered grid and sizes itself in
	 * bindRelatedContainer.
	 */
	private static class ArticleRelatedContainer extends AbstractRowForListViewImpl {

		/**
		 * These fields have no initializers. initViews assigns them while the superclass
		 * constructor runs, and those values are kept after the subclass constructor finishes.
		 */
		private RelatedContainerRecyclerView relatedRecycler;
		private RelatedContainerRecyclerView.RelatedAdapter relatedAdapter;
		private StaggeredGridLayoutManager layoutManager;

		public ArticleRelatedContainer(final ViewGroup parent) {
			super(parent);
		}

		@Override
		protected void initViews() {
			super.initViews();

			relatedRecycler = findViewById(ViewIds.related_recycler);
			relatedRecycler.setHasFixedSize(true);
			// Every related container takes its item views from one shared pool, which
			// clearSharedViewPool empties.
			relatedRecycler.setRecycledViewPool(SharedViewPool.get());

			final int spanCount = getResources().getInteger(IntegerIds.span_count);
			this.layoutManager = new StaggeredGridLayoutManager(spanCount,
					StaggeredGridLayoutManager.VERTICAL);
			// In the constructor dataEntry has not been set yet, so this first adapter gets null
			// for both the listener and the entry. bindRelatedContainer replaces it with the real
			// data.
			relatedAdapter = relatedRecycler.new RelatedAdapter(null, getDataEntry());
			relatedRecycler.setLayoutManager(layoutManager);
			relatedRecycler.setAdapter(relatedAdapter);
		}

		@Override
		protected int getLayoutId() {
			return LayoutIds.article_related_container;
		}

		@Override
		public void resetRow() {
			super.resetRow();
			if (relatedAdapter != null) {
				// Rebinds every item of the nested list, so a reused container redraws its
				// children.
				relatedAdapter.notifyItemRangeChanged(0, relatedAdapter.getItemCount());
			}
		}

		@Override
		protected int getImgHeight() {
			return 0;
		}

		@Override
		protected int getImgWidth() {
			return 0;
		}

		@Override
		public int getType() {
			return 27;
		}

		@Override
		protected boolean isFullSpan() {
			return true;
		}
	}

	/**
	 * Same layout and sizing as SmallImageRow, but with type 26. Base-class checks written for
	 * getType() == 2, such as the image visibility rules in onImageFailed and onImageLoaded,
	 * therefore don't apply to it.
	 */
	private static class HotStoryView extends SmallImageRow {

		public HotStoryView(final ViewGroup parent) {
			super(parent);
		}

		@Override
		public int getType() {
			return 26;
		}
	}

	/**
	 * Hot-news row. setDataRow binds nothing for type 33, so its content comes from its layout and
	 * from other callers.
	 */
	private static class HotNewsCell extends AbstractRowForListViewImpl {

		public HotNewsCell(final ViewGroup parent) {
			super(parent);
		}

		@Override
		protected int getLayoutId() {
			return LayoutIds.hot_news_all;
		}

		@Override
		protected void onMeasure(int widthMeasureSpec,
				int heightMeasureSpec) {
			int size = MeasureSpec.getSize(widthMeasureSpec);
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(
					Math.round(getBaseDimension(getContext())), MeasureSpec.EXACTLY);
			this.setMeasuredDimension(size,
					MeasureSpec.getSize(heightMeasureSpec));
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}

		@Override
		public void setTitle(String title, boolean formatText) {
			super.setTitle(title, formatText);
		}

		@Override
		protected int getImgHeight() {
			return 0;
		}

		@Override
		protected int getImgWidth() {
			return 0;
		}

		@Override
		public int getType() {
			return 33;
		}

		@Override
		protected boolean isFullSpan() {
			return false;
		}
	}

	/**
	 * Comment list row with a square image sized by comments_dimension.
	 */
	private static class CommentsRowItem extends AbstractRowForListViewImpl {

		public CommentsRowItem(final ViewGroup parent) {
			super(parent);
		}

		@Override
		protected int getImgHeight() {
			return Math.round(getContext().getResources().getDimension(DimenIds.comments_dimension));
		}

		@Override
		protected int getImgWidth() {
			return Math.round(getContext().getResources().getDimension(DimenIds.comments_dimension));
		}

		@Override
		protected int getLayoutId() {
			return LayoutIds.comments_row;
		}

		@Override
		public int getType() {
			return 25;
		}

		@Override
		protected boolean isFullSpan() {
			return false;
		}
	}

	/**
	 * Comment row variant with its own square image dimen and layout.
	 */
	private static class CommentsRowShadowItem extends AbstractRowForListViewImpl {

		public CommentsRowShadowItem(final ViewGroup parent) {
			super(parent);
		}

		@Override
		protected int getImgHeight() {
			return Math.round(getContext().getResources().getDimension(
							DimenIds.comments_dimension_shadow));
		}

		@Override
		protected int getImgWidth() {
			return Math.round(getContext().getResources().getDimension(
							DimenIds.comments_dimension_shadow));
		}

		@Override
		protected int getLayoutId() {
			return LayoutIds.comments_row_shadow;
		}

		@Override
		public int getType() {
			return 40;
		}

		@Override
		protected boolean isFullSpan() {
			return false;
		}
	}

	/**
	 * Full-width slide of the photo gallery. loadImage's postprocessor upscales small pictures for
	 * type 52 only, and this row gets the final bitmap through onImageBitmap.
	 */
	private static class GallerySliderItem extends AbstractRowForListViewImpl {

		public GallerySliderItem(final ViewGroup parent) {
			super(parent);
		}

		@Override
		protected void onImageFailed(String url, Throwable throwable) {
			super.onImageFailed(url, throwable);

			// Records the same performance counter as onImageLoaded does, and only when the row
			// sits in a BaseFragmentActivity.
			if (getContext() instanceof BaseFragmentActivity) {
				((BaseFragmentActivity) getContext()).trackEvent(
						PerformanceEvent.create("Counter_PhotoView", false));
			}

			// bindGalleryPhoto compares the hash of the photo's full-image URL with this value.
			// After -1 the next bind of the same photo no longer matches and loads again.
			setHash(-1);

			Context context = getContext();

			// The gallery activity gets the failure itself, so it can react to it.
			if (context != null && context instanceof GalleryBase) {
				((GalleryBase) context).onLoadFailed(throwable);
			}
		}

		@Override
		protected int getImgHeight() {
			// 16:9 height from the screen width using integer arithmetic. For example, 1080 * 9 /
			// 16 = 607.
			return getImgWidth() * 9 / 16;
		}

		@Override
		protected int getImgWidth() {
			return getContext().getResources()
					.getDisplayMetrics().widthPixels;
		}

		@Override
		protected int getLayoutId() {
			return LayoutIds.slide_gallery_item;
		}

		@Override
		protected void onImageBitmap(Bitmap bitmap) {
			// Receives the bitmap from loadImage's postprocessor, upscaled on black for small
			// pictures and unchanged otherwise, and hands it to the gesture image view.
			getGestureImageView().applyBitmap(bitmap);
		}

		@Override
		protected void onImageLoaded(String url, ImageInfo imageInfo) {
			super.onImageLoaded(url, imageInfo);

			if (getContext() instanceof BaseFragmentActivity) {
				((BaseFragmentActivity) getContext()).trackEvent(
						PerformanceEvent.create("Counter_PhotoView", false));
			}
		}

		@Override
		public int getType() {
			return 52;
		}

		@Override
		protected boolean isFullSpan() {
			return true;
		}
	}

	/**
	 * Header row of a news block. setDataRow, bindRelatedNews and bindDataEntry fill only its
	 * title for type 5.
	 */
	private static class HeaderRow extends AbstractRowForListViewImpl {

		public HeaderRow(final ViewGroup parent) {
			super(parent);
		}

		@Override
		protected void initViews() {
			super.initViews();
		}

		@Override
		protected int getLayoutId() {
			return LayoutIds.newsblock_header;
		}

		@Override
		protected int getImgHeight() {
			return 0;
		}

		@Override
		protected int getImgWidth() {
			return 0;
		}

		@Override
		public int getType() {
			return 5;
		}

		@Override
		protected boolean isFullSpan() {
			return true;
		}
	}

	/**
	 * Article comments row. Its square image uses the newsbloc_22 dimen for both sides, with no
	 * density scaling.
	 */
	private static class ArticleCommentRow extends AbstractRowForListViewImpl {

		public ArticleCommentRow(final ViewGroup parent) {
			super(parent);
		}

		@Override
		protected int getImgHeight() {
			return Math.round(getResources().getDimension(
					DimenIds.newsbloc_22_imgHeight));
		}

		@Override
		protected int getImgWidth() {
			return Math.round(getResources().getDimension(
					DimenIds.newsbloc_22_imgHeight));
		}

		@Override
		protected int getLayoutId() {
			return LayoutIds.article_comments_row;
		}

		@Override
		public int getType() {
			return 19;
		}

		@Override
		protected boolean isFullSpan() {
			return false;
		}
	}

	/**
	 * Source line under an article, filled by setSource.
	 */
	private static class ArticleSourceRow extends AbstractRowForListViewImpl {

		public ArticleSourceRow(final ViewGroup parent) {
			super(parent);
		}

		@Override
		protected int getLayoutId() {
			return LayoutIds.article_source_row;
		}

		@Override
		protected int getImgHeight() {
			return 0;
		}

		@Override
		protected int getImgWidth() {
			return 0;
		}

		@Override
		public int getType() {
			return 17;
		}

		@Override
		protected boolean isFullSpan() {
			return true;
		}

		@Override
		public boolean isTextRow() {
			return true;
		}
	}

	/**
	 * Article lead text row. It spans every column and counts as a text row.
	 */
	private static class ArticlePreviewRow extends AbstractRowForListViewImpl {

		public ArticlePreviewRow(final ViewGroup parent) {
			super(parent);
		}

		@Override
		protected int getLayoutId() {
			return LayoutIds.article_preview_row;
		}

		@Override
		protected int getImgHeight() {
			return 0;
		}

		@Override
		protected int getImgWidth() {
			return 0;
		}

		@Override
		public int getType() {
			return 16;
		}

		@Override
		protected boolean isFullSpan() {
			return true;
		}

		@Override
		public boolean isTextRow() {
			return true;
		}
	}

	/**
	 * Type 15 row with a retry button. showLoadError and showMessageSent fill it, and
	 * showMessageSent's OK button removes all type-15 items from the adapter.
	 */
	private static class NoInternetArticleRow extends AbstractRowForListViewImpl {

		public NoInternetArticleRow(final ViewGroup parent) {
			super(parent);
		}

		@Override
		protected int getLayoutId() {
			return LayoutIds.notinternet_article_layout;
		}

		@Override
		protected int getImgHeight() {
			return 0;
		}

		@Override
		protected int getImgWidth() {
			return 0;
		}

		@Override
		public int getType() {
			return 15;
		}

		@Override
		protected boolean isFullSpan() {
			return true;
		}
	}

	/**
	 * Promo row with a 60 dp square image, for example 180 px at density 3.
	 */
	private static class AppPromoView extends AbstractRowForListViewImpl {

		public AppPromoView(final ViewGroup parent) {
			super(parent);
		}

		@Override
		protected int getImgHeight() {
			return (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 60, getContext()
							.getResources().getDisplayMetrics());
		}

		@Override
		protected int getImgWidth() {
			return (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 60, getContext()
							.getResources().getDisplayMetrics());
		}

		@Override
		protected int getLayoutId() {
			return LayoutIds.apppromo_row;
		}

		@Override
		public int getType() {
			return 13;
		}

		@Override
		protected boolean isFullSpan() {
			return false;
		}
	}

	/**
	 * Row that holds the article web view. loadArticleWebView replaces its children with a fresh
	 * WebViewEx.
	 */
	private static class WebViewRow extends AbstractRowForListViewImpl {

		public WebViewRow(final ViewGroup parent) {
			super(parent);
		}

		@Override
		protected void initViews() {
			super.initViews();

			// Expects the StaggeredGridLayoutManager params that inflateLayout sets. inflateLayout
			// wraps this call in its catch, so an exception here stops the rest of the setup
			// rather than crashing.
			StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) this
					.getLayoutParams();
			// The top margin is added only above API 20. On older versions it is 0.
			lp.topMargin = Math.round((Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) ?
					getResources().getDimension(DimenIds.article_ort_offset) : 0f);
		}

		@Override
		protected int getLayoutId() {
			return LayoutIds.article_webview;
		}

		@Override
		protected int getImgHeight() {
			return 0;
		}

		@Override
		protected int getImgWidth() {
			return 0;
		}

		@Override
		public int getType() {
			return 11;
		}

		@Override
		protected boolean isFullSpan() {
			return true;
		}

		@Override
		public boolean isTextRow() {
			return true;
		}
	}

	/**
	 * Two-column small-image row. Its image size is computed the same way as SmallImageRow's.
	 */
	private static class DoubleSmallImageRow extends AbstractRowForListViewImpl {

		public DoubleSmallImageRow(final ViewGroup parent) {
			super(parent);
		}

		@Override
		protected int getImgHeight() {

			// getDimension already returns pixels, and applyDimension multiplies that figure by
			// the density once more. For example, 40 px at density 2 gives 80 px. Both sides use
			// the same dimen, so the request is square.
			return Math.round(TypedValue
					.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP,
							getResources().getDimension(
									DimenIds.newsbloc_22_imgHeight),
							getResources().getDisplayMetrics()));
		}

		@Override
		protected int getImgWidth() {
			return Math.round(TypedValue
					.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP,
							getResources().getDimension(
									DimenIds.newsbloc_22_imgHeight),
							getResources().getDisplayMetrics()));
		}

		@Override
		protected int getLayoutId() {
			return LayoutIds.double_smallimage_row;
		}

		@Override
		public int getType() {
			return 18;
		}

		@Override
		protected boolean isFullSpan() {
			return false;
		}
	}

	/**
	 * Big image at the top of an article, type 10. Several base methods branch on 10:
	 * onImageFailed keeps the image view, loadImage and updateTextSizes cast to this class or to
	 * NoImageWidget, and releaseImage and isHeightSynced act only here.
	 */
	private static class BigArticleImageRow extends AbstractRowForListViewImpl {

		public BigArticleImageRow(final ViewGroup parent) {
			super(parent);
		}

		@Override
		protected void onImageFailed(String url,
				Throwable throwable) {
			// The base method runs first. With images enabled it has already hidden the block,
			// overlay and play button but kept the image view, because of the type-10 exception.
			super.onImageFailed(url, throwable);
			// With images disabled the row switches to its text-only look: natural height,
			// no-image layout, and a NoImageWidget state chosen by isVideo.
			if (!isImagesEnabled()) {
				resetArticleGradientHeight();
				showNoImageLayout();
				if (getNoImageWidget() != null) {
					getNoImageWidget().setState(2,
							isVideo() ? ArticleType.VIDEO : ArticleType.TEXT);
					getNoImageWidget().setVisibility(VISIBLE);
				}
				// Moves the title block down by the no-image widget offset, so the title sits
				// below the widget.
				getArticleGradient()
						.setPadding(
								getArticleGradient().getPaddingLeft(),
								Math.round(getContext().getResources().getDimension(
										DimenIds.article_big_image_no_img_widget_offset)),
								getArticleGradient().getPaddingRight(),
								getArticleGradient().getPaddingBottom());
			}

		}

		@Override
		protected int getImgHeight() {
			return Math.round(getContext().getResources().getDimension(
					DimenIds.article_big_image_height));
		}

		@Override
		protected int getImgWidth() {
			// A bool resource picks either the full screen width or a fixed dimen, for example for
			// wide layouts.
			if (getContext().getResources().getBoolean(BoolIds.article_use_match_parent)) {
				return getContext().getResources().getDisplayMetrics().widthPixels;
			} else {
				return Math.round(getContext().getResources().getDimension(
						DimenIds.article_big_image_width));
			}
		}

		@Override
		protected int getLayoutId() {
			return LayoutIds.article_bigimage_row;
		}

		/**
		 * Also called from loadImage when the URL is empty. It does nothing when the layout has no
		 * title_and_date block.
		 */
		protected void showNoImageLayout() {
			if (getArticleGradient() != null) {
				setVisibilitySafe(getImageBlock(), GONE);
				setVisibilitySafe(getImage(), GONE);
				ViewUtils.applyTitleColor(getContext(), false, new View[]{getTitle()});
				ViewUtils.applySubTextColor(getContext(), false, getTime());
				int padding = Math.round(getContext().getResources()
						.getDimension(DimenIds.article_top_offset_for_view_whithout_image));
				// The first child is the inflated layout root. Its top padding replaces the room
				// the image would have taken.
				getChildAt(0).setPadding(
						getChildAt(0).getPaddingLeft(),
						padding,
						getChildAt(0).getPaddingRight(),
						getChildAt(0).getPaddingBottom());
			}
		}

		@Override
		protected void onImageLoaded(String url, ImageInfo imageInfo) {
			// The gradient's top padding is set to the gradient height, so the title sits at the
			// bottom of the image. The play button and photo count follow isVideo and hasGallery,
			// which needs more than one photo.
			super.onImageLoaded(url, imageInfo);

			setVisibilitySafe(getArticleGradient(), VISIBLE);
			getArticleGradient()
					.setPadding(
							getArticleGradient().getPaddingLeft(),
							Math.round(getContext().getResources()
									.getDimension(DimenIds.big_img_article_gradient_height)),
							getArticleGradient().getPaddingRight(),
							getArticleGradient().getPaddingBottom());
			setVisibilitySafe(getPlayButton(), isVideo() ? VISIBLE : GONE);
			setVisibilitySafe(getPhotoCount(), hasGallery() ? VISIBLE : GONE);
		}

		@Override
		protected void onImageBitmap(Bitmap bitmap) {
			super.onImageBitmap(bitmap);
		}

		@Override
		public int getType() {
			return 10;
		}

		@Override
		protected boolean isFullSpan() {
			return true;
		}

		@Override
		public boolean isTextRow() {
			return true;
		}
	}

	/**
	 * Text-only list row of type 8. applyDimming gives it the same colour handling as type 2.
	 */
	private static class BigWithoutImgRow extends AbstractRowForListViewImpl {

		public BigWithoutImgRow(final ViewGroup parent) {
			super(parent);
		}

		@Override
		protected int getLayoutId() {
			return LayoutIds.newsbloc_no_image;
		}

		@Override
		protected int getImgHeight() {
			return 0;
		}

		@Override
		protected int getImgWidth() {
			return 0;
		}

		@Override
		public int getType() {
			return 8;
		}

		@Override
		protected boolean isFullSpan() {
			return false;
		}

	}

	/**
	 * Row with a big image and a preview, type 7. Its height is fixed in onMeasure to the big
	 * image size.
	 */
	private static class BigImageWithPreviewRow extends AbstractRowForListViewImpl {

		public BigImageWithPreviewRow(final ViewGroup parent) {
			super(parent);
		}

		@Override
		protected void initViews() {
			super.initViews();
		}

		@Override
		protected int getImgHeight() {
			// The same rule as getBigImageSize. With a base of 96 px the height is 192, and if the
			// bool resource is set and the recommended size is larger, say 220, then 220 is used.
			int imgHeight = Math.round(getBaseDimension(getContext())) * 2;
			int recomendedSize = Math.round(getResources().getDimension(
					DimenIds.shared_bigimage_recomended_size));
			return getResources().getBoolean(BoolIds.shared_check_bigimg_height) &&
					imgHeight < recomendedSize ? recomendedSize : imgHeight;
		}

		@Override
		protected int getImgWidth() {
			// The shorter screen side, so the requested width doesn't change on rotation.
			return Math.min(
					getContext().getResources().getDisplayMetrics().widthPixels,
					getContext().getResources().getDisplayMetrics().heightPixels);
		}

		@Override
		protected int getLayoutId() {
			return LayoutIds.big_image_with_preview;
		}


		@Override
		protected void onMeasure(int widthMeasureSpec,
				int heightMeasureSpec) {
			int size = MeasureSpec.getSize(widthMeasureSpec);
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(
					getImgHeight(), MeasureSpec.EXACTLY);
			setMeasuredDimension(size,
					MeasureSpec.getSize(heightMeasureSpec));
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}

		@Override
		public int getType() {
			return 7;
		}

		@Override
		protected boolean isFullSpan() {
			return false;
		}
	}

	/**
	 * Big list row, type 3. The real content sits in a nested ContentRowView, which setDataRow,
	 * setVideoRow, bindRelatedNews and the bind methods of photos, videos and infographics fill
	 * through getRow().
	 */
	private static class BigImageRow extends AbstractRowForListViewImpl {

		public BigImageRow(final ViewGroup parent) {
			super(parent);
		}

		@Override
		protected int getImgHeight() {
			return getBigImageSize(getContext());
		}

		@Override
		protected int getImgWidth() {
			return Math.min(
					getContext().getResources().getDisplayMetrics().widthPixels,
					getContext().getResources().getDisplayMetrics().heightPixels);
		}

		@Override
		protected int getLayoutId() {
			return LayoutIds.bigimage_row;
		}


		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			// Lays out only the first child, filling the padded area. r - l and b - t turn the
			// parent coordinates into this view's own size.
			if (getChildCount() > 0) {
				View child = getChildAt(0);
				child.layout(
						getPaddingLeft(),
						getPaddingTop(),
						r - getPaddingRight() - l,
						b - getPaddingBottom() - t
				);
			}
		}

		@Override
		protected void onMeasure(int widthMeasureSpec,
				int heightMeasureSpec) {
			// The child is measured to exactly the image height. The row's own height adds the
			// child's vertical margins, for example 400 + 8 + 8 = 416.
			int imgHeight = getImgHeight();
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(imgHeight, MeasureSpec.EXACTLY);

			if (getChildCount() > 0) {
				View child = getChildAt(0);
				ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();

				measureChild(child, widthMeasureSpec, heightMeasureSpec);
				setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
						getImgHeight() + params.topMargin + params.bottomMargin);
			} else {
				setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
						MeasureSpec.getSize(heightMeasureSpec));
			}
		}

		@Override
		protected SimpleDraweeView getImage() {
			// Returns null, so base code that reaches the image through getImage() treats this row
			// as having none. The private image field is still set by initViews and is still used
			// by loadImage.
			return null;
		}

		@Override
		public int getType() {
			return 3;
		}

		@Override
		protected boolean isFullSpan() {
			return false;
		}

		@Override
		public boolean isTextRow() {
			return true;
		}
	}

	private static class SmallImageRow extends AbstractRowForListViewImpl {

		public SmallImageRow(final ViewGroup parent) {
			super(parent);
		}

		/**
		 * Doesn't call super.resetRow. The bean and the nested ContentRowView are therefore left
		 * as they are, and only the listener, the emergency flag and the image overlays are reset.
		 */
		@Override
		public void resetRow() {
			setAnalyticsListener(null);
			setEmergency(false);
			// The image's visibility is worked out again from the images preference and its
			// current visibility. The play button and read overlay are always hidden.
			setVisibilitySafe(getImage(),
					(isImagesEnabled() && (getImage().getVisibility() == GONE))
							? VISIBLE : GONE);
			setVisibilitySafe(getPlayButton(), GONE);
			setVisibilitySafe(getReadImageOverlay(), GONE);
		}

		@Override
		protected void initViews() {
			super.initViews();
		}

		/**
		 * Density scaling is applied on top of the pixel dimen, as in DoubleSmallImageRow. It sets
		 * both the Fresco resize and the square image.
		 */
		@Override
		protected int getImgHeight() {

			return Math.round(TypedValue
					.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP,
							getResources().getDimension(
									DimenIds.newsbloc_22_imgHeight),
							getResources().getDisplayMetrics()));
		}

		@Override
		protected int getImgWidth() {
			return Math.round(TypedValue
					.applyDimension(
							TypedValue.COMPLEX_UNIT_DIP,
							getResources().getDimension(
									DimenIds.newsbloc_22_imgHeight),
							getResources().getDisplayMetrics()));
		}

		@Override
		protected int getLayoutId() {
			return LayoutIds.smallimage_row;
		}

		@Override
		protected void onMeasure(int widthMeasureSpec,
				int heightMeasureSpec) {
			int size = MeasureSpec.getSize(widthMeasureSpec);
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(
					Math.round(getBaseDimension(getContext())), MeasureSpec.EXACTLY);
			this.setMeasuredDimension(size,
					MeasureSpec.getSize(heightMeasureSpec));
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}

		@Override
		public int getType() {
			return 2;
		}

		@Override
		protected boolean isFullSpan() {
			return false;
		}
	}

	/**
	 * Shared base of all concrete rows. It supplies no-op ad and bitmap hooks and the default
	 * image visibility rules on load and on failure.
	 */
	private static abstract class AbstractRowForListViewImpl extends AbstractRowForListView {

		public AbstractRowForListViewImpl(final ViewGroup parent) {
			super(parent);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
		}

		@Override
		public boolean isTextRow() {
			return false;
		}

		@Override
		public void bindAd(@NonNull NativeAdWrapper wrapper) {}

		@Override
		protected void onImageBitmap(Bitmap bitmap) {}

		/**
		 * Small image rows (type 2) keep their views as they are on failure. Every other type
		 * hides the image block, the read overlay and the play button.
		 */
		@Override
		protected void onImageFailed(String url, Throwable throwable) {
			if (getType() != 2) {
				// The image view itself stays for type 10 only while images are enabled. Every
				// other type, and type 10 with images off, hides it.
				if (getType() != 10 || !isImagesEnabled()) {
					setVisibilitySafe(getImage(), GONE);
				}
				setVisibilitySafe(getImageBlock(), GONE);
				setVisibilitySafe(getOverlayBlock(), GONE);
				setVisibilitySafe(getPlayButton(), GONE);
			}
		}

		@Override
		protected void onImageLoaded(String url, ImageInfo imageInfo) {
			// The play button shows only for video items, and type 2 rows show their image view
			// again here.
			if (isVideo()) {
				setVisibilitySafe(getPlayButton(), VISIBLE);
			}
			if (getType() == 2) {
				setVisibilitySafe(getImage(), VISIBLE);
			}
			setVisibilitySafe(getImageBlock(), VISIBLE);
			setVisibilitySafe(getNoImageWidget(), GONE);
			// Marks the row as having shown an image. loadImage reads this flag to show the play
			// button and photo count again on a later bind.
			setImageLoaded();
		}
	}

	static {
		Log.getLog(AbstractRowForListView.class);
	}

	private ContentRowView row;
	private GenericNewsBean bean;
	private TextView time;
	private TextView photoCount;
	private WebViewEx webView;
	private SimpleDraweeView image;
	public TextView themeView;
	public TextView subscriptionTitle;
	private TextView moreBtn;
	private View noImageLayout;
	private View readOverlay;
	private View playButton;
	private ViewGroup commentInfo;
	private TextView title;
	private TextView preview;
	private View commentCounter;
	private TextView commentCounterValue;
	private TextView headerSubtitle;
	private ImageView contextMenuIcon;
	private TextView commentsName;
	private TextView commentsTime;
	private TextView commentText;
	private ViewGroup imageBlock;
	/**
	 * Stored for callers through getSearchType. Nothing in this class reads it.
	 */
	private String[] searchType;
	/**
	 * Hash of the last bound gallery photo's full-image URL. bindGalleryPhoto uses it to skip
	 * reloading, and GallerySliderItem sets -1 on failure to force a reload.
	 */
	private int hash;
	private int favType;
	/**
	 * Whether the bound item is a video. The bind methods set it, and the play button logic in
	 * loadImage, onImageLoaded and BigArticleImageRow reads it.
	 */
	private boolean video = false;
	/**
	 * When true, loadImage and refreshWebViewSettings fetch from the network even if images are
	 * turned off. initViews resets it to false.
	 */
	private boolean immediatePriority;
	/**
	 * Emergency news. setDataRow sets it from is_emergency, and setTitle, applyDimming and
	 * setCommentBean read it to keep the red title or skip the avatar.
	 */
	private boolean emergency;
	/**
	 * Set by setAdData from the wrapper's type. measureVisiblePart reports 0 for rows without an
	 * ad type.
	 */
	private String adType;
	private Analytics.AnalyticsListener analyticsListener;
	private FontTextView articlePreview;
	private ContentValues param;
	private PartnerNews partnerNews;
	private RelatedNews relatedNewsBean;
	private Button retryButton;
	private ContentListAdapter.ListItem dataEntry;
	private ContentListAdapter.ContentSubtype contentSubtype;
	/**
	 * URL of the last image that finished loading. loadImage returns early when asked for the same
	 * URL, and a failure, an empty URL or releaseImage clears it.
	 */
	private String lastImageUrl;
	/**
	 * Set to true by onImageLoaded through setImageLoaded. loadImage uses it to show the video and
	 * photo-count markers again on a later bind.
	 */
	private boolean imageLoaded;
	private TextView answerText;
	private ImageView answerIcon;
	private ViewGroup commentsLayout;
	private View loadCommentProgress;
	private View commentsHeader;
	private View commentsBackground;
	private ViewGroup titleAndDate;
	/**
	 * Created in inflateLayout just before initViews, because initViews appends the up to four
	 * gallery dialog image views to it.
	 */
	private ArrayList<ProgressiveBigImageView> galleryImages;
	private View commentMinimizeBlock;
	private ImageView minimizeArrow;
	private TextView minimizeText;
	private View runComment;
	/**
	 * Created first in inflateLayout and updated in onLayout. getScrollPercent reads its height.
	 */
	private Rect bounds;

	/**
	 * Each comment view carries its CommentsBean as a tag under key_tag_id, set in setCommentBean.
	 * A click opens that comment's thread with the news id and comment count taken from the bound
	 * bean.
	 */
	private OnClickListener commentClickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			CommentsBean comment = (CommentsBean) view.getTag(ViewIds.key_tag_id);
			CommentsActivity.openCommentThread(view.getContext(), AbstractRowForListView.this.bean.getNewsId(),
					comment.getCommentId(), AbstractRowForListView.this.getBean().getCountComments(), comment);
			Analytics.trackCommentsClick(view.getContext(), "\u041f\u043e\u0422\u0435\u043a\u0441\u0442\u0443");
		}
	};

	/**
	 * Opens a new-comment screen for the bound news and logs the click. getBean() must be set,
	 * which setCommentBean does before it attaches this listener.
	 */
	private final OnClickListener writeCommentListener = view -> {
		CommentsActivity.openNewComment(view.getContext(), getBean().getNewsId(), getBean().getCountComments(), 1);
		Analytics.trackCommentsClick(view.getContext(), "\u041d\u0430\u043f\u0438\u0441\u0430\u0442\u044c");
	};

	/**
	 * The header opens the full comment list of the bound news.
	 */
	private final OnClickListener commentsHeaderListener = view -> {
		CommentsActivity.openComments(view.getContext(), getBean().getNewsId(), getBean().getCountComments());
		Analytics.trackCommentsClick(view.getContext(), "\u041f\u043e\u0417\u0430\u0433\u043e\u043b\u043e\u0432\u043a\u0443");
	};

	/**
	 * Only works inside an ArticleBase, which gets the current images setting as an extra and is
	 * started for a result with request code 9999.
	 */
	private final OnClickListener settingsClickListener = view -> {
		if (view.getContext() != null && view.getContext() instanceof ArticleBase) {
			Intent intent = new Intent(view.getContext(), MailNewsSettingsGeneral.class);
			intent.putExtra("extra_image_enable", isImagesEnabled());
			((ArticleBase) view.getContext()).startActivityForResult(intent, 9999);
		}
	};

	/**
	 * Toggles the comment text. The choice is stored in AppPreferences, so every comment row
	 * opened later starts in the same state.
	 */
	private final OnClickListener minimizeClickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			if (commentText.getVisibility() == VISIBLE) {
				commentText.setVisibility(GONE);
				minimizeText.setText(StringIds.show_comment_text);
				minimizeArrow.setRotation(180f);
				AppPreferences.getInstance().setCommentsExpanded(false);
			} else {
				commentText.setVisibility(VISIBLE);
				minimizeText.setText(StringIds.hide_comment_text);
				minimizeArrow.setRotation(0f);
				AppPreferences.getInstance().setCommentsExpanded(true);
			}
		}
	};

	/**
	 * parent supplies the context and, through inflateLayout, the grid layout params. The
	 * subclass's getType, isFullSpan and getLayoutId are called here before its own constructor
	 * body runs, so they must not depend on the subclass's fields.
	 */
	public AbstractRowForListView(ViewGroup parent) {
		super(parent.getContext());
		inflateLayout(parent);
	}

	private int getHash() {
		return hash;
	}

	private void setFavType(int favType) {
		this.favType = favType;
	}

	private void setTextSize(TextView textView) {
		applyTextSize(textView, false);
	}

	/**
	 * Empties the view pool shared by every related container's nested list.
	 */
	public static void clearSharedViewPool() {
		SharedViewPool.get().clear();
	}

	/**
	 * Looks up each optional child by id and keeps it only if it has the expected class. Views the
	 * layout lacks stay null, and the setVisibilitySafe and setTextSafe helpers skip nulls.
	 */
	protected void initViews() {
		immediatePriority = false;
		setEmergency(false);
		View temp = findViewById(ViewIds.newsbloc_img);
		if (temp instanceof SimpleDraweeView) {
			image = (SimpleDraweeView) temp;
		} else if (temp instanceof ImageView) {
			// A plain ImageView in the image slot is rejected. inflateLayout catches the
			// exception, so the remaining lookups for this row are skipped.
			throw new IllegalStateException(this + "img mast to be SimpleDraweeView");
		}

		View commentInfoView = findViewById(ViewIds.comment_info);
		if (commentInfoView instanceof ViewGroup) {
			commentInfo = (ViewGroup) commentInfoView;
		}

		temp = findViewById(ViewIds.row);
		if (temp instanceof ContentRowView) {
			row = (ContentRowView) temp;
		}
		temp = findViewById(ViewIds.newsbloc_title);
		if (null != temp && temp instanceof TextView) {
			title = (TextView) temp;
		}

		temp = findViewById(ViewIds.newsbloc_preview);
		if (null != temp && temp instanceof TextView) {
			preview = (TextView) temp;
		}

		temp = findViewById(ViewIds.photoCount);
		if (temp != null &&  temp instanceof TextView) {
			photoCount = (TextView) temp;
		}

		temp = findViewById(ViewIds.newsbloc_time);
		if (null != temp && temp instanceof TextView) {
			time = (TextView) temp;
		}

		playButton = findViewById(ViewIds.newsbloc_play_button);
		readOverlay = findViewById(ViewIds.newsblock_read);

		View imgBlock = findViewById(ViewIds.news_img_bloc);
		if (imgBlock != null && imgBlock instanceof ViewGroup) {
			imageBlock = (ViewGroup) imgBlock;
		}

		temp = findViewById(ViewIds.newsbloc_preview_webview);
		if (null != temp && temp instanceof WebView && getContext() != null) {
			// A preview WebView in the layout is configured here, and the row keeps no field for
			// it.
			UtilsBase.configureWebView(this, (WebView) temp, false);
		}

		temp = findViewById(ViewIds.title_and_date);
		if (null != temp && temp instanceof ViewGroup) {
			titleAndDate = (ViewGroup) temp;
		}

		temp = findViewById(ViewIds.newsbloc_subscription_title);
		if (temp != null && temp instanceof TextView) {
			subscriptionTitle = (TextView) temp;
		}

		temp = findViewById(ViewIds.theme);
		if (temp != null && temp instanceof TextView) {
			themeView = (TextView) temp;
		}
		temp = findViewById(ViewIds.article_commennt_header);
		if (temp != null) {
			commentsHeader = temp;
		}
		temp = findViewById(ViewIds.load_comment_progress);
		if (temp != null) {
			loadCommentProgress = temp;
		}
		commentMinimizeBlock = findViewById(ViewIds.comment_minimize_block);

		temp = findViewById(ViewIds.run_comment);
		if (temp != null) {
			runComment = temp;
		}
		temp = findViewById(ViewIds.comments_background);
		if (temp != null) {
			commentsBackground = temp;
		}
		temp = findViewById(ViewIds.answer_icon);
		if (temp != null && temp instanceof ImageView) {
			answerIcon = (ImageView) temp;
		}
		temp = findViewById(ViewIds.comments_answer);
		if (temp != null && temp instanceof TextView) {
			answerText = (TextView) temp;
		}
		temp = findViewById(ViewIds.comments_name);
		if (temp != null && temp instanceof TextView) {
			commentsName = (TextView) temp;
		}
		temp = findViewById(ViewIds.comments_time);
		if (temp != null && temp instanceof TextView) {
			commentsTime = (TextView) temp;
		}
		temp = findViewById(ViewIds.txt_header_subtitle);
		if (temp != null && temp instanceof TextView) {
			headerSubtitle = (TextView) temp;
		}

		temp = findViewById(ViewIds.cmnt_ctxmenu);
		if (temp != null && temp instanceof ImageView) {
			contextMenuIcon = (ImageView) temp;
		}
		temp = findViewById(ViewIds.comments_text);
		if (temp != null && temp instanceof TextView) {
			commentText = (TextView) temp;
		}
		temp = findViewById(ViewIds.cmnt_counter);
		if (temp != null) {
			commentCounter = temp;
		}
		temp = findViewById(ViewIds.cmnt_counter_value);
		if (temp != null && temp instanceof TextView) {
			commentCounterValue = (TextView) temp;
		}
		temp = findViewById(ViewIds.retry_connection_btn);
		if (temp != null && temp instanceof Button) {
			retryButton = (Button) temp;
		}

		temp = findViewById(ViewIds.header_btn_more);
		if (temp != null && temp instanceof TextView) {
			moreBtn = (TextView) temp;
			// The "more" button gets the app's custom typeface and no elevation.
			moreBtn.setTypeface(FontProvider.getInstance().getTypeface(getContext().getAssets()));
			ViewCompat.setElevation(moreBtn, 0);
		}

		noImageLayout = findViewById(ViewIds.newsbloc_noImageLayout);
		// Types 10 and 51 cast the no-image view without checking, so their layouts must use a
		// NoImageWidget under that id.
		if (getType() == 10 || getType() == 51) {
			((NoImageWidget) noImageLayout).setSettingsClickListener(settingsClickListener);
		}
		temp = findViewById(ViewIds.article_preview);
		if (null != temp && temp instanceof FontTextView) {
			articlePreview = (FontTextView) temp;
		}

		// comments_background is looked up twice: as any View for commentsBackground, and only as
		// a ViewGroup for commentsLayout.
		temp = findViewById(ViewIds.comments_background);
		if (temp instanceof ViewGroup) {
			commentsLayout = (ViewGroup) temp;
		}

		temp = findViewById(ViewIds.gallery_dialog_first_image);
		if (temp instanceof ProgressiveBigImageView) {
			galleryImages.add((ProgressiveBigImageView) temp);
		}

		temp = findViewById(ViewIds.gallery_dialog_second_image);
		if (temp instanceof ProgressiveBigImageView) {
			galleryImages.add((ProgressiveBigImageView) temp);
		}

		temp = findViewById(ViewIds.gallery_dialog_third_image);
		if (temp instanceof ProgressiveBigImageView) {
			galleryImages.add((ProgressiveBigImageView) temp);
		}

		temp = findViewById(ViewIds.gallery_dialog_forth_image);
		if (temp instanceof ProgressiveBigImageView) {
			galleryImages.add((ProgressiveBigImageView) temp);
		}

		// Each fresh row starts with no news id. setNewsId or setVideoRow sets it later.
		newsId = 0;
	}

	/**
	 * Gives the row, its image and the title gradient the same height from getImgHeight. If one
	 * step fails, for example on a null view or params, the steps already done stay and the error
	 * is only printed.
	 */
	public void applyImageHeight() {
		try {
			ViewGroup.LayoutParams params = this.getLayoutParams();
			params.height = getImgHeight();
			this.setLayoutParams(params);
			params = getImage().getLayoutParams();
			params.height = getImgHeight();
			getImage().setLayoutParams(params);
			params = getArticleGradient().getLayoutParams();
			params.height = getImgHeight();
			getArticleGradient().setLayoutParams(params);

		} catch (Throwable th) {
			th.printStackTrace();
		}
	}

	public boolean isEmergency() {
		return emergency;
	}

	public String getAdType() {
		return adType;
	}

	/** How much of this row's ad the list shows, in percent of its height (0 when none of it, or no ad is bound). */
	public float measureVisiblePart(View list) {
		if (getHeight() <= 0 || list == null || adType == null) {
			return 0f;
		}
		// Visible pixels are the row's span clipped to [0, list height]. For example, top -50,
		// bottom 150, height 200 and a list 1000 high give 150 - 0 = 150, which is 75%.
		int visible = Math.min(getBottom(), list.getHeight()) - Math.max(getTop(), 0);
		return visible <= 0 ? 0f : 100f * visible / getHeight();
	}

	public Analytics.AnalyticsListener getAnalyticsListener() {
		return analyticsListener;
	}

	/**
	 * The title-and-date block stands in as the gradient over big images, and the padding and
	 * background changes in this class go to it.
	 */
	protected View getArticleGradient() {
		return titleAndDate;
	}

	@NonNull
	public GenericNewsBean getBean() {
		return bean;
	}

	public View getCommentNameBlock() {
		return commentInfo;
	}

	public View getCommentsContextMenu() {
		return contextMenuIcon;
	}

	public ContentListAdapter.ContentSubtype getContentSubtype() {
		return contentSubtype;
	}

	public ContentListAdapter.ListItem getDataEntry() {
		return dataEntry;
	}

	public int getFavType() {
		return favType;
	}

	/** The stored favourite state of a favourites row: a news no longer among the favourites shows dimmed. */
	public void setFavorite(boolean favorite) {
		applyDimming(!favorite);
	}

	/**
	 * Returns null unless the inflated image view is a GesturedImageView.
	 */
	public GesturedImageView getGestureImageView() {
		if (image instanceof GesturedImageView) {
			return (GesturedImageView) image;
		}
		return null;
	}

	protected SimpleDraweeView getImage() {
		return image;
	}

	protected View getImageBlock() {
		return imageBlock;
	}

	public TextView getMoreBtn() {
		return moreBtn;
	}

	public long getNewsId() {
		return newsId;
	}

	/**
	 * Returns null when the layout has no NoImageWidget, so callers must check before using it.
	 */
	public final NoImageWidget getNoImageWidget() {
		return noImageLayout instanceof NoImageWidget ? (NoImageWidget) noImageLayout : null;
	}

	protected View getOverlayBlock() {
		return readOverlay;
	}

	public ContentValues getParam() {
		return param;
	}

	public PartnerNews getPartnerNews() {
		return partnerNews;
	}

	protected TextView getPhotoCount() {
		return photoCount;
	}

	protected View getPlayButton() {
		return playButton;
	}

	protected View getReadImageOverlay() {
		return readOverlay;
	}

	public RelatedNews getRelatedNewsBean() {
		return relatedNewsBean;
	}

	protected ContentRowView getRow() {
		return row;
	}

	public String[] getSearchType() {
		return searchType;
	}

	protected TextView getTime() {
		return time;
	}

	protected TextView getTitle() {
		return title;
	}

	public WebViewEx getWebView() {
		return webView;
	}

	public boolean isImageLoaded() {
		return imageLoaded;
	}

	/**
	 * Read from the application's preferences on every call, so a change to the setting affects
	 * the next bind without recreating rows.
	 */
	public boolean isImagesEnabled() {
		return ((MailNewsApplication) getContext().getApplicationContext())
				.getComponent().getPreferences().isImagesEnabled();
	}

	public boolean isImmediatePriority() {
		return immediatePriority;
	}

	public final boolean isNoImageVisible() {
		return noImageLayout != null && noImageLayout.getVisibility() == View.VISIBLE;
	}

	public boolean isHeightSynced() {
		// Only type 10 rows can be out of sync: their layout height must equal getImgHeight. Every
		// other type always reports true.
		if (this.getType() == 10 && getLayoutParams().height != getImgHeight()){
			return false;
		}
		return true;
	}

	/**
	 * Image hooks called from loadImage's Fresco postprocessor and controller listener. Subclasses
	 * decide which views to show or hide.
	 */
	protected abstract void onImageBitmap(Bitmap bitmap);

	protected abstract void onImageFailed(String url, Throwable throwable);

	protected abstract void onImageLoaded(String url, ImageInfo imageInfo);

	public abstract void bindAd(@NonNull NativeAdWrapper wrapper);

	protected abstract int getImgHeight();

	protected abstract int getImgWidth();

	protected abstract int getLayoutId();

	public abstract int getType();

	protected boolean isVideo() {
		return video;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Stores this row's layout box, in parent coordinates, for getScrollPercent.
		bounds.set(left, top, right, bottom);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec,
			int heightMeasureSpec) {
		// Takes the parent's sizes as measured, then lets FrameLayout measure the children.
		// Subclasses that fix the height pass an EXACTLY spec here.
		int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
		int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
		this.setMeasuredDimension(measuredWidth, measuredHeight);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public abstract boolean isTextRow();

	/**
	 * Pauses only the web view's tracking. AdFbView adds a video pause on top.
	 */
	public void pauseWebView() {
		if (webView != null) {
			webView.pauseTracking();
		}
	}

	public void resumeWebView() {
		if (webView != null) {
			webView.resumeTracking();
		}
	}

	/** Stops what the article's web view plays (ContentListAdapter.requestStopPlayback) and resumes it. */
	public void restoreState() {
		// Pauses and resumes at once. For AdFbView this pauses the ad video and then starts it
		// again as user-started.
		pauseWebView();
		resumeWebView();
	}

	public void setAdData(AbstractAdHolder holder, NativeAdWrapper adWrapper,
			CloseCallback closeCallback, ServiceBannersSupportActions serviceBannersSupport) {
		// Does nothing without a holder. The holder is cleaned, pointed at this view and refilled
		// only when it isn't bound to this row already, so a second call with the same holder just
		// repaints the colours.
		if (holder != null) {
			boolean servicesBanner = holder instanceof AdViewServiceHolder;
			if (holder.getRootView() != this) {
				holder.clean();
				holder.invalidateView(this);
				holder.safeFill(adWrapper, servicesBanner, serviceBannersSupport);
				holder.setAdClosedCallback(closeCallback);
				// Records the ad network's type from the wrapper, which enables
				// measureVisiblePart.
				setAdType(adWrapper.getType());
			}

			if (holder instanceof AdViewHolder) {
				AdViewHolder adViewHolder = (AdViewHolder) holder;
				ViewUtils.applyAdBackground(new View[]{this});
				ViewUtils.applyTitleColor(getContext(), false, new View[]{
						adViewHolder.txtTitle,
						adViewHolder.txtBody});
			} else if (servicesBanner) {
				AdViewServiceHolder adViewServiceHolder = (AdViewServiceHolder) holder;
				ViewUtils.applyTitleColor(getContext(), false, new View[]{
						adViewServiceHolder.txtBody});
			}

			// Undoes the GONE that resetRow set on ad rows.
			this.setVisibility(VISIBLE);
		}
	}

	public void setAdType(String adType) {
		this.adType = adType;
	}

	public void setAnalyticsListener(Analytics.AnalyticsListener analyticsListener) {
		this.analyticsListener = analyticsListener;
	}

	/**
	 * Article comments block. A null comment gives the empty state with a write button. Otherwise
	 * the first comment is shown, with the header visible only when commentCount > 0.
	 */
	public void setCommentBean(GenericNewsBean bean, int commentCount, CommentsBean commentsBean, OnClickListener commentActionListener) {
		// Empty state: no comment body, count "0", write button shown, and both the progress and
		// the header hidden.
		if (commentsBean == null) {
			this.bean = bean;
			setVisibilitySafe(commentsLayout, GONE);
			if (title != null) {
				title.setText(StringIds.article_tab_comments);
			}
			if (headerSubtitle != null) {
				headerSubtitle.setText(String.valueOf(0));
			}
			if (runComment != null) {
				runComment.setVisibility(VISIBLE);
				runComment.setOnClickListener(writeCommentListener);
			}
			if (commentsHeader != null) {
				commentsHeader.setOnClickListener(commentsHeaderListener);
			}


			setVisibilitySafe(loadCommentProgress, GONE);
			setVisibilitySafe(commentsHeader, GONE);
			return;
		}

		// commentsLayout is used without a null check here, so this path needs a layout with a
		// ViewGroup comments background.
		commentsLayout.setVisibility(VISIBLE);
		commentsLayout.setTag(ViewIds.key_tag_id, commentsBean);
		commentsLayout.setOnClickListener(commentClickListener);
		this.bean = bean;
		// Missing views or comment fields throw inside this block. The error is only printed, and
		// the views filled up to that point stay.
		try {
			title.setText(StringIds.article_tab_comments);
			headerSubtitle.setText(String.valueOf(commentCount));
			runComment.setVisibility(VISIBLE);
			commentsHeader.setOnClickListener(commentsHeaderListener);
			runComment.setOnClickListener(writeCommentListener);
			boolean isAnswer = !TextUtils.isEmpty(commentsBean.getParent_author());
			String answerTo = "";

			if (isAnswer) {
				answerTo = commentsBean.getParent_author();
			}

			answerIcon.setVisibility(isAnswer ? VISIBLE : GONE);
			// The answer icon variant depends on whether the theme index equals 1.
			answerIcon.setImageDrawable(VectorDrawableCompat.create(getResources(),
					UtilsBase.getCommentsAnswerIcon(getContext(), ViewUtils.getThemeIndex(
							((MailNewsApplication) getContext().getApplicationContext())
									.getComponent().getPreferencesService()) == 1), getContext().getTheme()));
			setTextSafe(answerText, answerTo);
			setTextSafe(commentsName, commentsBean.getAuthor());

			String commentTextStr = commentsBean.getText();

			// Long comments are cut to 400 characters plus "...". For example, a 450-character
			// comment shows its first 400 characters and 403 in total.
			if (commentTextStr.length() > 400) {
				commentTextStr = commentTextStr.substring(0, 400) + "...";
			}

			setTextSafe(commentText, commentTextStr);

			String date = ArticleFavorites.formatTime(Long.valueOf(
					ArticleFavorites.normalizeTime(commentsBean.getDate())));

			setTextSafe(commentsTime, date);

			// The avatar is skipped for emergency rows. It also loads only if the layout has an
			// image view.
			if (image != null && !isEmergency()) {
				loadImage(commentsBean.getAvatar());
			}
			if (commentsBean.getAnswerCnt() > 0) {
				commentCounter.setVisibility(View.VISIBLE);
				commentCounterValue.setText(String.valueOf(commentsBean.getAnswerCnt()));
			} else {
				commentCounter.setVisibility(GONE);
			}

			contextMenuIcon.setTag(commentsBean);
			contextMenuIcon.setOnClickListener(commentActionListener);
			// The minimise label and arrow are looked up inside the comments background on each
			// bind, because initViews doesn't collect them.
			minimizeText = commentsBackground.findViewById(ViewIds.comments_minimize);
			minimizeText.setVisibility(VISIBLE);
			minimizeArrow = commentsBackground.findViewById(ViewIds.comment_minimize_arrow);
			minimizeArrow.setVisibility(VISIBLE);

			// The stored expanded state decides the starting look. An arrow rotated by 180 degrees
			// points the other way, for show.
			if (AppPreferences.getInstance().isCommentsExpanded()) {
				minimizeText.setText(StringIds.hide_comment_text);
				commentText.setVisibility(VISIBLE);
				minimizeArrow.setRotation(0f);
			} else {
				commentText.setVisibility(GONE);
				minimizeText.setText(StringIds.show_comment_text);
				minimizeArrow.setRotation(180f);
			}

			if (commentMinimizeBlock != null) {
				commentMinimizeBlock.setOnClickListener(minimizeClickListener);
			}

			setVisibilitySafe(commentsHeader, commentCount > 0 ? VISIBLE : GONE);
		} catch (Throwable th) {
			th.printStackTrace();
		}
		// Runs after the try block, so the progress is hidden even when filling failed part-way.
		loadCommentProgress.setVisibility(GONE);
	}

	public void setContentSubtype(ContentListAdapter.ContentSubtype contentSubtype) {
		this.contentSubtype = contentSubtype;
	}

	/**
	 * Binds a push-notification news item. The preview shows the title too, and any failure is
	 * only printed.
	 */
	public void setData(NotificationNews o) {
		try {
			this.setNewsId(o.getNewsId());
			// Only small image rows hide their image when images are off. Other types keep the
			// view and rely on loadImage's request level.
			setVisibilitySafe(image, (getType() == 2 && !isImagesEnabled()) ? GONE : VISIBLE);
			setVisibilitySafe(preview, VISIBLE);
			setVisibilitySafe(time, VISIBLE);
			this.video = false;
			if (image != null) {
				loadImage(o.getImage());
			}
			try {
				setTextSafe(title, o.getTitle());
			} catch (Throwable th) {
				th.printStackTrace();
			}
			setTextSafe(preview, o.getTitle());
			setTextSafe(time, String.format(Locale.ENGLISH, "%s", ArticleFavorites.formatTime(Long.valueOf(ArticleFavorites.normalizeTime(o.getPubDate())))));
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}

	public void setDataEntry(ContentListAdapter.ListItem dataEntry) {
		this.dataEntry = dataEntry;
	}

	/**
	 * Binds a favourites entry. The video flag comes from comparing the item type with the VIDEO
	 * ordinal of FavBloc.Type.
	 */
	public void setDataFav(FavBloc fav) {
		setVisibilitySafe(image, (getType() == 2 && !isImagesEnabled()) ? GONE : VISIBLE);
		setVisibilitySafe(preview, VISIBLE);
		setVisibilitySafe(time, VISIBLE);
		this.video = fav.getItemType() == FavBloc.Type.VIDEO.ordinal();
		setFavType(fav.getItemType());
		if (image != null) {
			loadImage(UtilsBase.getFavBlocImageUrl(fav));
		}
		setTextSafe(title, fav.getTitle());
		setTextSafe(preview, fav.getPreview());
		final String quickTime = ArticleFavorites.formatTime(Long.valueOf(
				ArticleFavorites.normalizeTime(fav.getPubDate())));
		// When formatTime gives null, the time is made INVISIBLE, which keeps its space so the row
		// doesn't change height.
		if (quickTime == null) {
			setVisibilitySafe(time, INVISIBLE);
		} else {
			setVisibilitySafe(time, VISIBLE);
		}
		setTextSafe(time, String.format(Locale.ENGLISH, "%s, %s", quickTime,
				fav.getSource() == null ? "" : fav.getSource()));
	}

	public void setDataForGalleryPreview(List<GalleriesBloc> bean, GalleryDialog.OnBlockChoiceListener listener) {
		// Binds up to min(list size, image views found) cells. With 6 galleries and 4 views, only
		// the first 4 are shown.
		for (int i = 0; i < Math.min(bean.size(), galleryImages.size()); i++) {
			GalleriesBloc img = bean.get(i);
			galleryImages.get(i).setArticleType(ArticleType.PHOTO);
			galleryImages.get(i).setNewsId(img.getNewsId());
			galleryImages.get(i).setData(this, img, false);
			galleryImages.get(i).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					if (listener != null) {
						// Each cell reports the block index 0 and its own gallery's news id to the
						// listener.
						listener.onBlockChoice(0, img.getNewsId());
					}
				}
			});
		}
	}

	/**
	 * Main entry for rows built from ContentValues. Headers (5) take only the title, type 33 takes
	 * nothing, big rows (3) hand the row to ContentRowView, and every other type fills its own
	 * views.
	 */
	public final void setDataRow(final ContentValues row, ArticleType articleType) {
		try {
			if (getType() == 5) {
				setTextSafe(getTitle(), row.getAsString("title"));
			} else if (getType() == 33) {

			} else if (getType() == 3) {
				// Uses the newsId field, not a value from the row, so setNewsId must come first.
				getRow().setNewsId(newsId);
				getRow().setArticleType(articleType);
				getRow().setData(this, row, false);
			} else {
				Integer section = row.getAsInteger("section");
				Integer isEmergency = row.getAsInteger("is_emergency");
				// The emergency flag changes only when the key is present. Otherwise it keeps the
				// value from earlier binds or resets.
				if (isEmergency != null) {
					setEmergency(isEmergency == 1);
				}

				// Red titles apply only to emergency items in sections 14 or 9. Other emergency
				// items keep the normal colour here.
				if (section != null
						&& (section == 14
						|| section == 9)
						&& isEmergency()) {
					setTextColorIfPresent(title, 0xFFF44E4E);
				}
				setVisibilitySafe(image,
						(getType() == 2 && !isImagesEnabled()) ? GONE : VISIBLE);
				setVisibilitySafe(preview, VISIBLE);
				setVisibilitySafe(time, VISIBLE);
				this.video = false;
				// The video flag is checked in order: section 10 first, then the itemtype column,
				// then a ctype of "video", ignoring case.
				if (section != null &&
						section == 10) {
					this.video = true;
				} else if (row.containsKey("itemtype")) {
					this.video = row
							.getAsInteger("itemtype") == FavBloc.Type.VIDEO.ordinal();
				} else if (row
						.containsKey("ctype")) {
					this.video = "video".equalsIgnoreCase(row
							.getAsString("ctype"));
				}
				// The image URL is chosen from the row by row type, so different types can show
				// different image variants of the same item.
				if (image != null) {
					loadImage(UtilsBase
							.getImageUrlFromValues(getType(), row));
				}
				try {
					setTextSafe(getTitle(),
							row.getAsString("title"));
				} catch (Throwable th) {
					th.printStackTrace();
				}
				setTextSafe(preview, getPreviewText(row));
				setTextSafe(time, String.format(Locale.ENGLISH, "%s, %s", UtilsBase
						.formatValuesDate(row),
						row.getAsString("source") == null ? ""
								: row.getAsString("source")));
				if (getType() == 3) {
					if (Integer.valueOf(5).equals(section)) {
						int itemCount = row.getAsLong("parentid").intValue();
						setTextSafe(photoCount, String.valueOf(itemCount));
						setVisibilitySafe(photoCount, VISIBLE);
					}
				}
			}
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}

	public void setEmergency(boolean emergency) {
		this.emergency = emergency;
	}

	protected void setHash(int hash) {
		this.hash = hash;
	}

	public void setImageLoaded() {
		imageLoaded = true;
	}

	public void setImmediatePriority(boolean immediatePriority) {
		this.immediatePriority = immediatePriority;
	}

	/**
	 * Also forwards the id to the nested ContentRowView, if there is one.
	 */
	public void setNewsId(long newsId) {
		this.newsId = newsId;
		if (this.row != null) {
			this.row.setNewsId(newsId);
		}
	}

	public void setParam(ContentValues param) {
		// Stores a copy, so later changes to the caller's ContentValues don't reach this row.
		this.param = new ContentValues(param);
	}

	public void setPartnerNews(PartnerNews partnerNews) {
		this.partnerNews = partnerNews;
	}

	public void setRelatedNewsBean(RelatedNews relatedNewsBean) {
		this.relatedNewsBean = relatedNewsBean;
	}

	/**
	 * The time line shows the date alone, or "date • rubric" when a rubric name is given.
	 */
	public void setRubricName(ContentValues row, String rubricName) {
		if (time != null) {
			if (rubricName == null || rubricName.isEmpty()) {
				setTextSafe(time, UtilsBase.formatValuesDate(row));
			} else {
				String text = String.format(Locale.ENGLISH, "%s \u2022 %s",
						UtilsBase.formatValuesDate(row), rubricName);
				setTextSafe(time, text);
			}
		}
	}

	public void setSearchType(String[] searchType) {
		this.searchType = searchType;
	}

	/**
	 * The title shows the source name after "//". It becomes a link only when the bean has a
	 * source URL and the layout has a title.
	 */
	public void setSource(final GenericNewsBean bean) {
		setTextSafe(title, String.format(
				Locale.US, "//%s", bean.getSource()));

		final String sourceUrl = bean.getSourceUrl();
		if (!TextUtils.isEmpty(sourceUrl) && title != null) {
			// NEW_TASK lets the intent start from a non-activity context. A failure such as no app
			// to open the link is only printed.
			title.setOnClickListener(view -> {
				final Intent intent = new Intent(Intent.ACTION_VIEW)
						.setData(Uri.parse(sourceUrl))
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				try {
					view.getContext().startActivity(intent);
				} catch (Throwable th) {
					th.printStackTrace();
				}
			});
		}
	}

	/**
	 * HTML entities and tags are removed by parsing the text as HTML and taking the plain string.
	 * The colour is chosen after the text, even when the layout has no title view.
	 */
	public void setTitle(final String title, final boolean formatText) {
		String text = title;
		if (this.title != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY,
						null, null).toString();
			} else {
				//noinspection deprecation
				text = Html.fromHtml(text, null, null).toString();
			}
			if (formatText) {
				// Upper-casing uses the default locale.
				text = text.toUpperCase();
			}
			this.title.setText(text);
			// The "more" button is hidden when the title equals one fixed label, ignoring case,
			// and shown for any other title.
			if (text.equalsIgnoreCase("РАНЕЕ") && getMoreBtn() != null) {
				getMoreBtn().setVisibility(GONE);
			} else if (getMoreBtn() != null) {
				getMoreBtn().setVisibility(VISIBLE);
			}
		}
		// Emergency rows keep the red title, and other rows take the theme's title colour.
		if (isEmergency()) {
			setTextColorIfPresent(this.title, 0xFFF44E4E);
		} else {
			setTextColorIfPresent(this.title,
					ViewUtils.getTitleColor(false, ViewUtils.getThemeIndex(
							((MailNewsApplication) getContext().getApplicationContext())
									.getComponent().getPreferencesService())));
		}
	}

	public void setVideo(boolean video) {
		this.video = video;
	}

	/**
	 * Binds a video from ContentValues. Big rows (3) go through ContentRowView, and other rows
	 * fill their own views and always set the video flag.
	 */
	public void setVideoRow(final ContentValues row) {
		if (getType() == 3) {
			getRow().setNewsId(row.getAsLong("newsid"));
			getRow().setArticleType(ArticleType.VIDEO);
			getRow().setData(this, row, true);
		} else {
			this.video = true;
			setVisibilitySafe(image, (getType() == 2 && !isImagesEnabled()) ? GONE : VISIBLE);
			setTextSafe(title, row.getAsString("title"));
			setTextSafe(time, String.format(Locale.ENGLISH, "%s, %s", ArticleFavorites.formatTime(Long.valueOf(ArticleFavorites.normalizeTime(row.getAsLong("pubdate").longValue()))), row.getAsString("source") == null ? "" : row.getAsString("source")));

			if (image != null) {
				loadImage(UtilsBase.getImageUrlForType(row, getType()));
			}
			// Set directly rather than through setNewsId. That is enough here because only type 3
			// rows use the nested ContentRowView.
			this.newsId = row.getAsLong("newsid");
		}
	}

	/**
	 * The background is cleared at once. The height changes are posted, so they run after the
	 * current layout pass rather than inside it.
	 */
	protected void resetArticleGradientHeight() {
		try {
			getArticleGradient().setBackgroundColor(
					Color.TRANSPARENT);

			// The row and the gradient both go back to WRAP_CONTENT, so a row without an image
			// shrinks to its text.
			post(new Runnable() {
				@Override
				public void run() {
					try {
						ViewGroup.LayoutParams params = getLayoutParams();
						params.height = LayoutParams.WRAP_CONTENT;
						setLayoutParams(params);
					} catch (Throwable th) {
						th.printStackTrace();
					}
				}
			});
			getArticleGradient().post(new Runnable() {
				@Override
				public void run() {
					try {
						ViewGroup.LayoutParams params = getArticleGradient().getLayoutParams();
						params.height = LayoutParams.WRAP_CONTENT;
						getArticleGradient().setLayoutParams(params);
					} catch (Throwable th) {
						th.printStackTrace();
					}
				}
			});
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only big article rows release their image. Clearing lastImageUrl makes the next loadImage of
	 * the same URL fetch again.
	 */
	public void releaseImage() {
		if (this.getType() == 10) {
			if (image != null) {
				image.setController(null);
			}
			lastImageUrl = null;
		}
	}

	public void refreshWebViewSettings() {
		if (webView != null && webView.getContext() != null) {
			// Network images in the WebView are blocked only when images are off and the row is
			// not flagged immediate.
			webView.getSettings().setBlockNetworkImage(!isImagesEnabled() && !isImmediatePriority());
			// The web view's font size is applied again from the app settings on each refresh.
			UtilsBase.applyFontSize(webView);
		}
	}

	/**
	 * Counts as a gallery only with more than one photo, so a single photo shows no counter.
	 */
	protected boolean hasGallery() {
		return bean != null && bean.getArrayPhotoNews() != null && bean.getArrayPhotoNews().size() > 1;
	}

	/**
	 * The height of one list row, taken from the favourites helper. Several rows and the
	 * related-container sizing build on it.
	 */
	public static float getBaseDimension(Context context) {
		return ArticleFavorites.getListRowHeight(context);
	}

	// Sizes the related container to fit the rows its adapter will lay out.
	public void bindRelatedContainer(OnClickListener listener, ContentListAdapter.ListItem entry) {
		// Only ArticleRelatedContainer rows are sized. Any other row ignores the call.
		if (this instanceof ArticleRelatedContainer) {
			ArticleRelatedContainer container = (ArticleRelatedContainer) this;
			container.relatedAdapter = container.relatedRecycler.new RelatedAdapter(listener, entry);
			RecyclerView recyclerView = container.relatedRecycler;
			RelatedContainerRecyclerView.RelatedAdapter adapter = container.relatedAdapter;
			int i = 0;
			// swapAdapter with false drops the old adapter's views, so the new entry's items are
			// laid out fresh.
			recyclerView.swapAdapter(adapter, false);
			// One adapter item is left out of the count, and position 1 decides whether the first
			// counted item is big. The height is set only when count > 0.
			int count = container.relatedAdapter.getItemCount() - 1;
			if (count > 0) {
				boolean bigFirst = container.relatedAdapter.hasImage(1);
				int spanCount = container.layoutManager.getSpanCount();
				// The starting height is the header plus its top margin counted twice.
				int height = Math.round(AppUtils.getHeaderHeight(getContext())
						+ getContext().getResources().getDimension(DimenIds.header_margin_top) * 2.0F);
				// One column with a big first item adds the big size once and then one base height
				// per further item. For example, 3 items with a header of 60, a big size of 200
				// and a base of 100 give 60 + 200 + 100 + 100 = 460.
				if (bigFirst && spanCount == 1) {
					for (; i < count; i++) {
						Context context = getContext();
						height = (int) (height + (i == 0 ? getBigImageSize(context) : getBaseDimension(context)));
					}
				} else if (bigFirst && spanCount == 2) {
					// Two columns with a big first item add the big size for i = 0 and one base
					// height for each odd i above 2. For example, a count of 6 adds base heights
					// for i = 3 and i = 5.
					for (; i < count; i++) {
						if (i == 0) {
							height += getBigImageSize(getContext());
						} else if (i > 2 && i % spanCount != 0) {
							height = (int) (height + getBaseDimension(getContext()));
						}
					}
				} else {
					// Otherwise one base height is added per grid row, at each i divisible by the
					// span count. For example, 5 items over 2 columns add rows at i = 0, 2 and 4,
					// three in all.
					for (; i < count; i++) {
						if (i % spanCount == 0) {
							height = (int) (height + getBaseDimension(getContext()));
						}
					}
				}
				// Expects the staggered grid params that inflateLayout sets for rows inside such a
				// RecyclerView.
				ViewGroup.MarginLayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) getLayoutParams();
				layoutParams.height = height;
				setLayoutParams(layoutParams);
			}
		}
	}

	/**
	 * Applies the current text sizes from the settings again to the common text views. Type 10
	 * rows also refresh their NoImageWidget.
	 */
	public void updateTextSizes() {
		setTextSize(title);
		setTextSize(preview);
		setTextSize(articlePreview);
		setTextSize(time);
		if (getType() == 10) {
			((NoImageWidget) noImageLayout).updateTextSize();
		}
	}

	/**
	 * Central image path. An empty URL hides the image, clears the controller and, for type 10,
	 * switches to the no-image layout. Otherwise it builds a Fresco request and sends the
	 * callbacks to the image hooks.
	 */
	private void loadImage(final String url) {
		if (url != null && !TextUtils.isEmpty(url)) {
			// On a rebind after a successful load, the play button and a non-empty photo counter
			// are shown again before the same-URL check below.
			if (isImageLoaded()) {
				setVisibilitySafe(getPlayButton(), isVideo() ? VISIBLE : GONE);
				if (photoCount != null && (photoCount.getText() == null || photoCount.getText().length() > 0)) {
					setVisibilitySafe(photoCount, VISIBLE);
				}
			}
			// A repeat of the last URL that loaded makes no new request. The current picture
			// stays.
			if (url.equals(lastImageUrl)) {
				return;
			}
			// With images off and no immediate priority, Fresco may serve only what is already on
			// disk. Uncached images then fail instead of downloading.
			ImageRequest.RequestLevel requestLevel = !isImagesEnabled() && !isImmediatePriority()
					? ImageRequest.RequestLevel.DISK_CACHE : ImageRequest.RequestLevel.FULL_FETCH;
			ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
					.setPostprocessor(new BasePostprocessor() {
						@Override
						public String getName() {
							return AbstractRowForListView.class.getSimpleName();
						}

						// Gallery slides upscale small images to fit the screen on a black background.
						@Override
						public CloseableReference<Bitmap> process(Bitmap bitmap, PlatformBitmapFactory factory) {
							// Only gallery slides (52) are upscaled. Other rows go through the
							// base path, which copies the bitmap and calls the one-argument
							// process below.
							if (getType() != 52) {
								return super.process(bitmap, factory);
							}
							float width = bitmap.getWidth();
							float height = bitmap.getHeight();
							float scaleX = getResources().getDisplayMetrics().widthPixels / width;
							float scaleY = getResources().getDisplayMetrics().heightPixels / height;
							// Upscales only when the image is smaller than the screen on both
							// axes, by the smaller factor. For example, 500x400 on 1080x1920 gives
							// scale 2.16 and a 1080x864 result.
							if (scaleX > 1.0F && scaleY > 1.0F) {
								float scale = Math.min(scaleY, scaleX);
								// The output bitmap comes from Fresco's factory, so Fresco manages
								// its memory. The drawing is done on separate bitmaps and then
								// copied into it pixel by pixel.
								CloseableReference<Bitmap> reference = factory.createBitmap(Math.round(width * scale),
										Math.round(height * scale));
								try {
									Bitmap target = reference.get();
									Bitmap scaled = Bitmap.createScaledBitmap(bitmap, target.getWidth(),
											target.getHeight(), true);
									Bitmap composed = Bitmap.createBitmap(scaled.getWidth(), scaled.getHeight(),
											Bitmap.Config.ARGB_8888);
									Canvas canvas = new Canvas();
									canvas.setBitmap(composed);
									// The scaled image is drawn over black, so any transparent
									// areas show as black on the slide.
									canvas.drawColor(Color.BLACK);
									canvas.drawBitmap(scaled, 0.0F, 0.0F, null);
									int[] pixels = new int[composed.getWidth() * composed.getHeight()];
									composed.getPixels(pixels, 0, composed.getWidth(), 0, 0, composed.getWidth(),
											composed.getHeight());
									target.setPixels(pixels, 0, composed.getWidth(), 0, 0, composed.getWidth(),
											composed.getHeight());
									composed.recycle();
									onImageBitmap(target);
									// A clone is returned because the finally block closes this
									// method's own reference.
									return CloseableReference.cloneOrNull(reference);
								} finally {
									CloseableReference.closeSafely(reference);
								}
							}
							return super.process(bitmap, factory);
						}

						@Override
						public void process(Bitmap bitmap) {
							// The bitmap reaches onImageBitmap before the base class finishes the
							// one-argument processing.
							onImageBitmap(bitmap);
							super.process(bitmap);
						}
					})
					.setLowestPermittedRequestLevel(requestLevel)
					.setProgressiveRenderingEnabled(true);
			// The decode is downsized to the row's image size only when both sizes are positive,
			// and never for gallery slides. Rows that report 0 decode at full size.
			if (getImgWidth() > 0 && getImgHeight() > 0 && getType() != 52) {
				requestBuilder.setResizeOptions(new ResizeOptions(getImgWidth(), getImgHeight()));
			}
			// Reusing the old controller lets Fresco recycle it for the new request on the same
			// view.
			AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
					.setOldController(image.getController())
					.setImageRequest(requestBuilder.build())
					.setControllerListener(new BaseControllerListener<ImageInfo>() {
						@Override
						public void onFailure(String id, Throwable throwable) {
							super.onFailure(id, throwable);
							// Clearing lastImageUrl after a failure lets the same URL be tried
							// again on the next bind.
							onImageFailed(id, throwable);
							lastImageUrl = null;
						}

						@Override
						public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
							super.onFinalImageSet(id, imageInfo, animatable);
							onImageLoaded(id, imageInfo);
							// lastImageUrl is updated only here, after a final image is set, so a
							// request still in progress doesn't block a retry of the same URL.
							lastImageUrl = url;
							if (getAnalyticsListener() != null) {
								getAnalyticsListener().onImageShown();
							}
						}
					}).build();
			image.setController(controller);
			return;
		}
		// No URL: the image and its block are hidden and the old controller is dropped, so a
		// recycled row shows no stale picture.
		setVisibilitySafe(image, GONE);
		setVisibilitySafe(imageBlock, GONE);
		lastImageUrl = null;
		if (getImage() != null) {
			getImage().setController(null);
		}
		// Type 10 rows go to the no-image look, with a natural height and the no-image layout.
		if (getType() == 10) {
			resetArticleGradientHeight();
			((BigArticleImageRow) this).showNoImageLayout();
		}
	}

	public void clearWebViewBean() {
		if (webView != null) {
			webView.setCurrentBean(null);
		}
	}

	/**
	 * Maps a row type to its class. An unknown type returns null, so the caller must handle that.
	 */
	public static AbstractRowForListView createRow(final ViewGroup parent, final int rowType) {
		AbstractRowForListView result = null;
		switch (rowType) {
			case 1: result = new AutoLoadingRowView(parent); break;
			case 2: result = new SmallImageRow(parent); break;
			case 3: result = new BigImageRow(parent); break;
			case 5: result = new HeaderRow(parent); break;
			case 7: result = new BigImageWithPreviewRow(parent); break;
			case 8: result = new BigWithoutImgRow(parent); break;
			case 10: result = new BigArticleImageRow(parent); break;
			case 11: result = new WebViewRow(parent); break;
			case 13: result = new AppPromoView(parent); break;
			case 15: result = new NoInternetArticleRow(parent); break;
			case 16: result = new ArticlePreviewRow(parent); break;
			case 17: result = new ArticleSourceRow(parent); break;
			case 18: result = new DoubleSmallImageRow(parent); break;
			case 19: result = new ArticleCommentRow(parent); break;
			case 25: result = new CommentsRowItem(parent); break;
			case 26: result = new HotStoryView(parent); break;
			// Types 27 to 32 and 55 all create the same related container, and its getType()
			// reports 27 for each of them.
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
			case 55: result = new ArticleRelatedContainer(parent); break;
			case 33: result = new HotNewsCell(parent); break;
			case 35: result = new GalleryDialogPreview(parent); break;
			case 36: result = new GalleryDialogPreviewItem(parent); break;
			case 37: result = new AdFbView(parent); break;
			case 38: result = new AdMoPubView(parent); break;
			case 39: result = new AdServicesView(parent); break;
			case 40: result = new CommentsRowShadowItem(parent); break;
			case 43: result = new AdLoading(parent); break;
			case 50: result = new CitySelectorRow(parent); break;
			case 51: result = new ArticleGalleryBigImageRow(parent); break;
			case 52: result = new GallerySliderItem(parent); break;
			case 56: result = new FavoriteRow(parent); break;
			default: break;
		}

		return result;
	}

	/**
	 * Infographics use the big-row ContentRowView as a photo item with their own infographic id,
	 * so getRow() must exist.
	 */
	public void bindInfographic(GenericNewsBean bean) {
		getRow().setArticleType(ArticleType.PHOTO);
		getRow().setNewsId(bean.getIdInfographics());
		getRow().setData(this, bean, false);
	}

	/**
	 * Needs a retry button in the layout. The title and time show the error and the hint.
	 */
	public void showLoadError(final ContentListAdapter adapter) {
		this.retryButton.setText(getResources().getString(StringIds.cap_retry));
		this.retryButton.setOnClickListener(v -> {
			// The listener removes itself before reloading, so repeated taps start only one
			// reload.
			retryButton.setOnClickListener(null);
			adapter.reload();
		});

		setTextSafe(title, getResources()
				.getString(StringIds.cannot_load_news));
		setVisibilitySafe(this.time, VISIBLE);
		setTextSafe(time, getResources()
				.getString(StringIds.check_connection));
	}

	/**
	 * Order matters: bounds is needed by onLayout, the layout params must be set before children
	 * are inflated, and galleryImages must exist before initViews adds to it. Any failure is only
	 * printed, leaving the row partly built.
	 */
	private void inflateLayout(final ViewGroup parent) {
		this.bounds = new Rect();
		try {
			// Gallery slides (52) and rows outside a staggered-grid RecyclerView keep the default
			// layout params.
			if (this.getType() != 52
					&& parent instanceof RecyclerView
					&& ((RecyclerView)parent).getLayoutManager() instanceof StaggeredGridLayoutManager) {
				StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

				lp.setFullSpan(isFullSpan());
				this.setLayoutParams(lp);
			}
			// Inflating with this view as root returns this view, so it is the row that becomes
			// clickable. Ad rows undo this later in their initViews.
			FrameLayout.inflate(getContext(), getLayoutId(), this).setClickable(true);
			galleryImages = new ArrayList<>(4);
			initViews();

			// Sets the theme's text colours once at creation. applyDimming and the bind methods
			// change them later.
			ViewUtils.applyTextColors(this, false, new TextView[]{title, preview, articlePreview,
					headerSubtitle, commentsName, commentText});
			ViewUtils.applySubTextColors(this, false, time, commentsTime);
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}

	/**
	 * Every call removes all children and destroys the earlier web view, so the row holds at most
	 * one web view at a time.
	 */
	private void loadArticleWebView(@NonNull AppCompatActivity activity,
			@NonNull GenericNewsBean bean, final String htmlString,
			boolean article, PageCommitListener listener) {
		this.removeAllViews();
		if (webView != null) {
			webView.destroy();
		}
		try {
			// If creating it with the activity throws Resources.NotFoundException, the application
			// context is used instead.
			webView = WebViewEx.createOffscreen(activity, article);
		} catch (Resources.NotFoundException e) {
			webView = WebViewEx.createOffscreen(activity.getApplicationContext(), article);
		}
		webView.setPageCommitVisibleListener(listener);
		webView.setId(ViewIds.newsblock_article_webview_container);
		ViewGroup.LayoutParams lwv = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				MeasureSpec.makeMeasureSpec(10, MeasureSpec.EXACTLY));
		this.addView(webView, lwv);
		// The web view keeps a minimum height of 50 px while its content loads.
		webView.setMinimumHeight(50);
		UtilsBase.configureWebView(this, webView, true);
		// The bean is stored on the web view, so isCurrentBean can later tell which news it shows.
		webView.setCurrentBean(bean);
		webView.loadDataWithBaseURL("http://mobile.news.example", htmlString, "text/html",
				"utf-8", null);
	}

	/**
	 * Comment-list binding. formatText makes each text 85% of its normal size, and the full
	 * comment text is shown without truncation.
	 */
	public void setCommentBean(CommentsBean bean, boolean formatText, OnClickListener commentActionListener) {
		setTextSized(commentsName, bean.getAuthor(), formatText);

		String answerTo = bean.getParent_author();
		final String url = bean.getAvatar();

		if (answerTo != null && !"".equals(answerTo)) {
			answerIcon.setImageDrawable(VectorDrawableCompat.create(getResources(),
					UtilsBase.getCommentsAnswerIcon(getContext(), ViewUtils.getThemeIndex(
							((MailNewsApplication) getContext().getApplicationContext())
									.getComponent().getPreferencesService()) == 1), getContext().getTheme()));
			answerIcon.setVisibility(VISIBLE);
			setTextSized(answerText, answerTo, formatText);
		} else {
			answerIcon.setVisibility(GONE);
			setTextSized(answerText, "", formatText);
		}

		// Bottom padding of 13 dp, for example 39 px at density 3, under the comment text.
		commentText.setPadding(0, 0, 0, (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 13, getContext().getResources().getDisplayMetrics()
		));
		setTextSized(commentText, bean.getText(), formatText);

		final long time = ArticleFavorites
				.normalizeTime(bean.getDate());

		setTextSized(commentsTime, ArticleFavorites.formatTime(Long
				.valueOf(time)), formatText);
		loadImage(url);
		contextMenuIcon.setTag(bean);
		contextMenuIcon.setOnClickListener(commentActionListener);
		if (bean.getAnswerCnt() > 0) {
			commentCounter.setVisibility(View.VISIBLE);
			commentCounterValue.setText(String.valueOf(bean.getAnswerCnt()));
		} else {
			commentCounter.setVisibility(GONE);
		}
		// The bean is stored on the row under selected_bean, and on the context menu icon, for the
		// action listener.
		setTag(ViewIds.selected_bean, bean);
	}

	private void setTextColorIfPresent(TextView text, int color) {
		if (text == null) {
			return;
		}
		text.setTextColor(color);
	}

	private void setTextSafe(TextView textView, CharSequence text) {
		setTextSized(textView, text, false);
	}

	/**
	 * Applies the row's text size before setting the text, so every bind picks up a changed size
	 * setting.
	 */
	private void setTextSized(TextView textView, CharSequence text, boolean formatText) {
		if (textView == null) {
			return;
		}
		applyTextSize(textView, formatText);
		textView.setText(text);
	}

	protected void setVisibilitySafe(View v, int visibility) {
		if (v == null) {
			return;
		}
		v.setVisibility(visibility);
	}

	/**
	 * Uses "preview" when that key is present, even if its value is null, and otherwise falls back
	 * to "description".
	 */
	private String getPreviewText(ContentValues value) {
		return value.containsKey("preview")
				? value.getAsString("preview")
				: value.getAsString("description");
	}

	/**
	 * Read or stale rows are dimmed either with the read overlay, shown only over a visible image,
	 * or with a colour filter on the image. Text colours then depend on the row type.
	 */
	public void applyDimming(final boolean applyDimming) {
		if (readOverlay != null) {
			readOverlay.setVisibility(applyDimming && image
					.getVisibility() == View.VISIBLE ? VISIBLE : GONE);
		} else if (getImage() != null) {
			getImage().setColorFilter(applyDimming ? ViewUtils.getDimColorFilter(getContext()) : null);
		}
		// Small (2) and text-only (8) rows keep an emergency title's colour and dim only the time
		// and preview.
		if (getType() == 2 || getType() == 8) {
			if (!isEmergency() && title != null) {
				ViewUtils.applyTitleColor(getContext(), applyDimming,
						new View[]{title});
			}
			ViewUtils.applySubTextColor(getContext(), applyDimming, time);
			ViewUtils.applyTitleColor(getContext(), applyDimming, new View[]{preview});
		} else if (getType() == 3) {
			// Big rows (3) turn the title, preview and time light grey when dimmed, and restore
			// the theme colours otherwise.
			if (applyDimming) {
				ViewUtils.setTextColor(Color.LTGRAY, new View[]{time});
				ViewUtils.setTextColor(Color.LTGRAY, new View[]{title, preview, time});
			} else {
				ViewUtils.applyTitleColor(getContext(), false, new View[]{title, preview});
				ViewUtils.applySubTextColor(getContext(), false, time);
			}
		} else if (getType() == 7){
			// Type 7 rows recolour all their text and swap the image filter between the theme's
			// dim and default filters. getImage() must not be null here.
			ViewUtils.applyTextColors(this, applyDimming, new TextView[]{title, preview, articlePreview,
					headerSubtitle, commentsName, commentText});
			ViewUtils.applySubTextColors(this, applyDimming, time, commentsTime);
			getImage().setColorFilter(applyDimming ? ThemeColors.getInstance().getDimFilter() :
						ThemeColors.getInstance().getDefaultFilter());
		}
	}

	/**
	 * Comment row from ContentValues. The text is cut by TextTruncator to 400 characters plus
	 * "...", and a CommentsBean is built for the context menu.
	 */
	public void setCommentBean(final ContentValues commentValues, final long newsId, OnClickListener commentActionListener) {
		setTextSized(commentsName, commentValues.getAsString("author"), false);

		String answerTo = commentValues.getAsString("parentauthor");
		final String url = commentValues.getAsString("ava");

		if (answerTo != null && !"".equals(answerTo)) {
			answerIcon.setImageDrawable(VectorDrawableCompat.create(getResources(),
					UtilsBase.getCommentsAnswerIcon(getContext(), ViewUtils.getThemeIndex(
							((MailNewsApplication) getContext().getApplicationContext())
									.getComponent().getPreferencesService()) == 1), getContext().getTheme()));
			answerIcon.setVisibility(VISIBLE);
			setTextSized(answerText, answerTo, false);
		} else {
			answerIcon.setVisibility(GONE);
			setTextSized(answerText, "", false);
		}

		commentText.setPadding(0, 0, 0, (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 13, getContext().getResources().getDisplayMetrics()
		));

		String commentTextStr = commentValues.getAsString("text");

		setTextSized(commentText, TextTruncator.truncate(commentTextStr, 400, "..."), false);

		final long time = ArticleFavorites
				.normalizeTime(commentValues.getAsLong("date"));

		setTextSized(commentsTime, ArticleFavorites.formatTime(Long
				.valueOf(time)), false);
		loadImage(url);
		// The menu icon gets a CommentsBean rebuilt from the values, so the action listener gets
		// the same type as in the bean variant.
		contextMenuIcon.setTag(buildComment(commentValues, newsId));
		contextMenuIcon.setOnClickListener(commentActionListener);
		if (commentValues.getAsInteger("answers_cnt") > 0) {
			commentCounter.setVisibility(View.VISIBLE);
			commentCounterValue.setText(String.valueOf(commentValues
                    .getAsInteger("answers_cnt")));
		} else {
			commentCounter.setVisibility(GONE);
		}
		setTag(ViewIds.selected_bean, commentValues);
	}

	/**
	 * Clears the listener and the bean. Big rows (3) get their default padding back, and the
	 * nested ContentRowView is reset too. Subclasses add their own cleanup on top.
	 */
	public void resetRow() {
		setAnalyticsListener(null);
		if (this.getType() == 3) {
			int padding = Math.round(getResources().getDimension(
					DimenIds.row_default_padding));
			setPadding(padding, padding, padding, padding);
		}
		if (this.row != null) {
			row.resetRow();
		}
		this.bean = null;
	}

	/**
	 * Article head row. When the adapter's fragment is ready the row shows text only; otherwise it
	 * shows image mode. formatText here decides whether the image is loaded or released.
	 */
	public void bindNewsBean(final ContentListAdapter adapter,
			final GenericNewsBean bean, boolean formatText) {
		this.bean = bean;
		setTextSafe(title, bean.getTitle());
		// A pubDate of 0 leaves the time empty. Other values are converted from seconds to
		// milliseconds when needed.
		if (bean.getPubDate() != 0) {
			long publishTimestamp = normalizeTimestamp(bean.getPubDate());
			String date = ArticleFavorites.formatTime(Long.valueOf(publishTimestamp));
			setTextSafe(time, date);
		} else {
			setTextSafe(time, "");
		}
		setVisibilitySafe(photoCount, View.GONE);
		setVisibilitySafe(readOverlay, View.GONE);
		setVisibilitySafe(noImageLayout, GONE);
		setVisibilitySafe(playButton, GONE);
		// The photo count text is set only for beans with more than one photo outside text-only
		// mode. Its visibility comes later from loadImage.
		if (!adapter.isFragmentReady() && (bean.getArrayPhotoNews() != null && bean.getArrayPhotoNews().size() > 1)) {
			setTextSafe(photoCount, String.valueOf(bean.getArrayPhotoNews().size()));
		}
		// Text-only mode: no image, theme colours, a black background in night mode, natural
		// height, and the fixed top offset on the layout root.
		if (adapter.isFragmentReady()) {
			setVisibilitySafe(this.image, GONE);
			setVisibilitySafe(imageBlock, GONE);
			SharedPreferencesService settings = ((MailNewsApplication) getContext()
					.getApplicationContext()).getComponent().getPreferencesService();
			setTextColorIfPresent(title,
					ViewUtils.getTitleColor(false, ViewUtils
							.getThemeIndex(settings)));
			// getArticleGradient() is used without a null check, so this row's layout must have
			// the title-and-date block.
			getArticleGradient().setBackgroundColor(settings.isNightMode() ?
					Color.BLACK : Color.TRANSPARENT);
			resetArticleGradientHeight();
			time.setTextColor(ViewUtils.getSubTextColor(false, ViewUtils
					.getThemeIndex(settings)));

			int padding = Math.round(getContext().getResources().getDimension(
					DimenIds.article_top_offset_for_view_whithout_image));

			getChildAt(0).setPadding(
					getChildAt(0).getPaddingLeft(),
					padding,
					getChildAt(0).getPaddingRight(),
					getChildAt(0).getPaddingBottom());
		} else {
			// Image mode: the image block and gradient are shown, with white title and light grey
			// time over the picture, and no top padding.
			setVisibilitySafe(this.image, VISIBLE);
			setVisibilitySafe(this.imageBlock, VISIBLE);
			setVisibilitySafe(this.titleAndDate, VISIBLE);
			getArticleGradient().setBackgroundResource(
					DrawableIds.big_article_gradient_background);
			getTitle().setTextColor(Color.WHITE);
			getTime().setTextColor(0xfff0f0f0);

			int top = 0;

			getChildAt(0).setPadding(
					getChildAt(0).getPaddingLeft(),
					top,
					getChildAt(0).getPaddingRight(),
					getChildAt(0).getPaddingBottom());
			getArticleGradient().setPadding(
					getArticleGradient().getPaddingLeft(),
					top,
					getArticleGradient().getPaddingRight(),
					getArticleGradient().getPaddingBottom());

			// Tapping the no-image widget marks the news as requesting images, stops playback and
			// rebinds the whole list. Errors there are ignored.
			if (noImageLayout != null) {
				((NoImageWidget) noImageLayout)
						.setLoadImageClickListener(v -> {
                    try {
                        ReportUtils.getInstance().markImageRequested(bean.getNewsId());
                        adapter.requestStopPlayback();
                        adapter.notifyDataSetChanged();
                    } catch (Throwable th) {
                        //	ignore
                    }
                });
			}

			setVisibilitySafe(playButton, GONE);
			this.video = ArticleType.valueOf(bean.getArticleType())
					.equals(ArticleType.VIDEO);
			// Loads imageA, or imageFull when imageA is empty. Otherwise releaseImage drops the
			// current picture, which only type 10 rows do.
			if (formatText) {
				loadImage(TextUtils.isEmpty(bean.getImageA()) ?
						bean.getImageFull() : bean.getImageA());
			} else {
				releaseImage();
			}
		}
		if (noImageLayout != null) {
			((NoImageWidget) noImageLayout).updateTextSize();
		}
	}

	/**
	 * Builds the article's HTML and loads it into a fresh web view. The padding values, text
	 * colour, background colour and bean style fill the header template, the bean text follows,
	 * and closing tags finish the page.
	 */
	public void bindArticleWebView(final ContentListAdapter adapter, @NonNull final GenericNewsBean bean,
			boolean article, PageCommitListener listener) {
		int sidePadding = getContext().getResources()
				.getInteger(IntegerIds.article_webview_side_padding);
		int topPadding = getContext().getResources()
				.getInteger(IntegerIds.article_webview_top_padding);
		int textColor = ViewUtils.getTextColor(
				(AppCompatActivity) Objects.requireNonNull(adapter.getFragment().getActivity()));
		int bgColor = ViewUtils.getBackgroundColor((Context) adapter.getFragment().getActivity());
		// The alpha byte is dropped, so only the 24-bit RGB part goes into the template. For
		// example, 0xFF202020 becomes 0x202020.
		textColor &= 0x00ffffff;
		bgColor &= 0x00ffffff;
		String style = String.format(Locale.US, HTMLPageHolder.ARTICLE_HEADER, sidePadding,
				topPadding, textColor, bgColor,
				TextUtils.isEmpty(bean.getStyle()) ? "" : bean.getStyle());
		// The bean must not be null, because requireNonNull throws before any HTML is built.
		String html = String.format(Locale.ENGLISH, "%s%s%s", style,
				getBeanText(Objects.requireNonNull(bean)), "</div></body></html>");
		this.loadArticleWebView((AppCompatActivity)adapter.getFragment().getActivity(), bean, html, article, listener);
	}

	public void setArticlePreview(String preview) {
		setTextSafe(articlePreview, preview);
	}

	private String getBeanText(GenericNewsBean bean) {
		return bean.getText();
	}

	/**
	 * The size is picked by which field the view is and by the row type. The user's size step adds
	 * 1.8 px per step, except for gallery dialog items (36). Views not matched here keep their
	 * size.
	 */
	private void applyTextSize(TextView textView, boolean formatText) {
		if (textView == null) {
			return;
		}
		int dimension = 0;
		// Title and preview share one size per type. For example, type 10 uses the big-image title
		// size and most other types use the small title size.
		if (textView == title || textView == preview) {
			if (getType() == 10) {
				dimension = DimenIds.row_article_bigimage_title_text_size;
			} else if (getType() == 3) {
				dimension = DimenIds.big_list_item_title_text_size;
			} else if (getType() == 15) {
				dimension = DimenIds.article_nointernet_title_text_size;
			} else if (getType() == 36) {
				dimension = DimenIds.gallery_dialog_img_text_size;
			} else {
				dimension = DimenIds.shred_small_title_text_size;
			}
		} else if (textView == articlePreview) {
			dimension = DimenIds.article_preview_text_size;
		} else if (textView == time) {
			if (getType() == 10) {
				dimension = DimenIds.article_big_image_timetext_size;
			} else if (getType() == 3) {
				dimension = DimenIds.big_list_item_sub_title_text_size;
			} else if (getType() == 15) {
				dimension = DimenIds.article_nointernet_subtitle_text_size;
			} else {
				dimension = DimenIds.list_item_sub_text_size;
			}
		} else if (textView == subscriptionTitle || textView == themeView) {
			dimension = DimenIds.article_subscribe_item_title_default_text_size;
		} else if (textView == answerText){
			dimension = DimenIds.article_commentsrow_time_textsize;
		} else if (textView == commentsName) {
			dimension = DimenIds.article_commentsrow_name_textsize;
		} else if (textView == commentText) {
			dimension = DimenIds.article_commentsrow_text_textsize;
		} else if (textView == commentsTime) {
			dimension = DimenIds.article_commentsrow_time_textsize;
		}
		if (dimension != 0 && textView.getContext() != null) {
			SharedPreferencesService settings = ((MailNewsApplication) textView.getContext()
					.getApplicationContext()).getComponent().getPreferencesService();
			// For example, a 16 px base with size step 2 gives 19.6 px, and formatText scales that
			// to 16.66 px.
			float size = getType() == 36 ?
					getResources().getDimension(dimension) : getResources()
					.getDimension(dimension) + settings.getTextSizeStep() * 1.8f;
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					formatText ? size * 0.85f : size);
		}
	}

	/**
	 * Related-news binding. Headers show only the title, big rows go through ContentRowView, and
	 * other rows fill their own views. The video flag comes from the bean being a VideoBean.
	 */
	public void bindRelatedNews(RelatedNews bean) {
		if (getType() == 5) {
			setTextSafe(getTitle(), bean.getTitle());
		} else if (getType() == 3) {
			getRow().setArticleType(
					ArticleType.valueOf(bean.getArticleType()));
			getRow().setNewsId(
					bean.getNewsId()
			);
			getRow().setData(this, bean, bean instanceof VideoBean);
		} else {
			setVisibilitySafe(image, VISIBLE);
			setVisibilitySafe(preview, VISIBLE);
			setVisibilitySafe(time, VISIBLE);
			this.video = bean instanceof VideoBean;
			if (image != null) {
				loadImage(UtilsBase.getRelatedNewsImageUrl(getType(), bean));
			}
			setTextSafe(title, bean.getTitle());
			setTextSafe(preview, bean.getTextPreview());

			// With no date text, the time is INVISIBLE and keeps its space, while its text is
			// still set below.
			if (UtilsBase.getRelatedNewsDateText(bean) == null) {
				setVisibilitySafe(time, INVISIBLE);
			} else {
				setVisibilitySafe(time, VISIBLE);
			}
			setTextSafe(time, String.format(Locale.ENGLISH, "%s, %s",
					UtilsBase.getRelatedNewsDateText(bean),
					bean.getSource() == null ? ""
							: bean.getSource()));
		}
	}

	/**
	 * Partner news: the title is parsed as HTML, and the time line stays GONE even though its text
	 * is filled.
	 */
	public void bindPartnerNews(ArticlePartner partner, PartnerNews partnerNews) {
		setVisibilitySafe(image, VISIBLE);
		setVisibilitySafe(preview, VISIBLE);
		setVisibilitySafe(time, GONE);
		this.video = false;
		if (image != null) {
			loadImage(partnerNews.getImage());
		}
		setTextSafe(title, Html.fromHtml(partnerNews.getTitle()));
		setTextSafe(time, String.format(Locale.ENGLISH, "%s, %s",
				partnerNews.getDate(),
				partner.getName()));
	}

	/**
	 * Binds an adapter list item. Only the editors' video and related video subtypes count as
	 * video.
	 */
	public void bindDataEntry(ContentListAdapter.ListItem entry) {
		if (getType() == 5) {
			setTextSafe(title, entry.bean.getTitle());
		} else {
			setVisibilitySafe(this.image, VISIBLE);
			setVisibilitySafe(this.preview, VISIBLE);
			setVisibilitySafe(this.time, VISIBLE);
			this.video = entry.subtype == ContentListAdapter.ContentSubtype.EDITORS_VIDEO
					|| entry.subtype ==
					ContentListAdapter.ContentSubtype.RELATED_VIDEOS;
			if (image != null) {
				loadImage(UtilsBase.getRelatedNewsImageUrl(getType(), entry.bean));
			}
			setTextSafe(title, entry.bean.getTitle());
			setTextSafe(preview, entry.bean.getTextPreview());
			setTextSafe(time, String.format(Locale.ENGLISH, "%s, %s",
					UtilsBase.getRelatedNewsDateText(entry.bean),
					entry.bean.getSource() == null ? ""
							: entry.bean.getSource()));
		}
	}

	/**
	 * Video binding for big rows: the ContentRowView gets the id, the VIDEO type and the bean.
	 */
	public void bindVideo(VideoBean bean) {
		getRow().setNewsId(bean.getNewsId());
		getRow().setArticleType(ArticleType.VIDEO);
		getRow().setData(this, bean, true);
	}

	public void bindGalleryPhoto(final GalleryPhotoBean bean) {
		// Skips the reload when the full-image URL's hash matches the last bind. The request
		// itself uses getImageUrl, not the full-image URL.
		if (bean.getImageFull().hashCode() != getHash()) {
			setHash(bean.getImageFull().hashCode());
			loadImage(bean.getImageUrl());
		}
	}

	/**
	 * Copies the comment columns into a CommentsBean with the given news id. A null input returns
	 * null.
	 */
	private CommentsBean buildComment(final ContentValues value, long newsId) {
		if (value == null) {
			return null;
		}
		CommentsBean result = new CommentsBean();
		result.setAuthor(value.getAsString("author"));
		result.setDate(value.getAsLong("date"));
		result.setText(value.getAsString("text"));
		result.setCommentId(value.getAsLong("comments_id"));
		result.setParent_author(value.getAsString("parentauthor"));
		result.setAvatar(value.getAsString("ava"));
		result.setUrl(value.getAsString("url"));
		result.setNewsId(newsId);

		return result;
	}

	/**
	 * Photo news in a big row: the no-image widget is hidden, the bean goes to the ContentRowView,
	 * and the widget's load button is set to request images.
	 */
	public void bindNewsPhoto(ContentListAdapter adapter,
							  GenericNewsBean old) {
		setVisibilitySafe(noImageLayout, GONE);
		getRow().setNewsId(old.getNewsId());
		getRow().setArticleType(ArticleType.PHOTO);
		getRow().setData(this, old, false);
		if (noImageLayout != null) {
			((NoImageWidget) noImageLayout)
					.setLoadImageClickListener(v -> {
                try {
                    ReportUtils.getInstance().markImageRequested(old.getNewsId());
                    adapter.requestStopPlayback();
                    adapter.notifyDataSetChanged();
                } catch (Throwable th) {
                    //	ignore
                }
            });
		}
	}

	/**
	 * Twice the base row height, raised to the recommended size when the bool resource asks for
	 * it. For example, a base of 90 gives 180, which becomes 200 if the recommended size is 200.
	 */
	public static int getBigImageSize(Context context) {
		int imgHeight = Math.round(getBaseDimension(context)) * 2;
		int recomendedSize = Math.round(context.getResources().getDimension(
				DimenIds.shared_bigimage_recomended_size));
		return context.getResources().getBoolean(BoolIds.shared_check_bigimg_height) &&
				imgHeight < recomendedSize ? recomendedSize : imgHeight;
	}

	/**
	 * Checks if given news same with the WebView bean.
	 * Returns false if WebView is not inflated in the row.
	 */
	public boolean isCurrentBean(final GenericNewsBean source) {
		// Compares news ids, not object identity, so a reloaded copy of the same news still
		// matches.
		return (webView != null
				&& webView.getCurrentBean() != null
				&& source != null
				&& webView.getCurrentBean().getNewsId() == source.getNewsId());
	}

	/**
	 * The OK button removes every type-15 row from the adapter, and the time line is hidden.
	 */
	public void showMessageSent(final ContentListAdapter adapter) {
		this.retryButton.setText(getResources().getString(StringIds.cap_ok));
		this.retryButton.setOnClickListener(v -> adapter.removeItemsOfType(15));
		setTextSafe(title, getResources()
				.getString(StringIds.message_sent));
		setVisibilitySafe(this.time, GONE);
	}

	// Timestamps below this bound are in seconds and get converted to milliseconds.
	private long normalizeTimestamp(long timestamp) {
		// For example, 1500000000 (seconds) becomes 1500000000000. Values of 0 or less, and values
		// already at or above the bound, are returned unchanged.
		if (timestamp > 0 && timestamp < 1400000000000L) {
			return timestamp * 1000;
		} else {
			return timestamp;
		}
	}

	/**
	 * Uses the bounds height from the last layout. For example, height 400, bottom 1100 and list
	 * bottom 1000 give (400 - 100) * 100 / 400 = 75. Before the first layout the float division
	 * gives NaN or infinity rather than throwing.
	 */
	public float getScrollPercent(final RecyclerView recyclerView) {
		final float diff = bounds.height() -
				(getBottom() - recyclerView.getBottom());

		return diff * 100f / (float) bounds.height();
	}

	protected abstract boolean isFullSpan();

	/** The row's news was read (true) or not: a read row is dimmed; null (state unknown) counts as unread. */
	public void applyState(Boolean read) {
		// Boolean.TRUE.equals treats null the same as false.
		applyDimming(Boolean.TRUE.equals(read));
	}

	/**
	 * Called before rows are rebound with a new font size. applyTextSize reads the size step from
	 * the settings at each bind, so no size is cached and nothing needs dropping.
	 */
	public static void invalidateFontSize() {
	}

	/** The row's adapter position (the main and rubric pages set it when binding). */
	private int rowPosition = -1;

	/**
	 * Stores only the value. Nothing in this class uses it for binding.
	 */
	public void setPosition(int position) {
		this.rowPosition = position;
	}

	public int getPosition() {
		return rowPosition;
	}

	/** A news row of the main, rubric and story pages: bound as a text article row. */
	public void setDataRow(final ContentValues row) {
		// Binds as a text article. ArticleType affects only the big-row ContentRowView path.
		setDataRow(row, ArticleType.TEXT);
	}

	/** The story page's head row: the story's title, description and picture (imageA, else imageFull). */
	public void setDataStory(final ru.pelraro.contentapps.engine.beans.StoryBloc story) {
		// Fills the title and description. The picture is loaded only for a non-empty URL, so
		// unlike loadImage's empty-URL path, a missing picture leaves the image view as it was.
		setTextSafe(title, story.getTitle());
		setTextSafe(preview, story.getDescription());
		final String url = !android.text.TextUtils.isEmpty(story.getImageA()) ? story.getImageA() : story.getImageFull();
		if (image != null && !android.text.TextUtils.isEmpty(url)) {
			loadImage(url);
		}
	}
}
