/*
 * Ad kinds that can be passed between Android components as a Parcelable. Each is written as its
 * ordinal and read back by indexing values(), and there is also a case-insensitive lookup by name.
 */
package ads.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Ad type
 */
public enum AdType implements Parcelable {
    PRELOADER,
    REWARD,
    INTERSTITIAL;

    //***********************************************
    // Parcelable
    //***********************************************

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the ordinal is written, so reordering or inserting constants changes how parcels
        // written earlier decode.
        dest.writeInt(this.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AdType> CREATOR = new Parcelable.Creator<AdType>() {
        public AdType createFromParcel(Parcel source) { return AdType.values()[source.readInt()]; }
        public AdType[] newArray(int size) {
            return new AdType[size];
        }
    };


    public static final AdTypeCompanion Companion = new AdTypeCompanion(null);

    public static final class AdTypeCompanion {
        public AdTypeCompanion(DefaultConstructorMarker marker) { }
        public AdType fromString(String value) {
        	// The name is uppercased before lookup, so "reward" yields REWARD, and an unknown name
        	// throws from valueOf.
        	return AdType.valueOf(value.toUpperCase(java.util.Locale.ROOT));
        }
    }
}
