/*
 * Wraps the platform telephony services to read SIM, operator, network and identifier values for
 * one subscription, the default data one where it can be found. The constructor chooses a strategy
 * once, by API level, and stores the result in final fields. Each getter then branches on
 * hasSubscription and API level. Below 22 and on 24+, getters call plain TelephonyManager methods;
 * on 24+ they go through a manager bound to the default data subscription. On 22–23 with a found
 * subscription, they call int-taking methods by reflection, and failures yield null, "", 0 or
 * false instead of throwing.
 */
package ru.pelraro.libverify.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import compat.PermissionUtils;

import java.lang.reflect.Method;

import regex.StringSearch;
import regex.StringUtils;

import utils.HashUtils;

@SuppressLint({"HardwareIds"})
public final class VerifyTelephonyManager {

    private final Context context;
    // True only on API 22–23 when the reflective default data subscription lookup returned a
    // value. It switches the getters to their reflective per-subscription calls.
    private final boolean hasSubscription;
    private final String phoneNumber;
    // 0 whenever no subscription info was found.
    private final int simSlotIndex;
    private final int subscriptionCount;
    private final SubscriptionInfo subscriptionInfo;
    private final int subscriptionId;
    private final TelephonyManager telephonyManager;

    // Throws when either system service is unavailable. On 24+ it also throws
    // IllegalStateException when no manager can be created for the default data subscription id.
    public VerifyTelephonyManager(Context context) throws Exception {
        this.context = context;
        TelephonyManager telephonyManager = getTelephonyManager(context);
        if (telephonyManager == null) {
            throw new Exception("Failed to get TELEPHONY_SERVICE");
        }
        String phone = "";
        if (Build.VERSION.SDK_INT >= 22) {
            SubscriptionManager subscriptionManager = getSubscriptionManager(context);
            if (subscriptionManager == null) {
                throw new Exception("Failed to get TELEPHONY_SUBSCRIPTION_SERVICE");
            }
            // On 22+ this counts active subscriptions. Below 22 it is 1 when the SIM state is 5
            // (SIM_STATE_READY) and 0 otherwise.
            this.subscriptionCount = subscriptionManager.getActiveSubscriptionInfoCount();
            if (Build.VERSION.SDK_INT >= 24) {
                // On 24+ the default data id is read through a public static call.
                // Per-subscription values then come from a manager bound to that id, so
                // hasSubscription stays false and no reflection is used.
                this.hasSubscription = false;
                int defaultDataSubscriptionId = SubscriptionManager.getDefaultDataSubscriptionId();
                this.subscriptionId = defaultDataSubscriptionId;
                SubscriptionInfo activeSubscriptionInfo = subscriptionManager.getActiveSubscriptionInfo(defaultDataSubscriptionId);
                this.subscriptionInfo = activeSubscriptionInfo;
                // Falls back to slot 0 when the id has no active subscription info.
                this.simSlotIndex = activeSubscriptionInfo != null ? activeSubscriptionInfo.getSimSlotIndex() : 0;
                TelephonyManager telephonyManagerCreateForSubscriptionId = telephonyManager.createForSubscriptionId(defaultDataSubscriptionId);
                if (telephonyManagerCreateForSubscriptionId == null) {
                    throw new IllegalStateException("Can not create telephonyManager for subId:" + defaultDataSubscriptionId);
                }
                this.telephonyManager = telephonyManagerCreateForSubscriptionId;
                String number = activeSubscriptionInfo != null ? activeSubscriptionInfo.getNumber() : null;
                // A missing number becomes "" on every path, so getPhoneNumber never returns null.
                phone = number != null ? number : "";
            } else {
                // On API 22–23 the default data subscription is fetched by reflection. A null
                // result leaves hasSubscription false and the slot and id at 0.
                SubscriptionInfo defaultDataSubscription = getDefaultDataSubscription(subscriptionManager);
                this.subscriptionInfo = defaultDataSubscription;
                Integer numValueOf = defaultDataSubscription != null ? Integer.valueOf(defaultDataSubscription.getSimSlotIndex()) : null;
                this.hasSubscription = (defaultDataSubscription == null || numValueOf == null) ? false : true;
                this.simSlotIndex = numValueOf != null ? numValueOf.intValue() : 0;
                this.subscriptionId = defaultDataSubscription != null ? defaultDataSubscription.getSubscriptionId() : 0;
                this.telephonyManager = telephonyManager;
                String number2 = defaultDataSubscription != null ? defaultDataSubscription.getNumber() : null;
                phone = number2 != null ? number2 : "";
            }
            this.phoneNumber = phone;
            // The early return keeps the pre-22 assignments below from running, because each final
            // field must be assigned exactly once.
            return;
        }
        this.subscriptionInfo = null;
        this.hasSubscription = false;
        this.simSlotIndex = 0;
        this.subscriptionId = 0;
        this.telephonyManager = telephonyManager;
        String line1Number = telephonyManager.getLine1Number();
        this.phoneNumber = line1Number != null ? line1Number : "";
        this.subscriptionCount = telephonyManager.getSimState() == 5 ? 1 : 0;
    }

