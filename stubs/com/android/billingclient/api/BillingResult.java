// Stand-in for Google Play Billing's BillingResult: billing can't be had here; no answer carries more than
// its being unavailable.
package com.android.billingclient.api;

public final class BillingResult {
}
