/*
 * Wraps one ad, either from an SDK or a service banner, with its type tag and the click and shown
 * urls that AdMediationManager pings. Its static strings define the native_ad_wrapper table;
 * needLoad reads the store_time column to expire rows. They also define the type tags used by the
 * banner settings and by service banner selection. equals and hashCode judge a wrapper by its type
 * and by the content of the wrapped ad, not by object identity. The wrapped ad can only be swapped
 * for one of the same class, or cleared through changeTypeTo.
 */
package ru.pelraro.ads.mediation;

import android.text.TextUtils;

import com.my.target.r3.a;

import ru.pelraro.ads.mediation.ownbanners.GenericBanner;

public class NativeAdWrapper {
    @SuppressWarnings("SpellCheckingInspection")
    public static final String TABLE_NAME = "native_ad_wrapper";
    public static final String KEY_ID = "_id";
    public static final String KEY_SHOW_ON_SCROLL_URL = "shown_on_scroll_url";
    public static final String KEY_CLICK_URL = "click_url";
    public static final String KEY_TYPE = "type";
    public static final String KEY_STORED_TIME = "store_time";

    public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
    /**
     * store_time holds the epoch milliseconds that needLoad subtracts from the current time; _id
     * is generated by SQLite.
     */
    @SuppressWarnings("SpellCheckingInspection")
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ( " +
            KEY_ID + " integer primary key autoincrement,  "
            + KEY_SHOW_ON_SCROLL_URL + " text,  "
            + KEY_CLICK_URL + " text, "
            + KEY_TYPE + " text, "
            + KEY_STORED_TIME + " integer );";

    public static final String EMPTY_MEDIATION = "empty_mediation";

    /**
     * The first three are the service banner types that getRequiredServiceBanner considers; the
     * next three name ad networks.
     */
    public final static String TYPE_SHARE = "share_banner";
    public final static String TYPE_RATE = "rate_banner";
    public final static String TYPE_NPS_INTERVIEW = "nps_interview";
    public final static String TYPE_MOPUB = "mopub";
    public final static String TYPE_MYTARGET = "myTarget";
    public final static String TYPE_FACEBOOK = "facebook";
    /** Service banners of the like/+1 kind (their types as the impression counters key them). */
    public final static String TYPE_FB_LIKE = "fb_like";
    public final static String TYPE_GPLUS_PLUS = "gplus_plus";

    private String type;
    private Object nativeAd;
    private String clickUrl;
    private String shownOnScrollUrl;

    public NativeAdWrapper(String type, Object nativeAd) {
        this.type = type;
        this.nativeAd = nativeAd;
    }

    public static NativeAdWrapper createService(String type, GenericBanner serviceBanner) {
        return new NativeAdWrapper(type, serviceBanner);
    }

    /**
     * Drops the wrapped ad, so afterwards equals and hashCode go by type alone, and
     * replaceWrappedObject accepts an object of any class.
     */
    public void changeTypeTo(String newType) {
        type = newType;
        nativeAd = null;
    }

    public String dump() {
        return "TYPE=" + type + "clickURL=" + clickUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof NativeAdWrapper)) {
            return false;
        } else {
            NativeAdWrapper another = (NativeAdWrapper) obj;
            if (!TextUtils.equals(another.type, type)) {
                return false;
            } else {
                if (nativeAd == null && another.nativeAd == null) {
                    return true;
                }
                if (nativeAd != null && another.nativeAd != null) {
                    if (nativeAd instanceof a && another.nativeAd instanceof a) {
                        a thisAd = (a) nativeAd;
                        a anotherAd = (a) another.nativeAd;
                        return TextUtils.equals(thisAd.c().n(), anotherAd.c().n()) && TextUtils.equals(thisAd.c().f(), anotherAd.c().f());
                    } else if (nativeAd instanceof com.facebook.ads.NativeAd && another.nativeAd instanceof com.facebook.ads.NativeAd) {
                        com.facebook.ads.NativeAd thisAd = (com.facebook.ads.NativeAd) nativeAd;
                        com.facebook.ads.NativeAd anotherAd = (com.facebook.ads.NativeAd) another.nativeAd;
                        return TextUtils.equals(thisAd.getAdHeadline(), anotherAd.getAdHeadline())
                                && TextUtils.equals(thisAd.getAdBodyText(), anotherAd.getAdBodyText());
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public Object getNativeAd() {
        return nativeAd;
    }

    public String getShownOnScrollUrl() {
        return shownOnScrollUrl;
    }

    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        if (nativeAd == null) {
            return type.hashCode();
        } else if (nativeAd instanceof a) {
            a myTAd = ((a) this.nativeAd);
            return (myTAd.c().n() + myTAd.c().f()).hashCode();
        } else if (nativeAd instanceof com.facebook.ads.NativeAd) {
            com.facebook.ads.NativeAd fbAd = (com.facebook.ads.NativeAd) nativeAd;
            return (fbAd.getAdHeadline() + fbAd.getAdBodyText()).hashCode();
        }
        return nativeAd.hashCode();
    }

    /**
     * An empty wrapper accepts any object; otherwise only one of exactly the same runtime class is
     * accepted, so a subclass or null throws an AssertionError naming the current class.
     */
    public void replaceWrappedObject(Object nativeAdData) {
        if (this.nativeAd == null) {
            this.nativeAd = nativeAdData;
        } else if (nativeAdData != null && nativeAdData.getClass().equals(this.nativeAd.getClass())) {
            this.nativeAd = nativeAdData;
        } else {
            throw new AssertionError("Unexpected ad type: " + this.nativeAd.getClass());
        }

    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setShownOnScrollUrl(String shownOnScrollUrl) {
        this.shownOnScrollUrl = shownOnScrollUrl;
    }
}
