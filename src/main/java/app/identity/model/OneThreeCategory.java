/*
 * Defines a two-constant enum whose constants match the JSON strings "1" and "3" through Gson and
 * hold the same numbers as ints. Each constant parcels itself by name, and the creator rebuilds it
 * with valueOf, so renaming a constant breaks reading parcels written under the old name.
 */
package app.identity.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.parcelize.Parcelize;

@Parcelize
public enum OneThreeCategory implements Parcelable {
    /**
     * The JSON string and the int value are kept equal by hand, and this set has no 2.
     */
    @SerializedName("1") ONE_(1),
    @SerializedName("3") THREE_(3);

    private final int value;
    public static final Parcelable.Creator<OneThreeCategory> CREATOR = new OneThreeCategoryCreator();

    public final int getValue() {
        return value;
    }

    private OneThreeCategory(int value) {
        this.value = value;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes the constant's name, such as THREE_, not its int value of 3.
        out.writeString(this.name());
    }

    public static final class OneThreeCategoryCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // valueOf throws for a name that is not a constant here, and also throws when
            // readString returns null.
            return OneThreeCategory.valueOf(parcel.readString());
        }

        public Object[] newArray(int size) {
            return new OneThreeCategory[size];
        }
    }


}
