// Stand-in for the ad SDK's banner view maker (bannerview.BannerViewProvider): builds the view of a loaded
// banner with its close action and size callback. The ad stand-in loads no banner, so it is never asked
// for one; asked anyway, it gives an empty frame.
package bannerview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import adcontent.AdData;
import adsdk.AdHandle;

public final class BannerViewProvider {

    /** The banner to show, the ad it came from and whether it may be closed. */
    public static final class Params {
        public final AdData banner;
        public final AdHandle ad;
        public final boolean canClose;

        public Params(AdData banner, AdHandle ad, boolean canClose) {
            this.banner = banner;
            this.ad = ad;
            this.canClose = canClose;
        }
    }

    public View createView(Context context, Params params, rs.a_2<?> onClose, rs.Function2<?, ?, ?> onSize) {
        return new FrameLayout(context);
    }
}
