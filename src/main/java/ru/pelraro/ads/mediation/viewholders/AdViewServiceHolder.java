/*
 * Fills a banner view from a GenericBanner carried by a NativeAdWrapper and runs a small state
 * machine over its close, yes and no buttons. invalidateView must bind the child views before
 * safeFill can wire the click listeners and derive serviceBannerState from the ad's type string.
 * The button handlers read and advance that state. In the rate flow, the first answer swaps in the
 * like or dislike banner fetched from AdMediationManager, and the second answer opens the store,
 * contacts support or closes. Closing hides the root view, records per-banner preferences keyed by
 * the package version code, and notifies the closed callback.
 */
package ru.pelraro.ads.mediation.viewholders;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelraro.ads.mediation.AdMediationEventListener;
import ru.pelraro.ads.mediation.AdMediationManager;
import ru.pelraro.ads.mediation.NativeAdWrapper;
import java.util.Arrays;

import ru.pelraro.ads.mediation.R;
import ru.pelraro.ads.mediation.ownbanners.GenericBanner;
import ru.pelraro.ads.mediation.utils.AppStoreUtils;
import ru.pelraro.ads.mediation.utils.PreferencesTools;
import ru.pelraro.ads.mediation.views.ServiceBannersSupportActions;

public class AdViewServiceHolder extends AbstractAdHolder {
    private ImageView imgClose;
    public TextView txtBody;
    private TextView txtYesButton;
    private TextView txtNoButton;
    private ImageView imgCover;
    /**
     * Set by safeFill whenever the ad has a native ad. While it is null, share, support contact
     * and survey start are skipped.
     */
    private ServiceBannersSupportActions serviceBannersSupportActions;
    private Callback callback;
    /**
     * Starts as INDIFERENT, for which close writes no preferences, yes runs no action and no just
     * closes. safeFill replaces it from the ad type, and the rate buttons move it on.
     */
    private ServiceBannerState serviceBannerState = ServiceBannerState.INDIFERENT;


    /**
     * A null view leaves every child view unbound, so invalidateView must be called before
     * safeFill.
     */
    public AdViewServiceHolder(View adView) {
        if (adView != null) {
            invalidateView(adView);
        }
    }

    @Override
    public void invalidateView(View parentView) {
        setRootView(parentView);

        txtBody = (TextView) parentView.findViewById(R.id.ad_txt_body);
        txtYesButton = (TextView) parentView.findViewById(R.id.ad_txt_yes_button);
        txtNoButton = (TextView) parentView.findViewById(R.id.ad_txt_no_button);
        imgClose = (ImageView) parentView.findViewById(R.id.ad_close_button);
        imgCover = (ImageView) parentView.findViewById(R.id.ad_img_large);
    }

