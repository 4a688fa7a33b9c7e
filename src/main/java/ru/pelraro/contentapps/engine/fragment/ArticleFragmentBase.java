/*
 * Shows one page of an article pager: a text article, photo gallery or video rendered in a
 * RecyclerView through ContentListAdapter, with comments loaded afterwards and one native ad or
 * service banner row. onCreate reads the ArticleInfo argument, and onActivityCreated binds the
 * views and builds the adapter from whatever the local database holds. The hosting ArticleBase
 * drives the page through onVisible, and results go back to it as LOADED messages on its handler.
 * getAdEntry starts the ad path: it shows a placeholder, AdsObserver delivers the mediation
 * result, tryLoadAd fills it from AdCache or a network, and handleAdError may switch networks
 * once. The scroll listener measures the attached ad row and records impressions in eventsFlag,
 * which onResume clears.
 */
package ru.pelraro.contentapps.engine.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

import ru.pelraro.ads.mediation.AdMediationManager;
import ru.pelraro.ads.mediation.AdOptions;
import ru.pelraro.ads.mediation.AdsDownloadObservable;
import ru.pelraro.ads.mediation.NativeAdWrapper;
import ru.pelraro.ads.mediation.ownbanners.GenericBanner;
import ru.pelraro.ads.mediation.utils.PreferencesTools;
import ru.pelraro.ads.mediation.viewholders.AbstractAdHolder;
import ru.pelraro.ads.mediation.viewholders.AdViewServiceHolder;
import ru.pelraro.ads.mediation.viewholders.ServiceBannerState;
import ru.pelraro.ads.mediation.views.ServiceBannersSupportActions;
import ru.pelraro.contentapps.engine.AdStatistics;
import ru.pelraro.contentapps.engine.MailAppBase;
import ru.pelraro.contentapps.engine.R;
import app.engine.ui.res.SharedViewPool;
import ru.pelraro.contentapps.engine.SharingSender;
import ru.pelraro.contentapps.engine.activity.ArticleBase;
import ru.pelraro.contentapps.engine.activity.SideBarActivity;
import ru.pelraro.contentapps.engine.adapters.ContentListAdapter;
import ru.pelraro.contentapps.engine.dialogs.SharingDialogFragment;
import ru.pelraro.contentapps.engine.beans.ArticleBean;
import ru.pelraro.contentapps.engine.beans.ArticleVideoBean;
import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.pelraro.contentapps.engine.beans.FavBloc;
import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.pelraro.contentapps.engine.beans.GenericNewsBean;
import ru.pelraro.contentapps.engine.beans.MainPageNews;
import ru.pelraro.contentapps.engine.beans.RelatedNews;
import ru.pelraro.contentapps.engine.beans.RubricPageNews;
import ru.pelraro.contentapps.engine.beans.VideoBean;
import ru.pelraro.contentapps.engine.interfaces.ArticleArray;
import ru.pelraro.contentapps.engine.interfaces.ArticleArray.ArticleInfo;
import ru.pelraro.contentapps.engine.loaders.ArticlesLoader;
import ru.pelraro.contentapps.engine.loaders.CommentsLoader;
import ru.pelraro.contentapps.engine.managers.PatchedArticlesLayoutManager;
import ru.pelraro.contentapps.engine.managers.ReadTracker;
import ru.pelraro.contentapps.engine.managers.UrlBuilder;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.services.MailnewsActivitiesService;
import ru.pelraro.contentapps.engine.sidebar.LinkRouter;
import ru.pelraro.contentapps.engine.utils.AdCache;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.contentapps.engine.widgets.AbstractRowForListView;
import ru.pelraro.mailnews.arch.deprecated.ToastHelper;
import ru.pelraro.util.CommentsTask;
import ru.pelraro.util.log.Log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.Log.LogConfig;

@LogConfig(logLevel = Level.D, logTag = ArticleFragmentBase.TAG)
@SuppressLint("SetJavaScriptEnabled")
public class ArticleFragmentBase extends ContentFragment implements SwipeRefreshLayout.OnRefreshListener, NewsListFragment {

    private static final Log LOG = Log.getLog(ArticleFragmentBase.class);

    private static final Interpolator INTERPOLATOR = new LinearInterpolator();

    /**
     * Bit flags kept in eventsFlag: "0001" parsed in base 2 is 1 and "0010" is 2, so both fit in
     * one int and each is tested with a mask, e.g. flags 3 mean both impressions were logged.
     */
    public static final int EVENT_PART_AD_IMPRESSION = Integer.parseInt("0001", 2);
    public static final int EVENT_FULL_AD_IMPRESSION = Integer.parseInt("0010", 2);

    /**
     * Used both as the log tag in LogConfig and as the value getFragmentName returns.
     */
    public static final String TAG = "ArticleFragmentBase";

    static public final String NEED_SHOWING_AD = "AFB_need_showing_ad";
    static public final String CAN_SHOW_SERVICE_BANNER = "AFB_can_show_service_banner";

    /**
     * Bitmask of the ad impressions already logged for the current ad row. onResume resets it to
     * 0, so each resume can log one part and one full impression again, and click statistics
     * report whether the full flag was set.
     */
    private int eventsFlag;

    public interface ArticleCallback {
        public void onAction();
    }

    /**
     * -1 means no share is pending. shareNews sets it to 3, and repeatSharing resends with it once
     * and then resets it to -1.
     */
    protected int lastSharingType = -1;

    /**
     * The loaded article, gallery or video bean. It is null until the database lookup in initViews
     * or the bean passed to initViews(GenericNewsBean) is set through setGenericBean.
     */
    private GenericNewsBean mBean;

    private PatchedArticlesLayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;
    private ContentListAdapter mAdapter;
    /**
     * Only one comment load is kept: loadLastCommentAndUrl cancels this one before starting a new
     * one.
     */
    private CommentsTask mCommentLoader;
    private SwipeRefreshLayout mSwipeRefresh;
    /**
     * Comes from the "newsid" argument and is replaced on every onVisible call. setGenericBean
     * fills its empty url and textPreview from the bean, so the sharing fallback also sees them.
     */
    private ArticleArray.ArticleInfo m_initialArticleInfo;
    /**
     * Both flags start false. readyToLoad turns true only at the end of onActivityCreated, so an
     * onVisible call before that registers the page but does not start it. onActivityCreated then
     * starts the page itself if it was already marked visible.
     */
    private boolean fragmentVisible;
    private boolean readyToLoad;
    private boolean isFavorite;
    /**
     * Set to CREATED in onCreate and to FROM_START right before each startFragment call, and read
     * by the activity through getWhats.
     */
    private ArticleBase.Whats whats;
    private boolean paused;
    private ArticleItemDecoration mItemDecoration;
    /**
     * The ad row currently attached to the list, whose visible part the scroll listener measures.
     * It is null when no such row is attached or after dispatchOnStopEvent.
     */
    private RecyclerViewHolder mObservablesHolder;
    /**
     * Set from outside through the setters below. hasAd needs needShowingAd, and createAdEntry
     * offers a service banner only while canShowServiceBanner is true.
     */
    private boolean needShowingAd;
    private boolean canShowServiceBanner;
    private AbstractAdHolder mAdHolder;
    /**
     * Built lazily by getAdEntry and replaced by handleAdLoaded once a network ad arrives.
     */
    private ContentListAdapter.AdEntry mAdEntry;
    /**
     * Each holds the last ad request of its network, so onDestroy can detach it.
     */
    private NativeAd facebookAd;
    private com.my.target.nativeads.a_2 targetAd;

