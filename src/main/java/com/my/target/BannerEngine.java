/*
 * Handles a banner's visibility and close events. The constructor builds a slot tracker from the
 * banner's ad slot and a viewability tracker from its config and event slots. The show listener
 * reports when the ad appears, and the close listener reports a user close and hides the view.
 * Both listeners read adView, which callers assign later. While it is null or has no root group,
 * onShown does nothing, but onClose still sends its events and stops tracking.
 */
package com.my.target;

import android.content.Context;
import android.view.View;

import ads.AdHandle;
import core.AppType;
import app.ads.ClickBinder;
import core.EventSender;
import core.ViewBindings;
import util.LogText;

public class BannerEngine {

    public final ClickListener clickListener;
    public final SlotTracker tracker;
    public final ViewabilityTracker visibilityTracker;
    public boolean dismissed;
    public ClickBinder adView;
    public final ViewBindings banner;
    /**
     * Precondition: clickListener must be a NativeBannerEngine.Host, because onShown casts it to
     * reach the engine. The engine's timer is cancelled before the "playbackStarted" events are
     * sent, and the ad handle's listener, if any, is told the ad was shown.
     */
    public final ViewabilityTracker.ShowListener visibilityListener = new ViewabilityTracker.ShowListener() {

        @Override
        public void onShown() {
            final ClickBinder adView = BannerEngine.this.adView;
            final View adViewGroup = adView != null ? adView.getRootGroup() : null;
            if (adViewGroup != null) {
                NativeBannerEngine nativeBannerAdEngine = ((NativeBannerEngine.Host) clickListener).engine;
                if (nativeBannerAdEngine.timer != null) {
                    nativeBannerAdEngine.timer.cancel();
                }
                EventSender.send(nativeBannerAdEngine.banner.slots.findByName("playbackStarted"), adViewGroup.getContext());

                AdHandle.Listener adShowListener = nativeBannerAdEngine.adHandle.listener;
                AppType.log(LogText.start("NativeBannerAdEngine: Ad shown, banner Id = "), nativeBannerAdEngine.banner.bannerId);
                if (adShowListener != null) {
                    adShowListener.onAdShown(nativeBannerAdEngine.adHandle);
                }
            }
        }
    };

    public BannerEngine(ViewBindings banner, ClickListener clickListener) {
        this.clickListener = clickListener;
        this.banner = banner;
        tracker = new SlotTracker(banner.adSlot);
        visibilityTracker = new ViewabilityTracker(banner.config, banner.slots, true);
    }

    public interface ClickListener extends View.OnClickListener {
    }

    public class CloseListener implements CloseController.CloseHandler {
        @Override
        public void onClose(Context context) {
            EventSender.send(banner.slots.findByName("closedByUser"), context);
            final ClickBinder adView = BannerEngine.this.adView;
            final View adViewGroup = adView != null ? adView.getRootGroup() : null;
            visibilityTracker.stopTracking();
            // After tracking stops, the listener reference is also cleared, so the tracker no
            // longer holds this engine's show callback once the banner is closed.
            visibilityTracker.showListener = null;
            dismissed = true;
            if (adViewGroup != null) {
                // INVISIBLE, unlike GONE, hides the view but keeps its space in the layout.
                adViewGroup.setVisibility(View.INVISIBLE);
            }
        }
    }
}
