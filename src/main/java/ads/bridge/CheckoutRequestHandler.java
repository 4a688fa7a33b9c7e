/*
 * Validates a checkout request from a mini app and answers the bridge through sendError.
 * startCheckout parses the JSON, requires five merchant and order keys, and builds the checkout
 * parameter object. It then looks for a FragmentActivity behind the bridge's context. Parse and
 * argument failures become INVALID_PARAMS. A missing activity or a class-loading failure becomes
 * UNKNOWN_ERROR.
 */
package ads.bridge;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.init.ErrorDescriptor;
import app.ui4.ContextUtilsKt;
import app.webview.handlers.MiniAppBridge;
import app.font.Intrinsics;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses;

import com.vk.superapp.vkpay.checkout.api.dto.model.VkMerchantInfo;
import com.vk.superapp.vkpay.checkout.api.dto.model.VkTransactionInfo;
import com.vk.superapp.vkpay.checkout.config.VkPayCheckoutParams;

import org.json.JSONException;
import org.json.JSONObject;

public final class CheckoutRequestHandler {
    public final MiniAppBridge bridge;

    public CheckoutRequestHandler(MiniAppBridge miniAppBridge) {
        Intrinsics.checkNotNullParameter(miniAppBridge, "bridge");
        this.bridge = miniAppBridge;
    }

    /**
     * Checks only that all five keys are present, not their values. A missing one, for example no
     * currency, makes startCheckout reply MISSING_PARAMS.
     */
    public static boolean hasRequiredParams(JSONObject jSONObject) {
        return jSONObject.has("merchant_id") && jSONObject.has("merchant_signature") && jSONObject.has("order_id") && jSONObject.has("amount") && jSONObject.has("currency");
    }

    public final void startCheckout(String str, BridgeMethod bridgeMethod) {
        Intrinsics.checkNotNullParameter(bridgeMethod, "method");
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (!hasRequiredParams(jSONObject)) {
                BridgeResponses.BridgeResponseSender.sendError(this.bridge, bridgeMethod, ErrorDescriptor.ErrorCode.MISSING_PARAMS, null, null, null, 28, null);
                return;
            }
            VkPayCheckoutParams vkPayCheckoutParams = new VkPayCheckoutParams(jSONObject);
            Context context = this.bridge.context;
            Activity activity = null;
            if (context != null) {
                // A null context leaves activity null, which leads to the UNKNOWN_ERROR branch.
                activity = ContextUtilsKt.findActivity(context);
            }
            // Checkout needs a FragmentActivity. Without one, UNKNOWN_ERROR is sent back to the
            // bridge.
            FragmentActivity fragmentActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
            if (fragmentActivity != null) {
                // Currency.valueOf throws IllegalArgumentException for a name outside the enum,
                // and the catch below turns that into INVALID_PARAMS. This lookup only runs when
                // an activity was found, so without one a bad currency still gets UNKNOWN_ERROR.
                new VkTransactionInfo(vkPayCheckoutParams.getAmount(), vkPayCheckoutParams.getOrderId(), VkTransactionInfo.Currency.valueOf(vkPayCheckoutParams.getCurrency()));
                new VkMerchantInfo(vkPayCheckoutParams.getMerchantId(), vkPayCheckoutParams.getMerchantSignature(), vkPayCheckoutParams.getMerchantUserId(), null, 8, null);
                vkPayCheckoutParams.getEnvironmentName();
                // The checkout screen is not in this build: answered as when its classes cannot be
                // loaded.
                BridgeResponses.BridgeResponseSender.sendError(this.bridge, bridgeMethod, ErrorDescriptor.ErrorCode.UNKNOWN_ERROR, null, null, null, 28, null);
            } else {
                BridgeResponses.BridgeResponseSender.sendError(this.bridge, bridgeMethod, ErrorDescriptor.ErrorCode.UNKNOWN_ERROR, null, null, null, 28, null);
            }
        } catch (JSONException unused) {
            BridgeResponses.BridgeResponseSender.sendError(this.bridge, bridgeMethod, ErrorDescriptor.ErrorCode.INVALID_PARAMS, null, null, null, 28, null);
        } catch (IllegalArgumentException unused3) {
            BridgeResponses.BridgeResponseSender.sendError(this.bridge, bridgeMethod, ErrorDescriptor.ErrorCode.INVALID_PARAMS, null, null, null, 28, null);
        } catch (NoClassDefFoundError unused2) {
            BridgeResponses.BridgeResponseSender.sendError(this.bridge, bridgeMethod, ErrorDescriptor.ErrorCode.UNKNOWN_ERROR, null, null, null, 28, null);
        }
    }
}
