/*
 * Replies to CHECK_BANNER_AD with success, carrying the owner's basic data built by
 * getBasicData$default with true; it has no error path of its own.
 */
package ads.bridge;

import kotlin.Unit;
import functions.Function0;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses;
import runtime.Lambda;

public final class BannerCheckAction extends Lambda implements Function0<Unit> {
    public final AdBannerController owner;

    public BannerCheckAction(AdBannerController adBannerController) {
        super(0);
        this.owner = adBannerController;
    }

    @Override
    public final Unit invoke() {
        AdBannerController adBannerController = this.owner;
        BridgeResponses.BridgeResponseSender.sendSuccess(adBannerController.bridge, BridgeMethod.CHECK_BANNER_AD, AdBannerController.getBasicData$default(adBannerController, true), null, 4, null);
        return Unit.INSTANCE;
    }
}
