/*
 * Holder for "mopub" and "myTarget" native ads in the ad_view layout. invalidateView finds the
 * text, rating and image views and adds a MediaAdView to the large image container. safeFill
 * reports the impression when asked, then fills the views from a myTarget ad, hands the root view
 * and its child views to the ad object, and, on an impression fill, forwards clicks to
 * AdMediationManager. clean drops listeners, resets images and detaches the added MediaAdView,
 * after which invalidateView must run before another fill.
 */
package ru.pelraro.ads.mediation.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.ads.NativeAd;
import com.my.target.nativeads.views.MediaAdView;
import com.my.target.r3.a;
import com.my.target.r3.c.b_2;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import ru.pelraro.ads.mediation.AdMediationManager;
import ru.pelraro.ads.mediation.NativeAdWrapper;
import ru.pelraro.ads.mediation.R;
import ru.pelraro.ads.mediation.views.ServiceBannersSupportActions;

public class AdViewHolder extends AbstractAdHolder
{

	public static final String[] SUPPORTED_AD_TYPES = new String[]{
		"mopub", "myTarget"};

	public final static String TAG = "AdViewHolder";
	public View adCover;
	ImageView imgCover;
	MediaAdView mediaImgCover;
	ImageView imgIcon;
	public TextView txtTitle;
	public TextView txtBody;
	TextView txtButton;
	TextView txtSocialContext;
	RatingBar rate;
	private View imgCoverContainer;
	private NativeAd nativeAd;


	/**
	 * A null rootView leaves every view field null, so invalidateView must be called before
	 * safeFill.
	 */
	public AdViewHolder(View rootView)
	{
		if (rootView != null)
		{
			invalidateView(rootView);
		}
	}

	private void fillFromMyTarget(NativeAdWrapper wrapper, boolean needImpression)
	{
		final NativeAdWrapper wrapperFinal = wrapper;
		// The wrapper's ad is cast to a, so a "myTarget" wrapper holding another ad class throws
		// ClassCastException, which safeFill catches.
		final a mAd = (a) wrapper.getNativeAd();

		txtTitle.setText(mAd.c().n());

		if (TextUtils.isEmpty(mAd.c().f()))
		{
			txtBody.setText("");
		}
		else
		{
			g.a.g.a.b(TAG, "MyTarget body:" + mAd.c().f());
			txtBody.setText(mAd.c().f());
		}
		// When the ad gives no button text, the button keeps its layout text. Otherwise the text
		// is upper-cased with Locale.US, so the result does not depend on the device locale.
		if (!TextUtils.isEmpty(mAd.c().e()))
		{
			txtButton.setText(mAd.c().e().toUpperCase(Locale.US));
		}
		if (TextUtils.isEmpty(mAd.c().a()))
		{
			txtSocialContext.setText("");
		}
		else
		{
			txtSocialContext.setText(mAd.c().a());
		}
		// Values below 4 make the bar INVISIBLE, which keeps its space; for example, 3.5 hides it
		// and 4.5 is set as the rating.
		if (mAd.c().l() >= 4)
		{
			rate.setVisibility(View.VISIBLE);
			rate.setRating(mAd.c().l());
		}
		else
		{
			rate.setVisibility(View.INVISIBLE);
		}
		// One app preference decides the visibility of the icon, the cover and the media view, and
		// whether images are loaded into them at all.
		boolean isAdImgocChecked = AdMediationManager.getInstance().getAppPreferences().areImagesEnabled();

		int requiredVisibility = isAdImgocChecked ? View.VISIBLE : View.INVISIBLE;
		if (imgIcon != null)
		{
			imgIcon.setVisibility(requiredVisibility);
		}

		if (imgCover != null)
		{
			imgCover.setVisibility(requiredVisibility);
		}

		if (mediaImgCover != null)
		{
			mediaImgCover.setVisibility(requiredVisibility);
		}

		if (isAdImgocChecked)
		{
			if (mAd.c().j() != null)
			{

				a.a(mAd.c().j(), mediaImgCover.getImageView());
			}
			if (mAd.c().i() != null)
			{
				a.a(mAd.c().i(), imgIcon);
			}
		}

        List<View> viewToRegister = Arrays.asList(getRootView(), mediaImgCover, imgIcon, imgCoverContainer,
                rate, txtSocialContext, txtButton, txtBody);
        mAd.a(getRootView(), viewToRegister  );


		// The listener is attached only on an impression fill. Its onClick forwards the wrapper
		// captured above to AdMediationManager.onAdClicked, and the other callbacks do nothing.
		if (needImpression)
		{
			mAd.a(new a.c_2()
			{
				@Override
				public void onClick(@NonNull a ad)
				{
					AdMediationManager.getInstance().onAdClicked(wrapperFinal);

				}

				@Override
				public void onLoad(@NonNull b_2 finalBanner, @NonNull a ad)
				{
				}

				@Override
				public void onNoAd(@NonNull String reason, @NonNull a ad)
				{
				}

				@Override
				public void onShow(@NonNull a ad)
				{


				}

				@Override
				public void onVideoComplete(@NonNull a ad)
				{
				}

				@Override
				public void onVideoPause(@NonNull a ad)
				{
				}

				@Override
				public void onVideoPlay(@NonNull a ad)
				{
				}
			});
		}
		// Looked up again rather than taken from the adCover field, which clean sets to null. This
		// hides the cover that safeFill shows when there is no ad.
		View image_cover = getRootView().findViewById(R.id.ad_cover);
		image_cover.setVisibility(View.GONE);

	}

