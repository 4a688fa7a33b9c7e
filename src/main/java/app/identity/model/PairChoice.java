/*
 * Defines a two-constant enum mapped by Gson from the JSON strings "1" and "2", each constant
 * carrying the matching int. It parcels itself as the constant's name and is restored with
 * valueOf, so the names serve as the parcel format and renaming one breaks reading older parcels.
 */
package app.identity.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.parcelize.Parcelize;

@Parcelize
public enum PairChoice implements Parcelable {
    /**
     * The JSON string and the int value stay equal only because both are written out by hand here.
     */
    @SerializedName("1") ONE_(1),
    @SerializedName("2") TWO_(2);

    private final int value;
    public static final android.os.Parcelable.Creator<PairChoice> CREATOR = new PairChoiceCreator();

    public final int getValue() {
        return value;
    }

    private PairChoice(int value) {
        this.value = value;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The parcel holds the name, such as ONE_, never the int value.
        out.writeString(this.name());
    }

    public static final class PairChoiceCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // valueOf throws when the name read is unknown or null.
            return PairChoice.valueOf(parcel.readString());
        }

        public Object[] newArray(int size) {
            return new PairChoice[size];
        }
    }

}
