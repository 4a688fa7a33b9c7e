/*
 * Hides the banner in answer to a bridge request. It hides the widget, tells the host view's
 * callbacks, fires a hide event with HIDE_BY_BRIDGE, then replies success to HIDE_BANNER_AD with
 * the owner's basic data.
 */
package ads.bridge;

import kotlin.Unit;
import events.BannerEvents;
import functions.Function0;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses;
import host.ActivityHost;
import runtime.Lambda;

public final class BannerHideAction extends Lambda implements Function0<Unit> {
    public final AdBannerController owner;

    public BannerHideAction(AdBannerController adBannerController) {
        super(0);
        this.owner = adBannerController;
    }

    @Override
    public final Unit invoke() {
        ActivityHost view;
        ActivityHost.Callbacks callbacks;
        this.owner.adWidget.hideBanner();
        ActivityHost.MiniAppPresenter miniAppPresenter = this.owner.presenter;
        // The callback is skipped, not failed, when the presenter, its view or the view's
        // callbacks are missing; the event and the reply still go out.
        if (miniAppPresenter != null && (view = miniAppPresenter.getView()) != null && (callbacks = view.getCallbacks()) != null) {
            callbacks.onBannerHidden();
        }
        AdBannerController.sendHideEvent(this.owner, true, BannerEvents.HideReason.HIDE_BY_BRIDGE);
        AdBannerController adBannerController = this.owner;
        BridgeResponses.BridgeResponseSender.sendSuccess(adBannerController.bridge, BridgeMethod.HIDE_BANNER_AD, adBannerController.buildBasicData(false, Boolean.TRUE), null, 4, null);
        return Unit.INSTANCE;
    }
}
