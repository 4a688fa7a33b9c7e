// Stand-in for the VK Pay checkout SDK's transaction (a payment service, not had here): amount, order
// id and currency of one checkout.
package com.vk.superapp.vkpay.checkout.api.dto.model;

public final class VkTransactionInfo {
    public final int amount;
    public final String orderId;
    public final Currency currency;

    public VkTransactionInfo(int amount, String orderId, Currency currency) {
        this.amount = amount;
        this.orderId = orderId;
        this.currency = currency;
    }

    public enum Currency {
        RUB
    }
}
