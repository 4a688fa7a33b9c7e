/*
 * Replies to FLASH_SET_LEVEL with a NO_PERMISSIONS error through the owner's bridge and does
 * nothing else, so this action never changes a flash level.
 */
package ads.bridge;

import kotlin.Unit;
import app.init.ErrorDescriptor;
import functions.Function0;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses;
import runtime.Lambda;

public final class FlashLevelAction extends Lambda implements Function0<Unit> {
    public final JsonAppIdBuilder owner;

    public FlashLevelAction(JsonAppIdBuilder jsonAppIdBuilder) {
        super(0);
        this.owner = jsonAppIdBuilder;
    }

    @Override
    public final Unit invoke() {
        BridgeResponses.BridgeResponseSender.sendError(this.owner.bridge, BridgeMethod.FLASH_SET_LEVEL, ErrorDescriptor.ErrorCode.NO_PERMISSIONS, null, null, null, 28, null);
        return Unit.INSTANCE;
    }
}