	@Override
	public void clean()
	{

		if (nativeAd != null)
		{
			nativeAd.unregisterView();
			nativeAd.setAdListener(null);
			nativeAd.setOnTouchListener(null);
			nativeAd.destroy();
		}
        nativeAd = null;

		cleanTextView(txtTitle);
		cleanTextView(txtBody);
		cleanTextView(txtButton);
		cleanTextView(txtSocialContext);

		if (rate != null)
		{
			rate.removeCallbacks(null);
			rate.setOnClickListener(null);
			rate = null;
		}
		if (imgIcon != null)
		{
			imgIcon.removeCallbacks(null);
			imgIcon.setOnClickListener(null);
			// Images go back to the default_gag drawable before the field is dropped, so a reused
			// view does not keep the old ad's image.
			imgIcon.setImageResource(R.drawable.default_gag);
			imgIcon = null;
		}
		if (imgCover != null)
		{
			imgCover.removeCallbacks(null);
			imgCover.setOnClickListener(null);
			imgCover.setImageResource(R.drawable.default_gag);
			imgCover = null;
		}
		if (mediaImgCover != null)
		{
			mediaImgCover.removeCallbacks(null);
			mediaImgCover.setOnClickListener(null);
			// initFields adds a new MediaAdView on each call, so detaching this one stops repeated
			// invalidateView calls from stacking views in the container.
			if (mediaImgCover.getParent() instanceof ViewGroup)
			{
				((ViewGroup) mediaImgCover.getParent()).removeView(mediaImgCover);
			}
			mediaImgCover = null;
		}

		if (adCover != null)
		{
			adCover.removeCallbacks(null);
			adCover.setOnClickListener(null);
			adCover = null;
		}
	}

	void initFields(View rootView)
	{
		txtTitle = (TextView) rootView.findViewById(R.id.ad_txt_title);
		txtBody = (TextView) rootView.findViewById(R.id.ad_txt_body);
		txtButton = (TextView) rootView.findViewById(R.id.ad_txt_button);
		txtSocialContext = (TextView) rootView.findViewById(R.id.ad_txt_social_context);
		rate = (RatingBar) rootView.findViewById(R.id.ad_rating);
		adCover = rootView.findViewById(R.id.ad_cover);
		imgIcon = (ImageView) rootView.findViewById(R.id.ad_img_small);
		imgCover = (ImageView) rootView.findViewById(R.id.ad_img_large);
		imgCoverContainer = rootView.findViewById(R.id.ad_img_large_container);
		// The MediaAdView exists only when the container is a ViewGroup; otherwise mediaImgCover
		// stays null.
		if (imgCoverContainer instanceof ViewGroup)
		{
			mediaImgCover = new MediaAdView(rootView.getContext());
			ViewGroup parentViewGroup = (ViewGroup) imgCoverContainer;
			parentViewGroup.addView(mediaImgCover);
			mediaImgCover.setClickable(true);
			mediaImgCover.setFocusable(true);
		}
	}

	@Override
	public void invalidateView(View rootView)
	{
		setRootView(rootView);
		initFields(rootView);
	}

	@Override
	public void safeFill(NativeAdWrapper wrapper, boolean needImpression, ServiceBannersSupportActions serviceBannersListener)
	{
		try
		{
			// With no ad, the cover view is shown and nothing else is touched.
			if (wrapper == null || wrapper.getNativeAd() == null)
			{
				adCover.setVisibility(View.VISIBLE);
				return;
			}
			// The impression is reported before filling, so it counts even if filling throws
			// later.
			if (needImpression)
			{
				AdMediationManager.getInstance().onAdShown(wrapper);
			}

			if (wrapper.getType().equals("myTarget"))
			{
				fillFromMyTarget(wrapper, needImpression);
			}
			else if (wrapper.getType().equals("mopub"))
			{
			}
		}
		catch (Throwable e)
		{
			// Any failure, such as a bad cast or a null view, is only printed, so the holder may
			// be left partly filled.
			e.printStackTrace();
		}
	}

	@Override
	public boolean isAdTypeSupported(String adType)
	{
		return Arrays.asList(SUPPORTED_AD_TYPES).contains(adType);
	}
}
