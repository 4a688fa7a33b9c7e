/*
 * Requests banner ads and delivers each received ad into the bannerRequests channel, where
 * consumers read it. loadBanners logs the request, then creates and starts count AdHandle loads,
 * each with its own listener. A received ad is offered to the channel with trySend, which does not
 * wait. The outcome is logged, and a failed send is not retried. A no-banner result is only
 * logged. The channel is created in the constructor, so it exists before any load starts.
 */
package ads.banners;

import adcontent.AdData;

import adsdk.AdHandle;

import android.content.Context;

import channels.Channel;
import channels.ChannelResult;

import coroutines.Channels;

import app.font.Intrinsics;

import logging.AppLogger;
import logging.LoggerRegistry;

import ru.pelraro.mailnews.featurecontrollers.AdsFeatureController;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BannerLoader {

    public static final class Companion {
       public Companion(DefaultConstructorMarker marker) {
       }
    }

    public static final BannerLoader.Companion Companion = new BannerLoader.Companion((DefaultConstructorMarker)null);

    // 广告位 ID
    private static final int AD_SLOT_ID = 0;

    public final AdsFeatureController controller;
    public final BannerConfig config;

    /**
     * This channel is shared between the listeners that write into it and whoever reads the loaded
     * banners.
     */
    public Channel<AdHandle> bannerRequests;

    public final void loadBanners(int count) {
       String message = "start loading banners; count = " + count;
       Intrinsics.checkNotNullParameter("AdsBannerLoader", "tag");
       Intrinsics.checkNotNullParameter(message, "msg");
       // When no loggers are registered the registry is null, and nothing is logged.
       Iterable loggers = LoggerRegistry.loggers;
       if (loggers != null) {
          for (AppLogger logger : (Iterable<AppLogger>) loggers) {
             logger.debug("AdsBannerLoader", message);
          }
       }

       // A count of zero or less starts no requests.
       for (int i = 0; i < count; i++) {
          final AdHandle bannerHandle = new AdHandle(AD_SLOT_ID, this.config.context);
          // Requested and clicked events only null-check their argument. Only onAdReceived and
          // onNoBanner act.
          bannerHandle.listener = new AdHandle.Listener() {
            @Override
            public void onRequested(AdHandle ad) {
               Intrinsics.checkNotNullParameter(ad, "p0");
            }

            @Override
            public void onAdReceived(AdData data, AdHandle ad) {
               Intrinsics.checkNotNullParameter(data, "p0");
               Intrinsics.checkNotNullParameter(ad, "p1");
               // trySend returns at once. When the channel cannot accept the ad, the result is a
               // ChannelResult.Failure and the ad is not kept anywhere else.
               Object result = BannerLoader.this.bannerRequests.trySend(ad);
               String message = "banners send isSuccess = " + !(result instanceof ChannelResult.Failure);
               Intrinsics.checkNotNullParameter("AdsBannerLoader", "tag");
               Intrinsics.checkNotNullParameter(message, "msg");
               Iterable loggers = LoggerRegistry.loggers;
               if (loggers != null) {
                  for (AppLogger logger : (Iterable<AppLogger>) loggers) {
                     logger.debug("AdsBannerLoader", message);
                  }
               }

            }

            @Override
            public void onClicked(AdHandle ad) {
               Intrinsics.checkNotNullParameter(ad, "p0");
            }

            @Override
            public void onNoBanner(String reason, AdHandle ad) {
               Intrinsics.checkNotNullParameter(ad, "p1");
               Iterable loggers = LoggerRegistry.loggers;
               if (loggers != null) {
                  for (AppLogger logger : (Iterable<AppLogger>) loggers) {
                     logger.debug("AdsBannerLoader", "no banner");
                  }
               }

            }
         };
          // The listener is assigned before load, so callbacks from this load reach it.
          bannerHandle.load();
       }

    }

    public BannerLoader(Context context, AdsFeatureController controller, BannerConfig config) {
       this.controller = controller;
       this.config = config;
       // The first argument is twice the controller's ads-in-feed number. For example, 3 ads in
       // the feed gives a capacity argument of 6.
       this.bannerRequests = Channels.createChannel(this.controller.getAdsInFeed() * 2, 0, null, 6);
    }
}
