/*
 * Loads a sequence of native ads for an AdRoulette view, one mediation entry at a time. load makes
 * sure the Facebook SDK is initialized, loadMediations fetches the mediation list on a background
 * executor, and checkRequiredBanner runs when that finishes. If a required service banner URL
 * exists, only that URL is delivered; otherwise loadNext walks the list, loadAd requests each
 * entry from its network, and both the success and failure callbacks call loadNext again until the
 * list is used up. Results build up in loadedAds and go to the view through onLoadComplete,
 * provided the view is still reachable.
 */
package ru.pelraro.ads;

import android.content.Context;
import android.os.AsyncTask;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.my.target.core.e.b;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import ru.pelraro.ads.mediation.AdMediationEventListener;
import ru.pelraro.ads.mediation.AdMediationInitService;
import ru.pelraro.ads.mediation.AdMediationManager;
import ru.pelraro.ads.mediation.AdOptions;
import ru.pelraro.ads.mediation.NativeAdWrapper;
import ru.pelraro.ads.mediation.utils.AppUtils;
import ru.pelraro.ads.mediation.views.AdRoulette;

public class AdRouletteLoader {

    /**
     * Weak, so pending callbacks do not keep the view reachable; every path that reaches the view
     * checks for null first.
     */
    WeakReference<AdRoulette> rouletteRef;
    /**
     * Application context taken from the view in load and passed to every service and SDK call.
     */
    Context context;

    List<NativeAdWrapper> mediations;
    /**
     * Set by loadAd before each request; the listeners log against and fill this field, which
     * matches the active request because loadNext starts the next request only after the previous
     * one reports back.
     */
    NativeAdWrapper currentWrapper;

    /**
     * Holds either one String banner URL from checkRequiredBanner or filled NativeAdWrapper
     * objects in load order.
     */
    ArrayList<Object> loadedAds = new ArrayList<>();

    /**
     * Index in mediations of the next entry to request; it only grows, so each entry is taken once
     * per loader.
     */
    int nextIndex = 0;
    /**
     * Whether the current entry has already been retried as TYPE_MYTARGET; loadNext resets it so
     * each entry gets at most one retry.
     */
    boolean fallbackUsed = false;

