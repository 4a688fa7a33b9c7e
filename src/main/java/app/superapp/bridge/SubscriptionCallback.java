/*
 * Sends the outcome of a request box to the web view, with mode choosing the input type. Mode 0
 * takes a throwable; any other mode takes a Boolean.
 */
package app.superapp.bridge;

import app.init.ErrorDescriptor;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;
import photo.access.BridgeMethod;
import ui.ViewContract;

public final class SubscriptionCallback implements io.reactivex.functions.Consumer {
    public final int mode;
    public final BridgeHandler owner;

    public SubscriptionCallback(BridgeHandler owner_, int mode) {
        this.mode = mode;
        this.owner = owner_;
    }

    @Override
    public final void accept(Object obj) throws JSONException {
        switch (this.mode) {
            case 0: {
                BridgeHandler owner = this.owner;
                Throwable e = (Throwable) obj;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ViewContract viewContract = owner.view;
                BridgeMethod bridgeMethod = BridgeMethod.SHOW_REQUEST_BOX;
                ErrorDescriptor errorDescriptor = ErrorDescriptor.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(e, "e");
                // ErrorDescriptor builds the payload from the throwable, with its two optional
                // arguments left null.
                viewContract.onPayloadReady(bridgeMethod, errorDescriptor.fromThrowable(e, null, null));
                break;
            }
            default: {
                BridgeHandler owner = this.owner;
                // The Boolean is never read: true or false alike produce a success field of true.
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                JSONObject result = new JSONObject().put("success", true);
                ViewContract viewContract = owner.view;
                BridgeMethod bridgeMethod = BridgeMethod.SHOW_REQUEST_BOX;
                Intrinsics.checkNotNullExpressionValue(result, "result");
                viewContract.onReceived(bridgeMethod, result);
                break;
            }
        }
    }
}
