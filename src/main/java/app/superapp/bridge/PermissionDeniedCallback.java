/*
 * Handles a cancelled purchase flow. It tells the web view that the user denied the subscription
 * box request, then completes the given subject so its subscribers finish.
 */
package app.superapp.bridge;

import app.autobuy.AutoBuyController;
import app.init.ErrorDescriptor;
import photo.access.BridgeMethod;
import ui.ViewContract;

public final class PermissionDeniedCallback implements AutoBuyController.BuyCallback {
    public final io.reactivex.subjects.BehaviorSubject<kotlin.Unit> onDenied;
    public final BridgeHandler owner;

    public PermissionDeniedCallback(BridgeHandler owner_, io.reactivex.subjects.BehaviorSubject<kotlin.Unit> onDenied) {
        this.owner = owner_;
        this.onDenied = onDenied;
    }

    @Override
    public void onCancel() {
        ViewContract.ViewContractDefaults.openScreen(this.owner.view, BridgeMethod.SHOW_SUBSCRIPTION_BOX, ErrorDescriptor.ErrorCode.USER_DENIED, null, 4, null);
        this.onDenied.onComplete();
    }
}
