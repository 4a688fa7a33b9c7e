/*
 * Describes how a banner ad is shown: its layout type, whether it sits at the top or the bottom,
 * and whether the user may close it. fromJson turns a config object into an instance and falls
 * back, field by field, to RESIZE, BOTTOM and closable. Those fallbacks are also the values of
 * DEFAULT. Equality and hashing cover all three fields.
 */
package ads.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Banner ad UI data read from a JSON config
 */
public final class BannerAdUiData {
    public static final BannerAdUiData Companion = null;
    /**
     * These are the same values that fromJson yields for a JSON object with none of the three
     * keys, so the two compare equal with equals.
     */
    public static final BannerAdUiData DEFAULT = new BannerAdUiData(BannerAdUiData.LayoutType.RESIZE, BannerAdUiData.BannerLocation.BOTTOM, true);
    public final BannerAdUiData.LayoutType layoutType;
    public final BannerAdUiData.BannerLocation bannerLocation;
    public final boolean canClose;

    public BannerAdUiData(BannerAdUiData.LayoutType layoutType, BannerAdUiData.BannerLocation bannerLocation, boolean canClose) {
        Intrinsics.checkNotNullParameter(layoutType, "layoutType");
        Intrinsics.checkNotNullParameter(bannerLocation, "bannerLocation");
        this.layoutType = layoutType;
        this.bannerLocation = bannerLocation;
        this.canClose = canClose;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof BannerAdUiData) {
                BannerAdUiData that = (BannerAdUiData)other;
                if (this.layoutType == that.layoutType && this.bannerLocation == that.bannerLocation && this.canClose == that.canClose) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = this.layoutType.hashCode();
        result = result * 31 + this.bannerLocation.hashCode();
        // canClose adds 1 or 0, so instances that differ only in this flag hash differently.
        int closeFlag = this.canClose ? 1 : 0;
        return result * 31 + closeFlag;
    }

    @Override
    public String toString() {
        BannerAdUiData.LayoutType layoutType = this.layoutType;
        BannerAdUiData.BannerLocation bannerLocation = this.bannerLocation;
        boolean canClose = this.canClose;
        return "BannerAdUiData(layoutType=" + layoutType + ", bannerLocation=" + bannerLocation + ", canClose=" + canClose + ")";
    }

    public static final BannerAdUiData fromJson(JSONObject json) {
        // Names are matched after uppercasing in Locale.US, so "overlay" becomes OVERLAY. A
        // missing key or an unrecognised name makes valueOf throw, and the catch keeps RESIZE.
        String layoutTypeName = json.optString("layout_type");
        BannerAdUiData.LayoutType layoutType = BannerAdUiData.LayoutType.RESIZE;
        if (layoutTypeName != null) {
            BannerAdUiData.LayoutType parsedLayout = null;
            try {
                parsedLayout = BannerAdUiData.LayoutType.valueOf(layoutTypeName.toUpperCase(Locale.US));
            } catch (IllegalArgumentException ignored) {
                // unknown value keeps the default
            }
            // The assignment happens only after the try, so when valueOf failed, parsedLayout
            // stays null and the default survives.
            if (parsedLayout != null) {
                layoutType = parsedLayout;
            }
        }

        // This follows the same pattern as layout_type: "top" maps to TOP, and anything unmatched
        // leaves BOTTOM.
        String bannerLocationName = json.optString("banner_location");
        BannerAdUiData.BannerLocation bannerLocation = BannerAdUiData.BannerLocation.BOTTOM;
        if (bannerLocationName != null) {
            BannerAdUiData.BannerLocation parsedLocation = null;
            try {
                parsedLocation = BannerAdUiData.BannerLocation.valueOf(bannerLocationName.toUpperCase(Locale.US));
            } catch (IllegalArgumentException ignored) {
                // unknown value keeps the default
            }
            if (parsedLocation != null) {
                bannerLocation = parsedLocation;
            }
        }

        // can_close defaults to true when it is absent, which matches DEFAULT.
        return new BannerAdUiData(layoutType, bannerLocation, json.optBoolean("can_close", true));
    }

    public static enum BannerLocation {
        TOP,
        BOTTOM;

        private BannerLocation() {
        }
    }

    public static enum LayoutType {
        RESIZE,
        OVERLAY;

        private LayoutType() {
        }
    }



}
