// Stand-in for the VK Pay checkout SDK's checkout parameters (a payment service, not had here): the
// values a mini app's checkout call carries, read from its JSON.
package com.vk.superapp.vkpay.checkout.config;

import org.json.JSONException;
import org.json.JSONObject;

public final class VkPayCheckoutParams {
    private final int merchantId;
    private final String merchantSignature;
    private final Integer merchantUserId;
    private final String orderId;
    private final int amount;
    private final String currency;

    public VkPayCheckoutParams(JSONObject json) throws JSONException {
        this.merchantId = json.getInt("merchant_id");
        this.merchantSignature = json.getString("merchant_signature");
        this.merchantUserId = json.has("merchant_user_id") ? json.getInt("merchant_user_id") : null;
        this.orderId = json.getString("order_id");
        this.amount = json.getInt("amount");
        this.currency = json.getString("currency");
    }

    public int getMerchantId() {
        return merchantId;
    }

    public String getMerchantSignature() {
        return merchantSignature;
    }

    public Integer getMerchantUserId() {
        return merchantUserId;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    /** The checkout's server environment: none is configured here. */
    public String getEnvironmentName() {
        return null;
    }
}
