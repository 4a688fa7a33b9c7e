// Stand-in for the myTracker SDK's billing listener (obfuscated name com.my.tracker.obfuscated.m0_2):
// a(..) takes a billing answer and its purchases. The tracker can't be had: nothing is tracked.
package com.my.tracker.obfuscated;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public class m0_2 {

    public static void a(m0_2 listener, BillingResult result, List purchases) {
    }
}