    public void load(AdRoulette adRoulette) {
        this.context = adRoulette.getContext().getApplicationContext();
        this.rouletteRef = new WeakReference<>(adRoulette);

        // Mediation loading waits for SDK initialization; if the SDK is already initialized it
        // proceeds at once on the calling thread.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(adRoulette.getContext().getApplicationContext(), new FacebookSdk.InitializeCallback() {
                @Override
                public void onInitialized() {
                    loadMediations();
                }
            });
        } else {
            loadMediations();
        }
    }

    void loadMediations() {
        // The list fetch runs off the main thread; onPostExecute then continues on the main
        // thread, so checkRequiredBanner and the first ad request start from there.
        AppUtils.safeRunOnExecutor(new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                this.loadMediationsInBackground();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                this.finishLoad();
            }

            protected Void loadMediationsInBackground(Void... params) {
                mediations = AdMediationInitService.loadMediations(context);
                return null;
            }

            protected void finishLoad() {
                super.onPostExecute((Void)null);
                checkRequiredBanner();
            }
        }, new Void[0]);
    }

    public void checkRequiredBanner() {
        // If the view is gone, nothing further is loaded or delivered.
        if(rouletteRef != null && rouletteRef.get() != null) {
            String rectUrl = AdMediationManager.getInstance().getRequiredServiceBanner(this.context);
            // A required banner ends the chain: loadedAds gets just the URL and no mediation entry
            // is requested.
            if(rectUrl != null) {
                loadedAds.add(rectUrl);
                this.notifyLoadComplete();
            } else {
                this.loadNext();
            }
        }
    }

    protected void onWrapperLoaded(Object fetchedNativeAd) {
        // The same wrapper instance taken from mediations is added to loadedAds after
        // replaceWrappedObject stores the fetched ad in it.
        this.currentWrapper.replaceWrappedObject(fetchedNativeAd);
        this.loadedAds.add(this.currentWrapper);
        this.loadNext();
    }

    protected void onAdFailed(Object error, Object ad) {
        // Only a Facebook NativeAd failing with error code 1001 on the entry's first attempt is
        // retried as TYPE_MYTARGET on the same wrapper; if that retry also fails, fallbackUsed is
        // already true and the chain moves on. Any other failure skips to the next entry.
        if(!this.fallbackUsed && ad instanceof NativeAd && error instanceof AdError && ((AdError)error).getErrorCode() == 1001) {
            this.fallbackUsed = true;
            this.currentWrapper.changeTypeTo(NativeAdWrapper.TYPE_MYTARGET);
            this.loadAd(this.currentWrapper);
        } else {
            this.loadNext();
        }

    }

    void notifyLoadComplete() {
        AdRoulette roulette = rouletteRef == null ? null : rouletteRef.get();
        if(roulette != null) {
            roulette.onLoadComplete(loadedAds);
        }
    }

    void loadNext() {
        // End of list: whatever has been collected is delivered, even an empty list. With three
        // entries, nextIndex goes 0, 1, 2, and the fourth call lands here.
        if(nextIndex >= mediations.size()) {
            notifyLoadComplete();
        } else {
            fallbackUsed = false;
            NativeAdWrapper wrapper = mediations.get(nextIndex);
            nextIndex++;
            loadAd(wrapper);
        }
    }

    /**
     * Builds a request from the shared AdOptions: a non-null gender passes 1 for "m" and 2 for any
     * other value, and a positive age is passed on; otherwise neither call is made.
     */
    com.my.target.nativeads.a_2 createMyTargetAd() {
        com.my.target.ads.a_2 myTargetSettings = new com.my.target.ads.a_2();
        AdOptions options = AdMediationManager.getInstance().getAdOptions();
        if(options.getGender() != null) {
            myTargetSettings.a("m".equals(options.getGender())?1:2);
        }

        if(options.getAge() > 0) {
            myTargetSettings.b(options.getAge());
        }

        return new com.my.target.nativeads.a_2(AdMediationManager.getInstance().getAdOptions().getMyTargetId(), this.context, myTargetSettings);
    }

    void loadAd(final NativeAdWrapper wrapper) {
        this.currentWrapper = wrapper;
        if(NativeAdWrapper.TYPE_FACEBOOK.equals(wrapper.getType())) {
            final NativeAd ad = new NativeAd(this.context, AdMediationManager.getInstance().getAdOptions().getFacebookId());
            ad.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Each callback logs against currentWrapper before continuing the chain; the
                    // event numbers differ per network and outcome, and failures also carry the
                    // error code.
                    AdMediationEventListener.logEvent(4, currentWrapper, adError.getErrorCode());
                    onAdFailed(adError, ad);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    AdMediationEventListener.logEvent(3, currentWrapper, new Object[]{ad});
                    onWrapperLoaded(ad);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }
            });
            ad.loadAd();
        } else if(NativeAdWrapper.TYPE_MYTARGET.equals(wrapper.getType())) {
            com.my.target.nativeads.a_2 ad1 = createMyTargetAd();

            ad1.b(true);

            // Each callback casts the reported object back to the request type and forwards it to
            // a named handler, which logs and then continues the chain the same way as the
            // Facebook listener.
            ad1.a(new com.my.target.nativeads.a_2.a_3() {
                @Override
                public void onLoad(b nativeAdInterface) {
                    this.handleLoad((com.my.target.nativeads.a_2)nativeAdInterface);
                }

                @Override
                public void onNoAd(String s, b nativeAdInterface) {
                    this.handleNoAd(s, (com.my.target.nativeads.a_2)nativeAdInterface);
                }

                @Override
                public void onClick(b nativeAdInterface) {
                    this.handleClick((com.my.target.nativeads.a_2)nativeAdInterface);
                }

                public void handleLoad(com.my.target.nativeads.a_2 ad) {
                    AdMediationEventListener.logEvent(5, currentWrapper, new Object[]{ad});
                    onWrapperLoaded(ad);
                }

                public void handleNoAd(String reason, com.my.target.nativeads.a_2 ad) {
                    AdMediationEventListener.logEvent(6, currentWrapper, new Object[]{reason});
                    // The reason string is passed as the error, so the 1001 retry never applies
                    // here and a failure always moves to the next entry.
                    onAdFailed(reason, ad);
                }

                public void handleClick(com.my.target.nativeads.a_2 ad) {
                }
            });
            ad1.a();
        }

    }
}
