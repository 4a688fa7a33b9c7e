/*
 * Binds a Facebook NativeAd to a layout with title, body, button, social context, rating, icon,
 * media cover and a sponsored marker. invalidateView looks up the views and must run before
 * safeFill, which copies the ad's fields into them, registers them as clickable and hides the
 * cover. When displayImages is true it also reports the ad as shown and forwards clicks to
 * AdMediationManager. clean destroys the ad and drops the view references, so the holder needs
 * invalidateView again before reuse.
 */
package ru.pelraro.ads.mediation.viewholders;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import ru.pelraro.ads.mediation.AdMediationManager;
import ru.pelraro.ads.mediation.NativeAdWrapper;
import ru.pelraro.ads.mediation.R;
import ru.pelraro.ads.mediation.views.ServiceBannersSupportActions;
import ru.pelraro.logging.Logger2;

public class AdViewHolderFacebook extends AbstractAdHolder {

    public static final String TAG = "AdViewHolderFacebook";

    /**
     * isAdTypeSupported matches these names exactly and with case, so only the type "facebook" is
     * accepted.
     */
    public static final String[] SUPPORTED_AD_TYPES = {
            "facebook"
    };
    NativeAd nativeAd;
    public TextView txtTitle;
    public TextView txtBody;
    public TextView txtButton;
    TextView txtSocialContext;
    RatingBar rate;
    MediaView imgCover;
    ImageView imgIcon;
    View sponsored;

    /**
     * Overlay that safeFill shows when there is no ad and hides once one is bound.
     */
    private View adCover;

    public AdViewHolderFacebook(View view) {
        if (view != null) {
            invalidateView(view);
        }
    }