    @Override
    public void safeFill(NativeAdWrapper ad, boolean impressionCountOnlyForPre, ServiceBannersSupportActions serviceBannersSupportActions) {
        // A missing ad or native ad hides the banner without failing. Listeners, state and support
        // actions are left as they were.
        if (ad == null || ad.getNativeAd() == null) {
            getRootView().setVisibility(View.GONE);
        } else {
            this.serviceBannersSupportActions = serviceBannersSupportActions;
            // The impression is reported before the type check, so an ad that is not a
            // GenericBanner is still counted when this flag is set.
            if (impressionCountOnlyForPre) {
                AdMediationManager.getInstance().onAdShown(ad);
            }
            if (ad.getNativeAd() instanceof GenericBanner) {
                GenericBanner banner = (GenericBanner) ad.getNativeAd();
                updateView(banner);
                imgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClose();
                    }
                });
                txtYesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onYesButton();
                    }
                });
                txtNoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onNoButton();
                    }
                });
                // The state comes from the type string. For example, "rate_banner" gives
                // RATE_INITIAL, so the first yes or no press picks the follow-up banner.
                this.serviceBannerState = ServiceBannerState.fromStringType(ad.getType());
            } else {
                getRootView().setVisibility(View.GONE);
            }
        }

    }

    /**
     * Only non-empty texts and positive resource ids overwrite the views. When the rate flow swaps
     * banners, a field the new banner leaves empty keeps the previous banner's content. A null
     * positive text hides both buttons, and nothing here makes them visible again.
     */
    private void updateView(GenericBanner banner) {
        if (!TextUtils.isEmpty(banner.getMainText())) {
            txtBody.setText(banner.getMainText());
        }
        if (!TextUtils.isEmpty(banner.getPositiveText())) {
            txtYesButton.setText(banner.getPositiveText());
        }
        if (!TextUtils.isEmpty(banner.getNegativeText())) {
            txtNoButton.setText(banner.getNegativeText());
        }
        if (banner.getMainImage() > 0) {
            imgCover.setImageResource(banner.getMainImage());
        }

        if (banner.getPositiveText() == null) {
            txtYesButton.setVisibility(View.GONE);
            txtNoButton.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the banner. For share and rate states it also resets that banner's launch count and
     * stores the current version code as its last-shown version; other states write nothing. The
     * closed callback and the click log run in every case.
     */
    private void onClose() {
        getRootView().setVisibility(View.GONE);

        switch (serviceBannerState) {
            case SHARE:
                PreferencesTools.resetServiceBannerLaunches("share_banner", getRootView().getContext());
                PreferencesTools.setServiceBannersLastShownVersion("share_banner", getRootView().getContext(), getPackageVersion(getRootView().getContext()));
                break;
            case RATE_INITIAL:
            case RATE_LIKE:
            case RATE_DISLIKE:
                PreferencesTools.resetServiceBannerLaunches("rate_banner", getRootView().getContext());
                PreferencesTools.setServiceBannersLastShownVersion("rate_banner", getRootView().getContext(), getPackageVersion(getRootView().getContext()));
                break;
        }

        if (getAdClosedCallback() != null) {
            getAdClosedCallback().adClosed();
        }
        AdMediationEventListener.logServiceBannerClick();
    }

    /**
     * Records the rate banner as shown, then opens the store and closes. onClose repeats the same
     * writes because the state is still a rate state.
     */
    private void goToPlay() {
        PreferencesTools.resetServiceBannerLaunches("rate_banner", getRootView().getContext());
        PreferencesTools.setServiceBannersLastShownVersion("rate_banner", getRootView().getContext(), getPackageVersion(getRootView().getContext()));
        AppStoreUtils.goToGooglePlay(getRootView().getContext());
        onClose();
    }

    /**
     * Makes the same preference writes as goToPlay, then hands off to contactSupport when support
     * actions were provided. The banner closes either way.
     */
    private void feedback() {
        PreferencesTools.resetServiceBannerLaunches("rate_banner", getRootView().getContext());
        PreferencesTools.setServiceBannersLastShownVersion("rate_banner", getRootView().getContext(), getPackageVersion(getRootView().getContext()));
        if (serviceBannersSupportActions != null) {
            serviceBannersSupportActions.contactSupport(getRootView().getContext());
        }
        onClose();
    }

    /**
     * Example: a rate banner starts in RATE_INITIAL. Yes moves it to RATE_LIKE and shows that
     * banner, and a second yes opens the store through goToPlay and closes. The callback and click
     * log run after every press, so a press that closes the banner also gets a second log entry
     * from onClose.
     */
    private void onYesButton() {
        switch (serviceBannerState) {
            case SHARE:
                sendShare();
                break;
            case RATE_INITIAL:
                serviceBannerState = ServiceBannerState.RATE_LIKE;
                // The entry stored under RATE_LIKE must be a GenericBanner, or the cast throws.
                // updateView then overwrites this holder's views with it.
                updateView((GenericBanner) AdMediationManager.getInstance().getServiceBanners().get(ServiceBannerState.RATE_LIKE));
                break;
            case RATE_LIKE:
                goToPlay();
                break;
            case RATE_DISLIKE:
                feedback();
                break;
            // This case has no break and continues into default, which only breaks, so the survey
            // start and the close each happen once.
            case NPS_INTERVIEW:
                if (serviceBannersSupportActions != null) {
                    serviceBannersSupportActions.startSurvey(getRootView().getContext());
                }
                onClose();
            default:
                break;
        }
        if (callback != null) {
            callback.onYesButton();
        }
        AdMediationEventListener.logServiceBannerClick();
    }

    /**
     * Only RATE_INITIAL keeps the banner open, switching to the dislike banner so that the next
     * yes goes to feedback. Every other state, INDIFERENT included, closes.
     */
    private void onNoButton() {
        switch (serviceBannerState) {
            case SHARE:
                onClose();
                break;
            case RATE_INITIAL:
                serviceBannerState = ServiceBannerState.RATE_DISLIKE;
                updateView((GenericBanner) AdMediationManager.getInstance().getServiceBanners().get(ServiceBannerState.RATE_DISLIKE));
                break;
            case NPS_INTERVIEW:
                onClose();
                break;
            case RATE_LIKE:
            case RATE_DISLIKE:
            default:
                onClose();
                break;
        }
        if (callback != null) {
            callback.onNoButton();
        }
        AdMediationEventListener.logServiceBannerClick();
    }

    /**
     * Returns this app's installed versionCode, or 0 if the package lookup throws. This number is
     * what the last-shown-version preferences store.
     */
    private int getPackageVersion(Context context) {
        int versionCode = 0;
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * The root view's context must be an Activity, or the cast throws. No share text is passed.
     */
    private void sendShare() {
        if (serviceBannersSupportActions != null) {
            serviceBannersSupportActions.shareApp(null, (Activity) getRootView().getContext());
        }
    }

    /**
     * Exact, case-sensitive type strings, the same ones fromStringType maps to states other than
     * INDIFERENT.
     */
    public static final String[] SUPPORTED_AD_TYPES = {"rate_banner", "share_banner", "nps_interview"};


    /**
     * Nulls the close and cover image fields, so the holder needs invalidateView again before
     * safeFill can wire its listeners. The yes and no views keep their references.
     */
    @Override
    public void clean() {
        cleanTextView(txtBody);
        cleanTextView(txtYesButton);
        cleanTextView(txtNoButton);
        if (imgClose != null) {
            imgClose.removeCallbacks(null);
            imgClose.setOnClickListener(null);
            imgClose = null;
        }
        if (imgCover != null) {
            imgCover.removeCallbacks(null);
            imgCover.setOnClickListener(null);
            imgCover = null;
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Notified after the banner's own action on every yes or no press, whatever the state.
     */
    public interface Callback {
        void onYesButton();

        void onNoButton();
    }

    @Override
    public boolean isAdTypeSupported(String adType) {
        return Arrays.asList(SUPPORTED_AD_TYPES).contains(adType);
    }
}
