// Stand-in for the VK Pay checkout SDK's merchant of a checkout (a payment service, not had here).
package com.vk.superapp.vkpay.checkout.api.dto.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VkMerchantInfo {
    public final int merchantId;
    public final String merchantSignature;
    public final Integer merchantUserId;
    public final String merchantName;

    public VkMerchantInfo(int merchantId, String merchantSignature, Integer merchantUserId, String merchantName) {
        this.merchantId = merchantId;
        this.merchantSignature = merchantSignature;
        this.merchantUserId = merchantUserId;
        this.merchantName = merchantName;
    }

    /** Bit 8 of mask: no merchant name given. */
    public VkMerchantInfo(int merchantId, String merchantSignature, Integer merchantUserId, String merchantName, int mask, DefaultConstructorMarker marker) {
        this(merchantId, merchantSignature, merchantUserId, (mask & 8) != 0 ? null : merchantName);
    }
}
