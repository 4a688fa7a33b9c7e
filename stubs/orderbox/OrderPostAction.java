// Stand-in for the superapp kit's step that takes a loaded order to payment (recovered name
// orderbox.OrderPostAction). Billing answers unpaid: the page is told the user denied the order box.
package orderbox;

import ads.bridge.OrderBridge;
import app.init.ErrorDescriptor;
import app.leaderboard.ApiApplication;
import apps.OrderResult;
import photo.access.BridgeMethod;
import ru.pelraro.ctrl.LoadingDialog;

public final class OrderPostAction implements Runnable {
    private final OrderBoxFragment fragment;

    public OrderPostAction(OrderResult order, OrderBoxFragment fragment, ApiApplication app, LoadingDialog dialog, OrderBridge.OrderInfo orderInfo) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.tracker != null) {
            fragment.tracker.trackEvent(BridgeMethod.SHOW_ORDER_BOX, ErrorDescriptor.ErrorCode.USER_DENIED, null);
        }
    }
}
