/*
 * Defines a three-constant enum that Gson maps from the JSON strings "1", "2" and "3", each
 * holding the same number as an int. The constant's name goes into a parcel, and the creator looks
 * it up again with valueOf, so renaming any of the three constants breaks reading parcels written
 * under the old name.
 */
package app.identity.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.parcelize.Parcelize;

@Parcelize
public enum TripleCategory implements Parcelable {
    /**
     * Each annotation string and constructor argument hold the same number and must change
     * together.
     */
    @SerializedName("1") ONE_(1),
    @SerializedName("2") TWO_(2),
    @SerializedName("3") THREE_(3);

    private final int value;
    public static final android.os.Parcelable.Creator<TripleCategory> CREATOR = new TripleCategoryCreator();

    public final int getValue() {
        return value;
    }

    private TripleCategory(int value) {
        this.value = value;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes the name, such as THREE_, rather than the value 3, so reordering the constants
        // does not affect parcels.
        out.writeString(this.name());
    }

    public static final class TripleCategoryCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // valueOf throws if the string read is null or not one of the three names.
            return TripleCategory.valueOf(parcel.readString());
        }

        public Object[] newArray(int size) {
            return new TripleCategory[size];
        }
    }

}