    // Returns null if the method cannot be found or invoked, or if it throws.
    private static SubscriptionInfo getDefaultDataSubscription(SubscriptionManager subscriptionManager) {
        try {
            return (SubscriptionInfo) subscriptionManager.getClass().getMethod("getDefaultDataSubscriptionInfo").invoke(subscriptionManager);
        } catch (Exception unused) {
            return null;
        }
    }

    private static SubscriptionManager getSubscriptionManager(Context context) {
        return (SubscriptionManager) context.getSystemService("telephony_subscription_service");
    }

    // Invokes the named method, which takes one int, and returns its result as a string. It
    // returns null on a null result or on any Throwable, including a missing method.
    private static String getTelephonyValue(TelephonyManager telephonyManager, String str, int i) {
        try {
            Class<?> cls = telephonyManager.getClass();
            Class<?> cls2 = Integer.TYPE;
            Object objInvoke = cls.getMethod(str, cls2).invoke(telephonyManager, Integer.valueOf(i));
            if (objInvoke != null) {
                return objInvoke.toString();
            }
            return null;
        } catch (Throwable unused) {
            return null;
        }
    }

    private static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService("phone");
    }

    public final String getNetworkCountryIso() {
        if (this.hasSubscription) {
            try {
                Class<?> cls = this.telephonyManager.getClass();
                // Prefer the per-subscription method, then fall back to the overload taking a subscription id
                Method method = null;
                try {
                    method = cls.getMethod("getNetworkCountryIsoForSubscription", Integer.TYPE);
                } catch (NoSuchMethodException unused) {
                }
                if (method == null) {
                    try {
                        method = cls.getMethod("getNetworkCountryIso", Integer.TYPE);
                    } catch (NoSuchMethodException unused) {
                    }
                }
                // Yields null when neither method exists; any failure of the call is caught below
                // and also yields null.
                return (String) (method != null ? method.invoke(this.telephonyManager, Integer.valueOf(this.subscriptionId)) : null);
            } catch (Exception unused) {
                return null;
            }
        }
        return this.telephonyManager.getNetworkCountryIso();
    }

    // Returns an identifier for the current SIM. On 29+ it is the SHA-256 of systemId + SIM
    // operator + slot index: for example, systemId "abc", operator "25001" and slot 0 hash the
    // string "abc250010". It stays "" when either input is blank. Below 29 it is the SIM serial
    // number, read by subscription id via reflection when hasSubscription is set. On any exception
    // the error is logged and "" is returned.
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final String getUniqueSimNumber(String systemId) {
        String numberString = "";
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                String simOperator = this.telephonyManager.getSimOperator();
                int simSlot = this.simSlotIndex;
                if (!StringUtils.isBlank(systemId) && !StringUtils.isBlank(simOperator)) {
                    numberString = HashUtils.stringToSHA256(systemId + simOperator + simSlot);
                }
            } else if (this.hasSubscription) {
                String telephonyValue = getTelephonyValue(this.telephonyManager, "getSimSerialNumber", this.subscriptionId);
                if (telephonyValue != null) {
                    numberString = telephonyValue;
                }
            } else {
                numberString = this.telephonyManager.getSimSerialNumber();
            }
        } catch (Exception e) {
            Log.e("VerifyTelephonyManager", "get fist sim card unqiue number exception: ", e);
        }
        return numberString;
    }

    public final String getNetworkOperator() {
        if (this.hasSubscription) {
            try {
                Class<?> cls = this.telephonyManager.getClass();
                // Prefer the per-subscription method, then fall back to the overload taking a subscription id
                Method method = null;
                try {
                    method = cls.getMethod("getNetworkOperatorForSubscription", Integer.TYPE);
                } catch (NoSuchMethodException unused) {
                }
                if (method == null) {
                    try {
                        method = cls.getMethod("getNetworkOperator", Integer.TYPE);
                    } catch (NoSuchMethodException unused) {
                    }
                }
                // A failed reflective call prints its stack trace and yields null.
                return (String) (method != null ? method.invoke(this.telephonyManager, Integer.valueOf(this.subscriptionId)) : null);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return this.telephonyManager.getNetworkOperator();
    }

    public final String getNetworkOperatorName() {
        if (this.hasSubscription) {
            try {
                // Unlike the two getters above, only one int-taking method is tried here; a
                // missing method or a failed call yields null.
                return (String) this.telephonyManager.getClass().getMethod("getNetworkOperatorName", Integer.TYPE).invoke(this.telephonyManager, Integer.valueOf(this.subscriptionId));
            } catch (Exception unused) {
                return null;
            }
        }
        return this.telephonyManager.getNetworkOperatorName();
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final int getSimState() {
        if (this.hasSubscription) {
            try {
                // Passes the slot index, not the subscription id. The string result is parsed as
                // an int, and a null result or any failure gives 0.
                String telephonyValue = getTelephonyValue(this.telephonyManager, "getSimState", this.simSlotIndex);
                if (telephonyValue != null) {
                    return Integer.parseInt(telephonyValue);
                }
                return 0;
            } catch (Throwable unused) {
                return 0;
            }
        }
        return this.telephonyManager.getSimState();
    }

    public final int getSubscriptionCount() {
        return this.subscriptionCount;
    }

    public final String getSimCountryIso() {
        // subscriptionInfo is used only on 22–23 with a found subscription. Otherwise the manager
        // answers, which on 24+ is the one bound to the default data subscription.
        if (Build.VERSION.SDK_INT >= 22 && this.hasSubscription) {
            SubscriptionInfo subscriptionInfo = this.subscriptionInfo;
            if (subscriptionInfo != null) {
                return subscriptionInfo.getCountryIso();
            }
        }
        return this.telephonyManager.getSimCountryIso();
    }

    // On 29+ this returns "" without querying the manager. With a subscription, the reflective
    // call takes the slot index and a null result becomes "". A SecurityException is logged and
    // gives "".
    @SuppressLint({"HardwareIds"})
    public final String getDeviceId() {
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                return "";
            }
            if (this.hasSubscription) {
                String telephonyValue = getTelephonyValue(this.telephonyManager, "getDeviceId", this.simSlotIndex);
                if (telephonyValue == null) {
                    telephonyValue = "";
                }
                return telephonyValue;
            }
            return this.telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            Log.e("VerifyTelephonyManager", "getImsi exception: ", e);
            return "";
        }
    }

    public final String getSimOperator() {
        if (Build.VERSION.SDK_INT >= 22 && this.hasSubscription) {
            SubscriptionInfo subscriptionInfo = this.subscriptionInfo;
            if (subscriptionInfo != null) {
                // Builds the operator code as the MCC followed by the MNC passed through padStart
                // with width 2 and '0'. For example, MCC 250 with MNC 1 gives "25001" when
                // padStart left-pads.
                return subscriptionInfo.getMcc() + StringSearch.padStart(String.valueOf(this.subscriptionInfo.getMnc()), 2, '0');
            }
        }
        return this.telephonyManager.getSimOperator();
    }

    public final String getSimOperatorName() {
        if (Build.VERSION.SDK_INT >= 22 && this.hasSubscription) {
            SubscriptionInfo subscriptionInfo = this.subscriptionInfo;
            if (subscriptionInfo != null) {
                return subscriptionInfo.getCarrierName().toString();
            }
        }
        return this.telephonyManager.getSimOperatorName();
    }

    // On 29+ this returns null without querying the manager. With a subscription, the reflective
    // call takes the subscription id, and any failure returns null.
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public final String getSubscriberId() {
        if (Build.VERSION.SDK_INT >= 29) {
            return null;
        }
        if (this.hasSubscription) {
            return getTelephonyValue(this.telephonyManager, "getSubscriberId", this.subscriptionId);
        }
        return this.telephonyManager.getSubscriberId();
    }

    public final boolean isDataConnected() {
        // 2 is TelephonyManager.DATA_CONNECTED; every other data state counts as not connected.
        return this.telephonyManager.getDataState() == 2;
    }

    public final boolean isNetworkRoaming() {
        if (!this.hasSubscription) {
            return this.telephonyManager.isNetworkRoaming();
        }
        try {
            Object objInvoke = this.telephonyManager.getClass().getMethod("isNetworkRoaming", Integer.TYPE).invoke(this.telephonyManager, Integer.valueOf(this.subscriptionId));
            // A null result or any failure reads as not roaming.
            return objInvoke != null ? ((Boolean) objInvoke).booleanValue() : false;
        } catch (Exception unused) {
            return false;
        }
    }

    public final boolean isDataRoamingEnabled() {
        // True only when the permission check returns 0 (the platform's PERMISSION_GRANTED) on API
        // 29+, where the manager reports the setting. Every other case returns false.
        if (PermissionUtils.checkPermission(this.context, "android.permission.READ_PHONE_STATE") == 0) {
            return Build.VERSION.SDK_INT >= 29 ? this.telephonyManager.isDataRoamingEnabled() : false;
        }
        return false;
    }
}
