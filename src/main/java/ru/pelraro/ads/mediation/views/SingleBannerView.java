/*
 * A FrameLayout that shows one ad and reuses its view holder from one banner to the next. Every
 * setBanner overload with arguments ends in the NativeAdWrapper form. That form keeps the current
 * holder while it supports the new ad type. Otherwise it cleans the old holder, removes all
 * children and inflates a holder for the new type. In both cases it then fills the holder with the
 * banner.
 */
package ru.pelraro.ads.mediation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ru.pelraro.ads.mediation.NativeAdWrapper;
import ru.pelraro.ads.mediation.ownbanners.GenericBanner;
import ru.pelraro.ads.mediation.viewholders.AbstractAdHolder;

public class SingleBannerView extends FrameLayout {

    public static final String TAG = "SingleBannerView";

    private AbstractAdHolder holder = null;

    public SingleBannerView(Context context) {
        super(context);
    }

    public SingleBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBanner() {
    }

    /**
     * The GenericBanner forms wrap the banner as a service ad with the given button label. Without
     * addView, the call passes false.
     */
    public void setBanner(GenericBanner banner, String btnLabel, ServiceBannersSupportActions clickHandler) {
        setBanner(NativeAdWrapper.createService(btnLabel, banner), clickHandler);
    }

    public void setBanner(GenericBanner banner, String btnLabel, ServiceBannersSupportActions clickHandler, boolean addView) {
        setBanner(NativeAdWrapper.createService(btnLabel, banner), clickHandler, addView);
    }

    public void setBanner(NativeAdWrapper banner, ServiceBannersSupportActions clickHandler) {
        setBanner(banner, clickHandler, false);
    }

    public void setBanner(NativeAdWrapper banner, ServiceBannersSupportActions clickHandler, boolean addView) {
        // banner must be non-null, because its type is read first. A new holder is built only when
        // there is none yet or the type changes.
        if (holder == null || !holder.isAdTypeSupported(banner.getType())) {
            if (holder != null) {
                holder.clean();
            }
            removeAllViews();
            holder = AbstractAdHolder.inflate(getContext(), this, banner.getType());
            // addView counts only when a new holder is built. With false, this method does not add
            // the root, and a reused holder is never added again.
            if (addView) {
                addView(holder.getRootView());
            }
        }

        holder.safeFill(banner, true, clickHandler);
    }
}