    private boolean isViewed = false;

    /**
     * The key "newsid" must match the one onCreate reads back. A page created without these
     * arguments fails in onCreate.
     */
    public static ArticleFragmentBase newInstance(ArticleInfo info) {
        ArticleFragmentBase f = new ArticleFragmentBase();
        Bundle b = new Bundle();
        b.putSerializable("newsid", info);
        f.setArguments(b);
        return f;
    }

    /**
     * A new page starts hidden and not ready, so onVisible cannot start it before
     * onActivityCreated has run.
     */
    public ArticleFragmentBase() {
        super();
        setFragmentVisible(false);
        setReadyToLoad(false);
    }

    /**
     * Acts only after shareNews has left a pending type and once the bean is loaded. It sends the
     * bean's external URL, title and preview through SharingSender and then clears the type, so a
     * second call does nothing.
     */
    public void repeatSharing(Context context) {
        if (lastSharingType != -1 && getGenericNewsBean() != null) {
            SharingSender sender = new SharingSender(1, "top", getArticleId(), context, null, null);
            sender.send(lastSharingType, getGenericNewsBean().getExtURL(),
                    getGenericNewsBean().getTitle(), getGenericNewsBean().getTextPreview());
            lastSharingType = -1;
        }
    }

    /**
     * Takes the share data from the loaded bean, falling back to the initial ArticleInfo. With
     * neither it shows a toast and returns, after lastSharingType has already been set to 3. Any
     * Throwable raised while sharing is caught and ignored.
     */
    public void shareNews(SideBarActivity a) {
        try {
            lastSharingType = 3;
            String url;
            String title;
            String shortText;
            String img;
            long newsId;
            if (getGenericNewsBean() != null) {
                url = getGenericNewsBean().getExtURL();
                title = getGenericNewsBean().getTitle();
                shortText = getGenericNewsBean().getTextPreview();
                img = getGenericNewsBean().getImageA();
                newsId = getGenericNewsBean().getNewsId();
            } else {
                if (getArticleInfo() == null) {
                    ToastHelper.show(getArticleActivity(), getString(R.string.wait_for_loading_data));
                    return;
                }
                url = getArticleInfo().url;
                title = getArticleInfo().title;
                shortText = getArticleInfo().textPreview;
                img = getArticleInfo().imageA;
                newsId = getArticleInfo().newsId;
            }

            // 1 - news, 2 - photo report, 6 - video report
            int type = isArticleMode() ? 1 : (isGalleryMode() ? 2 : 6);

            // From API 23 on, sharing goes through the system chooser, and the custom extras carry
            // the rubric label, preview, image, id and type code. Older devices use the app's
            // SharingDialogFragment instead.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, url);
                intent.putExtra("ru.pelraro.contentapps.engine.activity.flurry_rubric", isArticleMode() ? "Новость" : (isGalleryMode() ? "Фото" : "Видео"));
                intent.putExtra(Intent.EXTRA_TITLE, title);
                intent.putExtra("ru.pelraro.contentapps.engine.activity.preview", shortText);
                intent.putExtra("ru.pelraro.contentapps.engine.activity.image", img);
                intent.putExtra(Intent.EXTRA_SUBJECT, title);
                intent.putExtra("ru.pelraro.contentapps.engine.activity.id", newsId);
                intent.putExtra("ru.pelraro.contentapps.engine.activity.type", type);
                startActivity(Intent.createChooser(intent, getString(R.string.share_link)));
            } else {
                SharingDialogFragment shareDialog = SharingDialogFragment.newInstance(type,
                        isArticleMode() ? "Новость" : (isGalleryMode() ? "Фоторепортаж" : "Видеорепортаж"),
                        url,
                        title,
                        shortText,
                        img,
                        newsId);
                shareDialog.setCancelable(true);
                // The dialog gets the activity directly, because it is shown through that
                // activity's support fragment manager.
                shareDialog.setActivity(a);
                shareDialog.show(a.getSupportFragmentManager(), SharingDialogFragment.class.getSimpleName());
            }
        } catch (Throwable e) {
        }
    }

    public boolean canShowServiceBanner() {
        return canShowServiceBanner;
    }

    public boolean needShowingAd(){
        return needShowingAd;
    }

    public void setCanShowServiceBanner(boolean isShow){
        canShowServiceBanner = isShow;
    }

    public void setNeedShowingAd(boolean needShowingAd){
        this.needShowingAd = needShowingAd;
    }

    /**
     * The ads preference read from PreferencesTools and the needShowingAd flag must both be true.
     * onAppInvited and the adapter's hasAds check use this.
     */
    public  boolean hasAd() {
        return PreferencesTools.areAdsAllowed(MailAppBase.getAppContext()) && needShowingAd;
    }

    /**
     * The first call decides between a service banner and a loading placeholder. The placeholder
     * path also starts the ad request, so later calls reuse the entry and do not request again.
     */
    public ContentListAdapter.AdEntry getAdEntry(){
        if (mAdEntry == null){
            mAdEntry = createAdEntry();
        }
        return mAdEntry;
    }

    /**
     * A service banner is used when canShowServiceBanner is set and the mediation manager names a
     * required banner type. The banner is looked up by its ServiceBannerState, wrapped, and its
     * view type resolved from the wrapper. Otherwise a placeholder row goes in and an asynchronous
     * ad request starts.
     */
    private ContentListAdapter.AdEntry createAdEntry(){
        ContentListAdapter.AdEntry adEntry;
        final String serviceType = AdMediationManager.getInstance().getRequiredServiceBanner(getActivity());
        if (canShowServiceBanner && !TextUtils.isEmpty(serviceType)){
            final GenericBanner serviceBanner = (GenericBanner) AdMediationManager.getInstance().getServiceBanners().get(ServiceBannerState.fromStringType(serviceType));
            final NativeAdWrapper nativeAdWrapper = NativeAdWrapper.createService(serviceType, serviceBanner);
            final int viewType = RecyclerViewHolder.resolveViewType(nativeAdWrapper);
            adEntry = new ContentListAdapter.AdEntry.AdEntryBuilder(viewType)
                    .withSubtype(ContentListAdapter.ContentSubtype.DEF)
                    .withAd(nativeAdWrapper)
                    .build();
            // The ads-allowed boolean is logged upper-cased with an English locale, giving "TRUE"
            // or "FALSE".
            AdStatistics.logAdEvent(getContext(), String.valueOf(PreferencesTools.areAdsAllowed(getActivity())).toUpperCase(Locale.ENGLISH), "service", nativeAdWrapper.getType());
        } else {
            // 43 is the ad placeholder row shown while ads are loading
            adEntry = new ContentListAdapter.AdEntry.AdEntryBuilder(43)
                    .withSubtype(ContentListAdapter.ContentSubtype.DEF)
                    .build();
            // The observer key is the article id as a string, e.g. 1234 gives "1234".
            // provided=true routes the result through handleProvidedAd, which tries AdCache first.
            AdMediationManager.getInstance().getNextAds(getActivity(), new AdsObserver(String.valueOf(getArticleId()), true));
        }
        return adEntry;
    }

    /**
     * A null result ends the ad path: handleAdError with isCached false removes the placeholder.
     * Otherwise the first attempt may use the cache, and anything it throws goes to the
     * network-switch branch of handleAdError.
     */
    private void handleProvidedAd(AdsDownloadObservable.AdsObserverObj adsObject){
        if (adsObject == null){
            handleAdError(null, "no provided ad", false);
        } else {
            try {
                tryLoadAd(adsObject.wrapper, true);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                handleAdError(adsObject.wrapper, adsObject.errorInfo, true);
            }
        }
    }

    /**
     * Handles two wrapper types, Facebook and MYTARGET, and does nothing for any other type. Each
     * branch first asks AdCache for a stored ad and only builds a new network request when none is
     * returned. fromCache is passed to AdCache and to every failure path, so only a first attempt
     * can lead to a network switch.
     */
    private void tryLoadAd(final NativeAdWrapper wrapper, final boolean fromCache) {
        if (NativeAdWrapper.TYPE_FACEBOOK.equals(wrapper.getType())) {
            LOG.d("LOAD AD FROM FACEBOOK");
            try {
                final AdCache.CachedAd cachedAd = AdCache.getInstance().getFacebookAd(fromCache);
                if (cachedAd != null) {
                    wrapper.replaceWrappedObject(cachedAd.getAd());
                    handleAdLoaded(wrapper);
                    return;
                }
            } catch (ru.pelraro.util.Error e) {
                if (e.getErrorType() == ru.pelraro.util.Error.Type.AD_NEED_SWITCH) {
                    handleAdError(wrapper, null, fromCache);
                    AdStatistics.logAdLoadResult(getContext(), String.format(Locale.ENGLISH, "error_%s_%s", "0", "0"), "1");
                    return;
                }
            }
            // A new NativeAd replaces the field on each call. Its listener routes a load to
            // handleAdLoaded, an error to handleAdError and a click to the click statistics.
            facebookAd = new NativeAd(getActivity(), AdMediationManager.getInstance().getAdOptions().getFacebookId());
            facebookAd.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, final AdError error) {
                    handleAdError(wrapper, error, fromCache);
                    // The result label joins the error code and message, e.g. code 1001 with
                    // message "No fill" gives "error_1001_No fill". A null error gives
                    // "error_0_0".
                    AdStatistics.logAdLoadResult(ArticleFragmentBase.this.getContext(), String.format(Locale.ENGLISH, "error_%s_%s", error != null ? error.getErrorCode() : "0", error != null ? error.getErrorMessage() : "0"), "1");
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // The loaded ad is stored in AdCache before it is shown, so a later
                    // getFacebookAd call can return it.
                    AdCache.getInstance().putFacebookAd(ad);
                    wrapper.replaceWrappedObject(ad);
                    handleAdLoaded(wrapper);
                    AdStatistics.logAdLoadResult(ArticleFragmentBase.this.getContext(), "ok", "1");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // The last argument is "1" when a full impression was already recorded since
                    // the last resume, otherwise "0".
                    AdStatistics.logAdClick(ArticleFragmentBase.this.getContext(), "fb", ((eventsFlag & EVENT_FULL_AD_IMPRESSION) == EVENT_FULL_AD_IMPRESSION) ? "1" : "0");
                }
            });
            // MediaCacheFlag.ALL asks the Facebook SDK to cache every media kind of the ad.
            facebookAd.loadAd(NativeAd.MediaCacheFlag.ALL);
            AdStatistics.logFacebookLoad(getContext(), "1");
        } else if (NativeAdWrapper.TYPE_MYTARGET.equals(wrapper.getType())) {
            LOG.d("LOAD AD FROM MYTARGET");
            LOG.d("loading mytarget ad");
            try {
                final AdCache.CachedAd cachedAd = AdCache.getInstance().getMyTargetAd(fromCache);
                if (cachedAd != null) {
                    wrapper.replaceWrappedObject(cachedAd.getAd());
                    handleAdLoaded(wrapper);
                    return;
                }
            } catch (ru.pelraro.util.Error e) {
                if (e.getErrorType() == ru.pelraro.util.Error.Type.AD_NEED_SWITCH) {
                    handleAdError(wrapper, null, fromCache);
                    AdStatistics.logAdLoadResult(getContext(), String.format(Locale.ENGLISH, "error_%s_%s", "0", "0"), "1");
                    return;
                }
            }
            targetAd = new com.my.target.nativeads.a_2(AdMediationManager.getInstance().getAdOptions().getMyTargetId(), getActivity());
            final AdOptions adOptions = AdMediationManager.getInstance().getAdOptions();
            if (adOptions.getGender() != null) {
                // Passes 1 when the gender option is "m" and 2 for any other non-null value. The
                // age is passed only when it is positive.
                targetAd.customParams.a("m".equals(adOptions.getGender()) ? 1 : 2);
            }
            if (adOptions.getAge() > 0) {
                targetAd.customParams.b(adOptions.getAge());
            }
            targetAd.b(true);
            // Each of the three callbacks casts the ad it receives and forwards it to the loaded,
            // noAd or clicked helper below.
            targetAd.a(new com.my.target.nativeads.a_2.a_3() {

                @Override
                public void onLoad(com.my.target.core.f.b ad) {
                    loaded((com.my.target.nativeads.a_2) ad);
                }

                @Override
                public void onNoAd(String reason, com.my.target.core.f.b ad) {
                    noAd(reason, (com.my.target.nativeads.a_2) ad);
                }

                @Override
                public void onClick(com.my.target.core.f.b ad) {
                    clicked((com.my.target.nativeads.a_2) ad);
                }


                // Caches the ad first, then swaps it into the wrapper and shows it.
                public void loaded(com.my.target.nativeads.a_2 adView) {
                    AdCache.getInstance().putMyTargetAd(adView);
                    wrapper.replaceWrappedObject(adView);
                    handleAdLoaded(wrapper);
                    AdStatistics.logMyTargetLoadResult(ArticleFragmentBase.this.getContext(), "ok", "1");
                }

                public void noAd(String reason, com.my.target.nativeads.a_2 adView) {
                    handleAdError(wrapper, reason, fromCache);
                    // String.valueOf turns a null reason into "null", giving the label
                    // "error_null".
                    AdStatistics.logAdLoadResult(ArticleFragmentBase.this.getContext(), String.format(Locale.ENGLISH, "error_%s", String.valueOf(reason)), "1");
                }

                public void clicked(com.my.target.nativeads.a_2 adView) {
                    AdStatistics.logAdClick(ArticleFragmentBase.this.getContext(), "mt", ((eventsFlag & EVENT_FULL_AD_IMPRESSION) == EVENT_FULL_AD_IMPRESSION) ? "1" : "0");
                }

            });
            targetAd.b();
            AdStatistics.logMyTargetLoad(getContext(), "1");
        }
    }

    /**
     * Builds a new entry whose view type is resolved from the loaded wrapper. If the adapter
     * exists the entry is pushed at once; otherwise the next getAdEntry call returns it. The
     * statistics label is "fb_1" for Facebook and "mt_1" for any other type.
     */
    private void handleAdLoaded(final NativeAdWrapper wrapper){
        LOG.d("handleAdLoaded " + wrapper.dump());
        if (wrapper != null) {
            final int viewType = RecyclerViewHolder.resolveViewType(wrapper);
            mAdEntry = new ContentListAdapter.AdEntry.AdEntryBuilder(viewType)
                    .withAd(wrapper)
                    .build();
            AdStatistics.logAdEvent(getContext(), String.valueOf(PreferencesTools.areAdsAllowed(getActivity())).toUpperCase(Locale.ENGLISH), "ads", String.format(Locale.ENGLISH, "%s_1", (wrapper.getType().equals(NativeAdWrapper.TYPE_FACEBOOK)) ? "fb" : "mt"));
            if (mAdapter != null) {
                mAdapter.setAd(mAdEntry);
            }
        }
    }

    /**
     * With isCached false the ad path ends: placeholder rows of type 43 are removed and "none" is
     * logged. With isCached true the manager's next network type is tried with fromCache false, so
     * if that retry fails too it lands in the false branch and no further switch follows.
     */
    private void handleAdError(final NativeAdWrapper wrapper, final Object errorInfo, boolean isCached){
        LOG.d("onAdsError " + (errorInfo instanceof AdError ? ((AdError) errorInfo).getErrorMessage() : String.valueOf(errorInfo)));
        if (!isCached) {
            if (mAdapter != null) {
                LOG.d("onAdsError remove ads");
                mAdapter.removeItemType(43);
            }
        }
        if (isCached) {
            LOG.d("onAdsError switch network");
            final String oldType = wrapper.getType();
            LOG.d("onAdsError oldType = " + oldType);
            String newType = AdMediationManager.getInstance().getNextType(getActivity(), oldType);
            LOG.d("onAdsError newType = " + newType);
            if (TextUtils.isEmpty(newType) || NativeAdWrapper.EMPTY_MEDIATION.equals(newType)) {
                // Example: with no next type from the manager, a Facebook AdError switches to
                // MYTARGET, and any other error value, including a String reason or null, switches
                // to Facebook.
                newType = errorInfo instanceof AdError ? NativeAdWrapper.TYPE_MYTARGET : NativeAdWrapper.TYPE_FACEBOOK;
            }
            wrapper.changeTypeTo(newType);
            try {
                tryLoadAd(wrapper, false);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                handleAdError(wrapper, errorInfo, false);
            }
        } else {
            AdStatistics.logAdEvent(getContext(), String.valueOf(PreferencesTools.areAdsAllowed(getActivity())).toUpperCase(Locale.ENGLISH), "ads", "none");
        }
    }

    /**
     * Returns null while no activity is attached, because the NullPointerException from
     * getArticleActivity is caught.
     */
    public ServiceBannersSupportActions getServiceBannersSupportedActions(){
        ServiceBannersSupportActions supportActions = null;
        try {
            supportActions = getArticleActivity().getBannerActions();
        } catch (NullPointerException npe){
        }
        return supportActions;
    }

    /**
     * Calls the adapter directly, so it may run only after initViews has built the adapter.
     */
    public void removeLoadingItemIfNeed() {
        mAdapter.removeLoadingItem();
    }


    public boolean isFullAdImpression(){
        return (eventsFlag & EVENT_FULL_AD_IMPRESSION) == EVENT_FULL_AD_IMPRESSION;
    }

    /**
     * Hands the action to the activity's queue. Failures, for example with no activity attached,
     * are printed and the action is dropped.
     */
    public void addPendingAction(MailnewsActivitiesService.PendingAction action) {
        try {
            getArticleActivity().queueAction(action);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A pull only reloads when the bean is loaded and has comments; otherwise the spinner stops at
     * once. When a reload starts, setComments stops the spinner later.
     */
    @Override
    public void onRefresh() {
        if (!(getGenericNewsBean() != null
                && getGenericNewsBean().isLoaded()
                && getGenericNewsBean().isComments())) {
            mSwipeRefresh.setRefreshing(false);
            return;
        }
        loadLastCommentAndUrl(getGenericNewsBean());
    }

    public void setFragmentVisible(boolean fragmentVisible) {
        this.fragmentVisible = fragmentVisible;
    }

    public boolean isFragmentVisible() {
        return fragmentVisible;
    }

    public void setReadyToLoad(boolean readyToLoad) {
        this.readyToLoad = readyToLoad;
    }

    public boolean isReadyToLoad() {
        return readyToLoad;
    }

    public int getEventsFlags() {
        return eventsFlag;
    }

    /**
     * ORs the bit in: adding PART (1) and then FULL (2) gives 3, and adding the same flag twice
     * changes nothing.
     */
    public void addEventFlags(int flag) {
        this.eventsFlag |= flag;
    }

    /**
     * Both this method and addObservableHolder just assign the argument; onHolderDetached clears
     * the field by passing null here.
     */
    public void removeObservableHolder(RecyclerViewHolder observableHolder) {
        this.mObservablesHolder = observableHolder;
    }

    public void addObservableHolder(RecyclerViewHolder observableHolder) {
        this.mObservablesHolder = observableHolder;
    }

    /**
     * Runs the loader on THREAD_POOL_EXECUTOR instead of AsyncTask's default serial executor, so
     * one page's load does not wait for another's.
     */
    public void load() {
        ArticlesLoader loader = ArticlesLoader.create(this);
        LOG.d("load width loader == " + loader);
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Only notifies the adapter while hasAd is true.
     */
    public void onAppInvited() {
        if (hasAd()) {
            mAdapter.notifyAppInvited();
        }
    }

    /**
     * Does nothing until the adapter exists. It clears the recycled pool, drops the decoration and
     * the item animator, and forgets the observed ad row, so the scroll listener stops measuring.
     */
    public void dispatchOnStopEvent() {
        if (mAdapter != null) {
            mAdapter.onStop();
            mRecyclerView.getRecycledViewPool().clear();
            mRecyclerView.removeItemDecoration(mItemDecoration);
            mRecyclerView.removeCallbacks(null);
            mRecyclerView.setItemAnimator(null);
            mObservablesHolder = null;
        }
    }

    /**
     * Created once from the activity for the ad entry's view type. A service-banner holder gets a
     * callback whose yes button logs a click with the ad's type and the full-impression flag. If
     * anything throws before the field is set, null is returned and the next call tries again.
     */
    public AbstractAdHolder getAdHolder() {
        AbstractAdHolder adHolder = null;
        try {
            if (mAdHolder == null) {
                mAdHolder = getArticleActivity().getAdHolder(getAdEntry().viewType);
                if (mAdHolder instanceof AdViewServiceHolder) {
                    ((AdViewServiceHolder) mAdHolder).setCallback(new AdViewServiceHolder.Callback() {
                        @Override
                        public void onYesButton() {
                            AdStatistics.logAdClick(getContext(), getAdEntry().ad.getType(), ((eventsFlag & EVENT_FULL_AD_IMPRESSION) == EVENT_FULL_AD_IMPRESSION) ? "1" : "0");
                        }

                        @Override
                        public void onNoButton() {
                        }
                    });
                }
            }
            adHolder = mAdHolder;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return adHolder;
    }

    /**
     * 0 stands for "no article". getArticleLink treats any id of 0 or below as having no link.
     */
    public final long getArticleId() {
        return m_initialArticleInfo == null ? 0 : m_initialArticleInfo.newsId;
    }

    public GenericNewsBean getGenericNewsBean() {
        return mBean;
    }

    /**
     * Calls upload on the bean before keeping it. The initial info's url is filled only when it is
     * empty and the bean has one; its preview is filled whenever it is empty.
     */
    private void setGenericBean(GenericNewsBean bean) {
        bean.upload();
        mBean = bean;
        if (mBean != null && m_initialArticleInfo != null) {
            if (TextUtils.isEmpty(m_initialArticleInfo.url) && !TextUtils.isEmpty(mBean.getExtURL()))
                m_initialArticleInfo.url = mBean.getExtURL();
            if (TextUtils.isEmpty(m_initialArticleInfo.textPreview))
                m_initialArticleInfo.textPreview = mBean.getTextPreview();
        }
    }

    public final ArticleBean getArticleBean() {
        return mBean != null && mBean instanceof ArticleBean ? (ArticleBean) mBean : null;
    }

    public final VideoBean getVideoBean() {
        return mBean != null && mBean instanceof VideoBean ? (VideoBean) mBean : null;
    }

    /**
     * Null while the fragment is detached. Otherwise the activity is cast to ArticleBase, which
     * the hosting activity must be.
     */
    public ArticleBase getArticleActivity() {
        return getActivity() == null ? null : (ArticleBase) getActivity();
    }

    public ArticleInfo getArticleInfo() { return m_initialArticleInfo; }

    @Override
    public void setInitialSavedState(Fragment.SavedState state) {
        super.setInitialSavedState(null); // saved state is always discarded
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        paused = false;
        // Requires the arguments set by newInstance; getArguments is null for a page built any
        // other way.
        setArticleInfo((ArticleArray.ArticleInfo) getArguments().getSerializable("newsid"));

        whats = ArticleBase.Whats.CREATED;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.article, container, false);
    }

    /**
     * The favourite kind follows the mode: a null ArticleInfo counts as article mode and queries
     * NEWS. Any database failure leaves the page not marked as favourite.
     */
    private void initFavorite() {
        try {
            if (isArticleMode()) {
                isFavorite = DatabaseManagerBase.getInstance().isFavorite(getArticleId(), FavBloc.Type.NEWS);
            } else if (isGalleryMode()) {
                isFavorite = DatabaseManagerBase.getInstance().isFavorite(getArticleId(), FavBloc.Type.GALLERY);
            } else {
                isFavorite = DatabaseManagerBase.getInstance().isFavorite(getArticleId(), FavBloc.Type.VIDEO);
            }
        } catch (Exception e) {
            e.printStackTrace();
            isFavorite = false;// initialising struct with false value, if fail in DB
        }
    }


    /**
     * A null ArticleInfo gives false here and true in isArticleMode, so text is the default. A
     * page is treated as video when both are false.
     */
    public boolean isGalleryMode() {
        return getArticleInfo() != null && getArticleInfo().type == ArticleArray.ArticleType.GALLERY;
    }

    public boolean isArticleMode() {
        return getArticleInfo() == null || getArticleInfo().type == ArticleArray.ArticleType.TEXT;
    }
    
    /**
     * The sidebar router of the hosting activity, or null while detached.
     */
    public LinkRouter getAB() {
        return getArticleActivity() != null ? getArticleActivity().getSidebar() : null;
    }

    /**
     * A visible page reports itself hidden, which logs the hide event and detaches the recycler.
     * onVisible also clears the visible flag, unless no activity is attached.
     */
    @Override
    public void onPause() {
        super.onPause();
        paused = true;

        if (isFragmentVisible())
            onVisible(getArticleActivity(), getArticleInfo(), false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clearing the flags lets this resume log one part and one full impression again.
        eventsFlag = 0;

        // Only text articles reload comments here, because getArticleBean returns null for gallery
        // and video beans.
        if (getArticleBean() != null)
            loadLastCommentAndUrl(getArticleBean());

        // After a pause the adapter restores and refreshes its content, first removing type-39
        // rows when the activity asks for it. Resume always ends by reattaching the recycler if
        // the fragment is visible.
        if (paused && mAdapter != null) {
            if (((ArticleBase) getActivity()).needsLoadingItem()) {
                mAdapter.removeItemType(39);
            }
            mAdapter.onResumeState();
            mAdapter.refreshContent();
            paused = false;
        }
        dispatchOnResumeEvent();
    }


    /**
     * Clears each ad request kept in a field; for the Facebook ad its view is unregistered and its
     * listener removed, so late callbacks cannot reach this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (targetAd != null){
            targetAd.f();
            targetAd.a((com.my.target.core.f.b.a_2) null);
            targetAd = null;
        }
        if (facebookAd != null){
            facebookAd.unregisterView();
            facebookAd.setAdListener(null);
            facebookAd = null;
        }
    }

    /**
     * The order matters: initViewFields must find mRecyclerView before initViews sets the adapter
     * on it. readyToLoad is set last, so a page already marked visible is started here exactly
     * once.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initViewFields(getArticleInfo());

        initViews();

        if (isFragmentVisible()) {
            setWhatProcess(ArticleBase.Whats.FROM_START);
            getArticleActivity().startFragment(this);
            getArticleActivity().updateView();
        }

        setReadyToLoad(true);
    }

    /**
     * With no activity nothing happens, not even the flag change. Otherwise item must be non-null,
     * since its newsId and type are read. A shown page registers, starts if ready, is marked read
     * and viewed, logs its view with rubric, push origin and orientation, and reattaches the list.
     * A hidden page logs the hide and detaches the list.
     */
    public void onVisible(final ArticleBase context, final ArticleInfo item, final boolean visible) {
        LOG.d("visible = " + String.valueOf(visible) + ", title =  " + item + ", ctx = " + context);
        if (context == null) return;
        setArticleInfo(item);
        if (visible) {
            context.registerFragment(this);
            if (isReadyToLoad()) {
                setWhatProcess(ArticleBase.Whats.FROM_START);
                context.startFragment(this);
                context.updateView();
            }

            ReadTracker.getInstance().markRead(context, item.newsId);
            ReadTracker.getInstance().markViewed(item.newsId);

            if (item.type == ArticleArray.ArticleType.TEXT) {
                AdStatistics.logArticleView(context,
                        TextUtils.isEmpty(item.rubricName) ? "Unknow" : item.rubricName,
                        String.valueOf(context.setupDrawerToggle() == ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate.Through.PUSH),
                       context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "LANDSCAPE" : "PORTRET"
                );
            } else {
                AdStatistics.logGalleryView(context,
                        TextUtils.isEmpty(item.rubricName) ? "Unknow" : item.rubricName,
                       context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "LANDSCAPE" : "PORTRET"
                );
            }
            dispatchOnResumeEvent();
        } else {
            if (item.type == ArticleArray.ArticleType.TEXT) {
                AdStatistics.logArticleHide();
            } else {
                AdStatistics.logNonTextView();
            }
            if (mAdapter != null && mRecyclerView != null) {
                mAdapter.detachRecycler(mRecyclerView);
            }
        }
        setFragmentVisible(visible);
    }

    /**
     * isVisible is Fragment's own check (added, view attached to a window, not hidden), separate
     * from the fragmentVisible flag the activity sets.
     */
    private void dispatchOnResumeEvent(){
        if (isVisible() && mAdapter != null && mRecyclerView != null){
            mAdapter.attachRecycler(mRecyclerView);
        }
    }

    private void setArticleInfo(ArticleArray.ArticleInfo newsId) {
        m_initialArticleInfo = newsId;
    }

    /**
     * Picks the preparation step by article type, TEXT and any other type going to
     * prepareArticleBean. Exceptions from the database are printed, and the adapter field is then
     * set on the list as it stands.
     */
    public void initViews() {
        LOG.d("initViews id = " + getArticleInfo().newsId);
        try {
            if (getArticleInfo().type == ArticleArray.ArticleType.VIDEO) {
                prepareVideoBean(getArticleInfo());
            } else if (getArticleInfo().type == ArticleArray.ArticleType.GALLERY) {
                prepareGalleryBean(getArticleInfo());
            } else {
                prepareArticleBean(getArticleInfo());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Fallback order: the full article from the database, which also becomes the bean and is added
     * to the activity's store; else a related-news entry; else just the ArticleInfo. A failing
     * related-news lookup counts as missing.
     */
    private void prepareArticleBean(ArticleInfo articleInfo) throws Exception {
        ArticleBean mainArticle = DatabaseManagerBase.getInstance().getArticle(articleInfo.newsId, new RubricPageNews());

        if (mainArticle != null) {
            setGenericBean(mainArticle);
            mAdapter = new ContentListAdapter(this, getGenericNewsBean());

            getArticleActivity().getArticleStore().add(mainArticle);
        } else {
            RelatedNews rn = null;
            try {
                rn = DatabaseManagerBase.getInstance().getRelatedNews(articleInfo.newsId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (rn == null)
                mAdapter = new ContentListAdapter(this, articleInfo);
            else
                mAdapter = new ContentListAdapter(this, rn);
        }
    }

    /**
     * A full gallery needs both its bloc and at least one photo. A bloc without photos becomes a
     * new ArticleInfo built from the bloc's own fields, with the gallery type and the two flags
     * copied from the original info.
     */
    private void prepareGalleryBean(ArticleInfo articleInfo) {
        GalleriesBloc bloc = DatabaseManagerBase.getInstance().getGalleryBloc(articleInfo.newsId);
        List photos = DatabaseManagerBase.getInstance().getGalleryPhotos(articleInfo.newsId);
        if (bloc != null && (photos != null && !photos.isEmpty())) {
            bloc.setPhotoBeans(new ArrayList<>(photos));
            bloc.loadFromInternalContent();
            setGenericBean(bloc);

            mAdapter = new ContentListAdapter(this, getGenericNewsBean());
        } else if (bloc != null) {
            ArticleArray.ArticleInfo newArticleInfo = new ArticleArray.ArticleInfo(bloc.getNewsId(), bloc.getTitle(), bloc.getTextPreview(), bloc.getPubDate(), "", bloc.getUrl(), "Фоторепортажи", ArticleArray.ArticleType.GALLERY, articleInfo.flagOne, articleInfo.flagTwo);
            mAdapter = new ContentListAdapter(this, newArticleInfo);
        } else {
            mAdapter = new ContentListAdapter(this, articleInfo);
        }
    }

    /**
     * Fallback order: article video (which becomes the bean), stored video bean, main-page news
     * wrapped in a VideoBean, related news, and finally the bare ArticleInfo. Only the first case
     * sets mBean.
     */
    private void prepareVideoBean(ArticleInfo articleInfo) throws SQLException {
        ArticleVideoBean articleVideo = DatabaseManagerBase.getInstance().getArticleVideo(articleInfo.newsId);
        if (articleVideo != null) {
            setGenericBean(articleVideo);
            mAdapter = new ContentListAdapter(this, getGenericNewsBean());
        } else {
            VideoBean videoBean = DatabaseManagerBase.getInstance().getVideo(articleInfo.newsId);
            if (videoBean != null)
                mAdapter = new ContentListAdapter(this, videoBean);
            else {
                MainPageNews mainNews = DatabaseManagerBase.getInstance().getMainPageNews(articleInfo.newsId);
                if (mainNews != null) {
                    VideoBean bean = new VideoBean(mainNews);
                    mAdapter = new ContentListAdapter(this, bean);
                } else {
                    RelatedNews rn = DatabaseManagerBase.getInstance().getRelatedNews(articleInfo.newsId);
                    if (rn != null) {
                        mAdapter = new ContentListAdapter(this, rn);
                    } else
                        mAdapter = new ContentListAdapter(this, articleInfo);
                }
            }
        }
    }

    /**
     * @param article is loaded main bean. It can be null.
     * this method at first set main article bean and update adapter.
     * next load comments
     * */
    public void initViews(GenericNewsBean article) {
        try {
            if (article != null) {
                LOG.d("set main article bean and update adapter");
                setGenericBean(article);
                // false marks normal content; setErrorWhenLoadingContent passes true for the error
                // state.
                mAdapter.setContent(getGenericNewsBean(), false);
            }
            LOG.d("load comments");
            // Runs even when article is null, so the activity still gets a LOADED message with a
            // null bean.
            loadLastCommentAndUrl(getGenericNewsBean());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Without a handler, meaning no activity, nothing happens. A null bean or one without comments
     * sends LOADED at once with this fragment and the bean. Otherwise any running comment loader
     * is cancelled and a new one starts, and setComments sends the LOADED message when it
     * finishes.
     */
    public void loadLastCommentAndUrl(GenericNewsBean s) {
        final boolean was_loaded = s == null ? false : true;
        if (getHandler() != null) {
            if (!was_loaded) {
                getHandler().sendMessage(getHandler().obtainMessage(ArticleBase.Whats.LOADED.getId(), new Object[]{this, s}));
            } else if (!s.isComments()) {
                getHandler().sendMessage(getHandler().obtainMessage(ArticleBase.Whats.LOADED.getId(), new Object[]{this, s}));
            } else {
                if (mCommentLoader != null) mCommentLoader.cancel(true);
                mCommentLoader = new CommentsLoader(this);
                mCommentLoader.start();
            }
        }
    }

    /**
     * Returns null for ids of 0 or below. Otherwise the base URL depends on the mode and the id
     * goes in as an "id" parameter, e.g. id 42 gives "42".
     */
    public String getArticleLink() {
        if (getArticleId() <= 0)
            return null;
        else if (isArticleMode())
            return UrlBuilder.build(UrlBuilder.getArticleBaseUrl(), UrlBuilder.params(new String[]{"id", String.valueOf(getArticleId())})).toString();
        else if (isGalleryMode()) {
            return UrlBuilder.build(UrlBuilder.getGalleryBaseUrl(), UrlBuilder.params(new String[]{"id", String.valueOf(getArticleId())})).toString();
        } else {
            return UrlBuilder.build(UrlBuilder.getVideoBaseUrl(), UrlBuilder.params(new String[]{"id", String.valueOf(getArticleId())})).toString();
        }

    }

    /**
     * Called when comments arrive. mBean must be set, since its count is updated before the
     * adapter gets the comments and the activity is told the page is loaded.
     */
    public void setComments(GenericNewsBean article, int commentsCount, CommentsBean comments) {
        mSwipeRefresh.setRefreshing(false);

        getGenericNewsBean().setCountComments(commentsCount);
        mAdapter.setComments(this, article, commentsCount, comments);

        getHandler().sendMessage(getHandler().obtainMessage(ArticleBase.Whats.LOADED.getId(), new Object[]{this, getGenericNewsBean()}));
    }

    /**
     * Needs both the bean and the ArticleInfo; otherwise it shows the wait toast and reports
     * failure.
     */
    public boolean addFavourite(boolean add) {
        boolean success = false;
        if (getGenericNewsBean() != null && getArticleInfo() != null) {
            success = UtilsBase.setFavorite(getActivity(), getGenericNewsBean(), add);
        } else {
            ToastHelper.show(getArticleActivity(), getString(R.string.wait_for_loading_data));
        }
        return success;
    }

    /**
     * The cached font size is dropped first, so rows re-measure; the list then scrolls to the top
     * and rebinds every row.
     */
    public void forceChangeFontSize() {
        AbstractRowForListView.invalidateFontSize();
        mAdapter.updateFontSize();
        mRecyclerView.scrollToPosition(0);
        mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
    }

    @Override
    public void onConfigurationChanged(Configuration arg0) {
        super.onConfigurationChanged(arg0);
    }

    /**
     * Measures the observed ad row on each scroll until both impressions are logged. A reading
     * above 30 logs the part impression; only a later event above 90 can log the full one, because
     * of the else-if. Example: a first reading of 95 logs part only, and the next reading still
     * above 90 logs full.
     */
    private RecyclerView.OnScrollListener mOnScrollLisetner = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (mObservablesHolder != null) {
                if ((getEventsFlags() & EVENT_FULL_AD_IMPRESSION) != EVENT_FULL_AD_IMPRESSION || (getEventsFlags() & EVENT_PART_AD_IMPRESSION) != EVENT_PART_AD_IMPRESSION) {
                    final float visiblePxl = mObservablesHolder.getRowView().measureVisiblePart(getRecyclerView());
                    LOG.d("visible part = " + String.valueOf(visiblePxl));
                    if ((getEventsFlags() & EVENT_PART_AD_IMPRESSION) != EVENT_PART_AD_IMPRESSION && visiblePxl > 30.f) {
                        // The network label is "fb" or "mt" for the two networks and the raw type
                        // string for anything else.
                        AdStatistics.logPartImpression(getActivity(), mObservablesHolder.getRowView().getAdType().equals(NativeAdWrapper.TYPE_FACEBOOK) ? "fb" : mObservablesHolder.getRowView().getAdType().equals(NativeAdWrapper.TYPE_MYTARGET) ? "mt" : mObservablesHolder.getRowView().getAdType());
                        addEventFlags(EVENT_PART_AD_IMPRESSION);
                        // The AdCache flag depends on the row's view type, 37 or 38, not on which
                        // impression was just logged.
                        if (mObservablesHolder.getItemViewType() == 37){
                            AdCache.getInstance().setPartImpressionShown(true);
                        } else if (mObservablesHolder.getItemViewType() == 38){
                            AdCache.getInstance().setFullImpressionShown(true);
                        }
                    } else if ((getEventsFlags() & EVENT_FULL_AD_IMPRESSION) != EVENT_FULL_AD_IMPRESSION && visiblePxl > 90.f) {
                        LOG.d("full impression");
                        final String type = mObservablesHolder.getRowView().getAdType();
                        AdStatistics.logFullImpression(getActivity(), NativeAdWrapper.TYPE_FACEBOOK.equals(type) ? "fb" : NativeAdWrapper.TYPE_MYTARGET.equals(type) ? "mt" : mObservablesHolder.getRowView().getAdType());
                        addEventFlags(EVENT_FULL_AD_IMPRESSION);
                        // Only the four service-banner types count toward the per-type impression
                        // total in PreferencesTools.
                        if (NativeAdWrapper.TYPE_FB_LIKE.equals(type)
                                || NativeAdWrapper.TYPE_GPLUS_PLUS.equals(type)
                                || NativeAdWrapper.TYPE_RATE.equals(type)
                                || NativeAdWrapper.TYPE_SHARE.equals(type)) {
                            PreferencesTools.incrementServiceBannerImpression(null, type);
                        }
                        if (mObservablesHolder.getItemViewType() == 37){
                            AdCache.getInstance().setPartImpressionShown(true);
                        } else if (mObservablesHolder.getItemViewType() == 38){
                            AdCache.getInstance().setFullImpressionShown(true);
                        }
                    }
                }
            }
        }
    };

    /**
     * Applies side paddings and a top margin from dimension resources, keeping the bottom offset
     * the superclass computed.
     */
    public static class ArticleItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (view instanceof AbstractRowForListView) {
                AbstractRowForListView elementView = (AbstractRowForListView) view;
                // related, ad and loading rows get side paddings and a top margin
                if (elementView.getType() == 22
                        || elementView.getType() == 37
                        || elementView.getType() == 38
                        || elementView.getType() == 39) {

                    final int top = Math.round(view.getContext().getResources().getDimension(R.dimen.article_nointernetblock_margin_top));
                    outRect.set(Math.round(view.getContext().getResources().getDimension(R.dimen.article_related_containers_left_padding)),
                            top,
                            Math.round(view.getContext().getResources().getDimension(R.dimen.article_related_containers_right_padding)),
                            outRect.bottom);
                }
            }
        }
    }

    /**
     * The array holds one position per span. Sorting lets "first" take the smallest and "last" the
     * largest; for spans {5, 3}, first gives 3. With the single span set in initViewFields, it
     * holds one value.
     */
    public int getVisiblePositionFor(boolean first) {
        int[] positions = new int[mLayoutManager.getSpanCount()];
        int position;
        if (first) {
            mLayoutManager.findFirstVisibleItemPositions(positions);
            Arrays.sort(positions);

            position = positions[0];
        } else {
            mLayoutManager.findLastVisibleItemPositions(positions);
            Arrays.sort(positions);

            position = positions[positions.length - 1];
        }
        return position;
    }

    /**
     * Needs the inflated view from onCreateView, so it runs in onActivityCreated and not earlier.
     */
    private void initViewFields(ArticleInfo info) {
        mRecyclerView = ((RecyclerView) getView().findViewById(R.id.recycler_view));
        mSwipeRefresh = (SwipeRefreshLayout) getView().findViewById(R.id.article_swipe_refresh);
        mSwipeRefresh.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.swiperefreshProgressBarBg));
        // The spinner alternates white and 0xFFFFA930.
        mSwipeRefresh.setColorSchemeColors(Color.WHITE, 0xFFFFA930, Color.WHITE, 0xFFFFA930);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setProgressViewOffset(false,
                Math.round(getResources().getDimension(R.dimen.size_swipelayout_offset_start)),
                Math.round(getResources().getDimension(R.dimen.size_swipelayout_offset_end)));

        mRecyclerView.setHasFixedSize(true);
        // Uses the pool SharedViewPool.get() returns instead of a pool of its own.
        mRecyclerView.setRecycledViewPool(SharedViewPool.get());

        mItemDecoration = new ArticleItemDecoration();
        mRecyclerView.addItemDecoration(mItemDecoration);
        mRecyclerView.addOnScrollListener(mOnScrollLisetner);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // A vertical layout with one span; the gap strategy lets items move between spans when
        // gaps appear.
        mLayoutManager = new PatchedArticlesLayoutManager(mRecyclerView, 1, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setVerticalScrollBarEnabled(true);

        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
    }


    public void setWhatProcess(ArticleBase.Whats whats) {
        this.whats = whats;
    }

    public ArticleBase.Whats getWhats() {
        return whats;
    }

    /**
     * Setting up the action bar only reloads the favourite state from the database.
     */
    public void initActionBar() {
        initFavorite();
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    /**
     * The flag changes first, then the favourite is stored; the options menu is rebuilt only when
     * storing succeeds. Any Throwable is caught and ignored.
     */
    public void setFavorite(boolean favorite) {
        try {
            this.isFavorite = favorite;
            boolean result = addFavourite(isFavorite());
            if (result)
                getActivity().invalidateOptionsMenu();
        } catch (Throwable e) {

        }
    }

    @Override
    public String getFragmentName() {
        return TAG;
    }

    /**
     * The activity's message handler, or null while detached; loadLastCommentAndUrl checks for
     * null, but setComments does not.
     */
    public Handler getHandler() {
        return getArticleActivity() == null ? null : getArticleActivity().getMessageHandler();
    }

    public void setErrorWhenLoadingContent() {
        // true puts the adapter into its content-error state, keeping the current bean.
        mAdapter.setContent(getGenericNewsBean(), true);
    }

    public void setErrorWhenLoadingComment() {
        mAdapter.setCommentsError();
    }

    // What the list adapter asks of the page (NewsListFragment), from the page's own members.

    @Override
    public ContentListAdapter.ListItem getAdItem() {
        return getAdEntry();
    }

    @Override
    public AbstractAdHolder getAdHolderView() {
        return getAdHolder();
    }

    @Override
    public ServiceBannersSupportActions getServiceBanners() {
        return getServiceBannersSupportedActions();
    }

    @Override
    public boolean hasAds() {
        return hasAd();
    }

    /** The app's compact-mode setting, as the engine's list adapters read it. */
    @Override
    public boolean isCompactMode() {
        return getActivity() != null && ((ru.pelraro.mailnews.arch.MailNewsApplication) getActivity().getApplicationContext())
                .getComponent().getSettings().isCompactMode();
    }

    /** A page shows the whole article (not a preview or a related-news entry). */
    @Override
    public boolean isFullNews() {
        return true;
    }

    @Override
    public boolean isPreviewMode() {
        return false;
    }

    @Override
    public boolean isRelatedMode() {
        return false;
    }

    /** An ad or banner row on screen is the one whose impressions the scroll listener measures. */
    @Override
    public void onHolderAttached(RecyclerViewHolder holder) {
        addObservableHolder(holder);
    }

    @Override
    public void onHolderDetached(RecyclerViewHolder holder) {
        // Clears the field only if the detached row is the one being measured, so another row
        // detaching leaves measurement running.
        if (mObservablesHolder == holder) {
            removeObservableHolder(null);
        }
    }

    public StaggeredGridLayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public ContentListAdapter getContentAdapter() {
        return mAdapter;
    }

    /**
     * Receives the mediation manager's result for one page, keyed by article id. createAdEntry
     * passes provided=true, so results go through handleProvidedAd; with false, the wrapper is
     * loaded from the network directly.
     */
    private final class AdsObserver extends AdsDownloadObservable.AdsDownloadObserver {

        private final boolean provided;
        private final String observableKey;

        AdsObserver(String mObservableKey, boolean provided) {
            this.observableKey = mObservableKey;
            this.provided = provided;
        }

        @Override
        public String getObservableKey() {
            return observableKey;
        }

        @Override
        protected void onAdsProvided(final AdsDownloadObservable.AdsObserverObj result) {
            LOG.d("onAdProvided + " + result);
            // View.post runs the handling on the UI thread. A result that arrives after the view
            // is gone is dropped.
            if (getView() != null) {
                getView().post(new Runnable() {
                    @Override
                    public void run() {
                        if (provided) {
                            handleProvidedAd(result);
                        } else {
                            try {
                                tryLoadAd(result.wrapper, false);
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                                handleAdError(result.wrapper, result.errorInfo, false);
                            }
                        }
                    }
                });
            }
        }
    }

    /** The page is let go (its pager was reset): it counts as paused and hidden until restored. */
    public void release() {
        // Marks the page paused so that restore refreshes its adapter, and hidden so that onPause
        // skips the hide event.
        paused = true;
        setFragmentVisible(false);
    }

    /** Brings a held page back as onResume does after a pause: its list state and content again. */
    public void restore(Context context) {
        // The adapter refreshes only when the page was paused; paused is cleared in either case.
        if (paused && mAdapter != null) {
            mAdapter.onResumeState();
            mAdapter.refreshContent();
        }
        paused = false;
    }

    /** Told when the share dialog of the article closes (its list or the back key). */
    public interface ShareDialogListener {
        void onShareDialogClosed();
    }

    /**
     * Static, so every page shares them and each setLastComment call overwrites the last one; -1
     * means none has been set.
     */
    static long lastArticleId = -1;
    static int lastCommentCount = -1;
    static ru.pelraro.contentapps.engine.beans.CommentsBean lastComment;

    /** The comment screen of articleId read count comments, the newest being bean (the article shows it). */
    public static void setLastComment(long articleId, int count, ru.pelraro.contentapps.engine.beans.CommentsBean bean) {
        lastArticleId = articleId;
        lastCommentCount = count;
        lastComment = bean;
    }
}
