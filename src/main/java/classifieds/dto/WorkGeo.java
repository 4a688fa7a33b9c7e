/*
 * Holds a latitude and longitude pair as two floats and passes it between Android components as a
 * Parcelable, writing and reading the values in that order.
 */
package classifieds.dto;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import app.font.e_2;
import kotlin.jvm.internal.Intrinsics;

import yb.b_2;

@Parcelize
public final class WorkGeo implements Parcelable {
    public static final Parcelable.Creator<WorkGeo> CREATOR = new Creator();
    @b_2("latitude")
    private final float latitude;
    @b_2("longitude")
    private final float longitude;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkGeo)) {
            return false;
        }
        WorkGeo workGeo = (WorkGeo) obj;
        if (!e_2.b(Float.valueOf(this.latitude), Float.valueOf(workGeo.latitude))) {
            return false;
        }
        if (!e_2.b(Float.valueOf(this.longitude), Float.valueOf(workGeo.longitude))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the raw float bits: latitude times 31 plus longitude. For example 0f and 0f give 0.
        // Because -0.0f has a different bit pattern from 0.0f, it hashes differently, and
        // floatToIntBits maps every NaN to one canonical pattern.
        return Float.floatToIntBits(this.longitude) + ((Float.floatToIntBits(this.latitude) + 0) * 31);
    }

    @Override
    public String toString() {
        return "ClassifiedsWorkiGeoDto(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Latitude must be written before longitude because createFromParcel passes its first
        // readFloat to the latitude parameter.
        out.writeFloat(this.latitude);
        out.writeFloat(this.longitude);
    }

    public static final class Creator implements Parcelable.Creator<WorkGeo> {
        @Override
        public final WorkGeo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new WorkGeo(parcel.readFloat(), parcel.readFloat());
        }

        @Override
        public final WorkGeo[] newArray(int i) {
            return new WorkGeo[i];
        }
    }

    /**
     * No range is checked, so values outside the usual coordinate limits are stored as given.
     */
    public WorkGeo(float latitude, float longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
