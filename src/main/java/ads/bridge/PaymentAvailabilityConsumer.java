/*
 * Answers IS_NATIVE_PAYMENT_ENABLED for both outcomes of an availability check, chosen by kind.
 * Kind 0 takes a Boolean and sends {"result": value}, and any other kind takes a Throwable and
 * sends it as the method's error.
 */
package ads.bridge;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

import photo.access.BridgeApi;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses;

public final class PaymentAvailabilityConsumer implements io.reactivex.functions.Consumer {

	public final PaymentBridgeRef owner;

	public final int kind;

	public PaymentAvailabilityConsumer(PaymentBridgeRef owner, int i) {
		this.kind = i;
		this.owner = owner;
	}
	@Override
	public final void accept(Object obj) throws JSONException {
		PaymentBridgeRef _this__PaymentBridge;
		switch (this.kind) {
			case 0:
				_this__PaymentBridge = this.owner;
				Boolean isGooglePayAvailable = (Boolean) obj;
				Intrinsics.checkNotNullParameter(_this__PaymentBridge, "this$0");
				JSONObject result = new JSONObject();
				// A null Boolean throws here, and then no answer is sent.
				Intrinsics.checkNotNullExpressionValue(isGooglePayAvailable, "isGooglePayAvailable");
				result.put("result", isGooglePayAvailable.booleanValue());
				BridgeResponses.BridgeResponseSender.sendResult(_this__PaymentBridge.bridge, BridgeMethod.IS_NATIVE_PAYMENT_ENABLED, result, null, 4, null);
				return;
			// Covers every kind other than 0.
			default:
				_this__PaymentBridge = this.owner;
				Throwable error = (Throwable) obj;
				Intrinsics.checkNotNullParameter(_this__PaymentBridge, "this$0");
				BridgeApi miniAppBridge = _this__PaymentBridge.bridge;
				BridgeMethod isNativePaymentEnabled = BridgeMethod.IS_NATIVE_PAYMENT_ENABLED;
				Intrinsics.checkNotNullExpressionValue(error, "it");
				miniAppBridge.sendError(isNativePaymentEnabled, error);
		}
	}
}
