/*
 * Requests every ad type in the list through the owner's ad manager, using the presenter's app id
 * and the captured context.
 */
package ads.bridge;

import android.content.Context;

import ads.slot.AdManager;
import ads.model.AdType;
import app.font.Intrinsics;
import kotlin.Unit;
import functions.Function1;
import host.ActivityHost;
import runtime.Lambda;

import java.util.List;

public final class NativeAdsFetchFunction extends Lambda implements Function1 {
    public final List<AdType> adTypes;
    public final Context context;
    public final AdBannerController owner;

    public NativeAdsFetchFunction(List<? extends AdType> list, AdBannerController adBannerController, Context context) {
        super(1);
        this.adTypes = (List<AdType>) list;
        this.owner = adBannerController;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null list requests nothing.
        List<AdType> list = this.adTypes;
        if (list != null) {
            AdBannerController adBannerController = this.owner;
            Context context = this.context;
            for (AdType adType : list) {
                // The manager is read again for each type, and types are skipped while it is null.
                // When it is present the presenter must be too, or checkNotNull throws and the
                // rest of the list is never requested.
                AdManager adManager = adBannerController.adWidget;
                if (adManager == null) {
                    continue;
                }
                ActivityHost.MiniAppPresenter miniAppPresenter = adBannerController.presenter;
                Intrinsics.checkNotNull(miniAppPresenter);
                adManager.requestAd(context, miniAppPresenter.getAppId(), adType, true, false);
            }
        }
        return Unit.INSTANCE;
    }
}