    @Override
    public void invalidateView(View view) {
        setRootView(view);
        txtTitle = (TextView) view.findViewById(R.id.ad_txt_title);
        txtBody = (TextView) view.findViewById(R.id.ad_txt_body);
        txtButton = (TextView) view.findViewById(R.id.ad_txt_button);
        txtSocialContext = (TextView) view.findViewById(R.id.ad_txt_social_context);
        sponsored = view.findViewById(R.id.ad_sponsored);
        adCover = view.findViewById(R.id.ad_cover);
        // Tapping the sponsored marker opens the Facebook ad choices page as a browsable VIEW
        // intent, started from the tapped view's context.
        sponsored.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse("https://m.facebook.com/ads/ad_choices"));
                v.getContext().startActivity(intent);
            }
        });
        rate = (RatingBar) view.findViewById(R.id.ad_rating);
        imgIcon = (ImageView) view.findViewById(R.id.ad_img_small);
        imgCover = (MediaView) view.findViewById(R.id.ad_img_large);
        // Media in the large cover starts playing by itself, including on mobile data.
        imgCover.setAutoplay(true);
        imgCover.setAutoplayOnMobile(true);
    }

    @Override
    public void safeFill(final NativeAdWrapper wrapper,
                         boolean displayImages,
                         ServiceBannersSupportActions supportActions) {
        // With no wrapper or no ad inside it, only the cover is made visible and the other views
        // keep what they last showed.
        if (wrapper == null || (wrapper.getNativeAd() == null)) {
            getRootView().findViewById(R.id.ad_cover).setVisibility(View.VISIBLE);
            return;
        }
        // displayImages also gates the click listener below, so a fill with false neither counts a
        // show nor reports clicks.
        if (displayImages) {
            AdMediationManager.getInstance().onAdShown(wrapper);
        }
        nativeAd = (NativeAd) wrapper.getNativeAd();
        txtTitle.setText(nativeAd.getAdTitle());
        // An empty call to action keeps the button's previous text; otherwise it is upper-cased
        // with US locale rules, so "Install now" becomes "INSTALL NOW".
        if (!TextUtils.isEmpty(nativeAd.getAdCallToAction())) {
            txtButton.setText(nativeAd.getAdCallToAction().toUpperCase(Locale.US));
        }

        // Whether images are shown depends on the app preference, not on displayImages.
        if (AdMediationManager.getInstance().getAppPreferences().areImagesEnabled()) {
            imgIcon.setVisibility(View.VISIBLE);
            NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), imgIcon);
            if (imgCover != null) {
                imgCover.setVisibility(View.VISIBLE);
                imgCover.setNativeAd(nativeAd);
            }
        } else {
            imgIcon.setVisibility(View.GONE);
            imgCover.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(nativeAd.getAdBody())) {
            txtBody.setText("");
        } else {
            Logger2.debug(this, TAG, "Facebook body:" + nativeAd.getAdBody());
            txtBody.setText(nativeAd.getAdBody());
        }

        NativeAd.Rating rating = nativeAd.getAdStarRating();
        // the rating is shown only when it is at least 4 of 5 stars
        if (rating == null) {
            rate.setVisibility(View.INVISIBLE);
        } else {
            // The rating is scaled to five stars, for example value 4.5 on scale 5 gives 4.5 and
            // is shown, while value 7 on scale 10 gives 3.5 and is hidden.
            float ratingValue = (float) (rating.getValue() * 5.0 / rating.getScale());
            if (ratingValue >= 4.0f) {
                rate.setVisibility(View.VISIBLE);
                rate.setRating((float) (rating.getValue() * 5.0 / rating.getScale()));
            } else {
                rate.setVisibility(View.INVISIBLE);
            }
        }
        if (TextUtils.isEmpty(nativeAd.getAdSocialContext())) {
            txtSocialContext.setText("");
        } else {
            txtSocialContext.setText(nativeAd.getAdSocialContext());
        }
        ArrayList<View> clickableViews = new ArrayList<>();
        Logger2.debug(this, TAG, "registerView FB:" + nativeAd);
        // These six views are passed to the Facebook SDK as the clickable views of the ad, with
        // the root view as the container; the local clickableViews list is not passed.
        nativeAd.registerViewForInteraction(getRootView(),
                Arrays.asList(new View[]{
                        txtButton,
                        imgIcon,
                        txtSocialContext,
                        txtTitle,
                        txtBody,
                        imgCover}));
        // The cover is hidden only after every field is bound and the views are registered.
        adCover.setVisibility(View.GONE);
        if (displayImages) {
            // Track clicks through the Facebook ad listener
            nativeAd.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                    AdMediationManager.getInstance().onAdClicked(wrapper);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
        }
    }

    @Override
    public boolean isAdTypeSupported(String adType) {
        return Arrays.asList(SUPPORTED_AD_TYPES).contains(adType);
    }

    @Override
    public void clean() {
        // The ad is unregistered and its listeners cleared before it is destroyed, so no callback
        // from it reaches the old wrapper.
        if (nativeAd != null) {
            nativeAd.unregisterView();
            nativeAd.setAdListener(null);
            nativeAd.setOnTouchListener(null);
            nativeAd.destroy();
        }
        // The four text views are cleaned but kept; the other view references are set to null, so
        // invalidateView has to run before the next safeFill.
        nativeAd = null;
        cleanTextView(txtTitle);
        cleanTextView(txtBody);
        cleanTextView(txtButton);
        cleanTextView(txtSocialContext);

        if (sponsored != null) {
            sponsored.removeCallbacks(null);
            sponsored.setOnClickListener(null);
            sponsored = null;
        }

        if (rate != null) {
            rate.removeCallbacks(null);
            rate.setOnClickListener(null);
            rate = null;
        }

        if (imgIcon != null) {
            imgIcon.removeCallbacks(null);
            imgIcon.setOnClickListener(null);
            // The icon is reset to the default placeholder drawable, so no old ad image stays on
            // it.
            imgIcon.setImageResource(R.drawable.default_gag);
            imgIcon = null;
        }

        if (imgCover != null) {
            imgCover.removeCallbacks(null);
            imgCover.setOnClickListener(null);
            imgCover = null;
        }

        if (adCover != null) {
            adCover.removeCallbacks(null);
            adCover.setOnClickListener(null);
            adCover = null;
        }
    }
}
