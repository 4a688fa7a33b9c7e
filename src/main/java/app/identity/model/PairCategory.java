/*
 * Defines a two-constant enum that Gson maps from the JSON strings "1" and "2", with each constant
 * holding the same number as an int. Parcels carry the constant name, and the creator turns it
 * back into a constant with valueOf, so renaming ONE_ or TWO_ breaks reading parcels written
 * before the rename.
 */
package app.identity.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.parcelize.Parcelize;

@Parcelize
public enum PairCategory implements Parcelable {
    /**
     * The annotation string and the constructor argument carry the same number and must be edited
     * together.
     */
    @SerializedName("1") ONE_(1),
    @SerializedName("2") TWO_(2);

    private final int value;
    public static final android.os.Parcelable.Creator<PairCategory> CREATOR = new PairCategoryCreator();

    public final int getValue() {
        return value;
    }

    private PairCategory(int value) {
        this.value = value;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes the name, for example TWO_, not the value 2.
        out.writeString(this.name());
    }

    public static final class PairCategoryCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // An unknown name or a null string makes valueOf throw instead of returning a default.
            return PairCategory.valueOf(parcel.readString());
        }

        public Object[] newArray(int size) {
            return new PairCategory[size];
        }
    }

}
