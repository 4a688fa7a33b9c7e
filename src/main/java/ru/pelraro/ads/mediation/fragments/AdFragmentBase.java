/*
 * Fragment that shows one banner inside a SingleBannerView. Its arguments choose between a service
 * banner type and a native ad at an index in the loaded banners of the nearest enclosing
 * AdRoulette. newInstance fills the arguments, onCreate reads them back, and onCreateView inflates
 * the layout and binds the banner. onVisibleExplicit binds a service banner again once per view;
 * isAdDisplayed guards this and is cleared when the view is destroyed or the fragment detached.
 */
package ru.pelraro.ads.mediation.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.reflect.Field;

import ru.pelraro.ads.mediation.AdMediationManager;
import ru.pelraro.ads.mediation.NativeAdWrapper;
import ru.pelraro.ads.mediation.R;
import ru.pelraro.ads.mediation.SupportActionsProvider;
import ru.pelraro.ads.mediation.ownbanners.GenericBanner;
import ru.pelraro.ads.mediation.viewholders.ServiceBannerState;
import ru.pelraro.ads.mediation.views.AdRoulette;
import ru.pelraro.ads.mediation.views.ServiceBannersSupportActions;
import ru.pelraro.ads.mediation.views.SingleBannerView;

public class AdFragmentBase extends Fragment {

    protected static final String AD_IDX_PARAM = "adIndex";
    protected static final String GENERIC_BANNER_PARAM = "generic_banner";

    /**
     * Holds the Fragment class's private child fragment manager field, opened by reflection when
     * the class loads; it is null if the field does not exist.
     */
    private static final Field sChildFragmentManagerField;

    static {
        Field f = null;
        try {
            f = Fragment.class.getDeclaredField("mChildFragmentManager");
            f.setAccessible(true);
        } catch (NoSuchFieldException e) {
            // field not present: stays null
        }
        sChildFragmentManagerField = f;
    }

    /**
     * Position of the native ad in the AdRoulette's loaded banners; only used when
     * genericBannerType is null.
     */
    protected int adIndex;
    /**
     * String form of a ServiceBannerState; when non-null it takes precedence over adIndex.
     */
    protected String genericBannerType;
    protected View rootView;
    protected boolean isAdDisplayed = false;
    SingleBannerView mBannerView;

    public AdFragmentBase() {
    }

    public int getAdIndex() {
        return adIndex;
    }

    /**
     * Walks up the view parents of the container, starting above the container itself, and returns
     * the first AdRoulette found, or null once a parent is missing.
     */
    AdRoulette getAdRoulette(ViewGroup container) {
        ViewParent vp = container.getParent();
        while (true) {
            if (vp instanceof AdRoulette) {
                return (AdRoulette) vp;
            } else {
                vp = vp.getParent();
                if (vp == null) {
                    return null;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.ad_fragment, container, false);
        mBannerView = (SingleBannerView) rootView.findViewById(R.id.ad_single_banner_view);
        if (genericBannerType != null) {
            setServiceBanner(genericBannerType);
        } else {
            // The banner list is looked up by adIndex and the entry is cast to NativeAdWrapper, so
            // the roulette must already hold a loaded native ad at that index.
            NativeAdWrapper wrapper = (NativeAdWrapper) getAdRoulette(container).getLoadedBanners().get(adIndex);
            mBannerView.setBanner(wrapper, null, true);
        }
        return rootView;
    }

    /**
     * Looks up the banner for the parsed state in AdMediationManager. It uses the hosting
     * activity's support actions when the activity provides them. Otherwise it passes a set of
     * actions that do nothing, so the banner view never receives null actions.
     */
    public void setServiceBanner(String genericBannerType) {
        ServiceBannerState bannerState = ServiceBannerState.fromStringType(genericBannerType);
        GenericBanner banner = AdMediationManager.getInstance().getServiceBanners().get(bannerState);
        ServiceBannersSupportActions supportActions = null;
        if (getActivity() instanceof SupportActionsProvider) {
            supportActions = ((SupportActionsProvider) getActivity()).createSupportActions();
        }
        if (supportActions == null) {
            supportActions = new ServiceBannersSupportActions() {
                @Override
                public void startSurvey(Context context) {
                }

                public void populateWithSocialButtons(ServiceBannerState serviceBannerState, ViewGroup socialButtonsContainer) {

                }

                @Override
                public void contactSupport(Context context) {

                }

                @Override
                public void shareApp(String postText, Activity activity) {
                }
            };
        }
        mBannerView.setBanner(banner, genericBannerType, supportActions, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null banner type falls back to null here, which selects the native ad path in
        // onCreateView.
        adIndex = getArguments().getInt(AD_IDX_PARAM);
        genericBannerType = getArguments().getString(GENERIC_BANNER_PARAM, null);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the flag lets onVisibleExplicit bind the banner again after the fragment is
        // attached anew.
        isAdDisplayed = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without a root view onVisibleExplicit does nothing, so a destroyed view is never bound;
        // the flag reset lets a recreated view be bound.
        rootView = null;
        isAdDisplayed = false;
    }

    /**
     * Binds the banner only the first time it is called for a live view with an attached activity.
     * Native ads are left as onCreateView set them; service banners are fetched again and rebound
     * to a freshly found banner view.
     */
    public void onVisibleExplicit() {
        if (!isAdDisplayed) {
            if ((rootView != null) && (getActivity() != null)) {
                SingleBannerView bannerView = (SingleBannerView) rootView.findViewById(R.id.ad_single_banner_view);
                if (genericBannerType != null) {
                    ServiceBannersSupportActions supportActions = null;
                    if (getActivity() instanceof SupportActionsProvider) {
                        supportActions = ((SupportActionsProvider) getActivity()).createSupportActions();
                    }
                    if (supportActions == null) {
                        supportActions = new ServiceBannersSupportActions() {
                            @Override
                            public void startSurvey(Context context) {
                            }

                            public void populateWithSocialButtons(ServiceBannerState serviceBannerState, ViewGroup socialButtonsContainer) {

                            }

                            @Override
                            public void contactSupport(Context context) {

                            }

                            @Override
                            public void shareApp(String postText, Activity activity) {
                            }
                        };
                    }
                    ServiceBannerState bannerState = ServiceBannerState.fromStringType(genericBannerType);
                    GenericBanner banner = AdMediationManager.getInstance().getServiceBanners().get(bannerState);
                    bannerView.setBanner(banner, genericBannerType, supportActions, true);
                }
                // Set for native ads as well, so later calls on the same view return at once.
                isAdDisplayed = true;
            }
        }
    }


    /**
     * A null genericBanner creates a native ad fragment for index idx, and a non-null one creates
     * a service banner fragment.
     */
    public static AdFragmentBase newInstance(int idx, String genericBanner) {
        AdFragmentBase f = new AdFragmentBase();
        Bundle bundle = new Bundle();
        bundle.putInt(AD_IDX_PARAM, idx);
        bundle.putString(GENERIC_BANNER_PARAM, genericBanner);
        f.setArguments(bundle);
        // Set directly so getAdIndex is correct before onCreate has read the arguments.
        f.adIndex = idx;
        return f;
    }
}
