/*
 * Defines a two-constant enum mapped by Gson from the JSON strings "1" and "3", with each constant
 * holding the matching int. It parcels by constant name and reads back through valueOf, so
 * constant names act as the wire format and must not change while parcels written under old names
 * exist.
 */
package app.identity.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.parcelize.Parcelize;

@Parcelize
public enum OneThreeChoice implements Parcelable {
    /**
     * Each constant's JSON string and int value must agree, and they are kept in step by hand.
     */
    @SerializedName("1") ONE_(1),
    @SerializedName("3") THREE_(3);

    private final int value;
    public static final android.os.Parcelable.Creator<OneThreeChoice> CREATOR = new OneThreeChoiceCreator();

    public final int getValue() {
        return value;
    }

    private OneThreeChoice(int value) {
        this.value = value;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The name, such as ONE_, goes into the parcel rather than the int value.
        out.writeString(this.name());
    }

    public static final class OneThreeChoiceCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // valueOf throws on an unknown name, and also throws when readString returns null.
            return OneThreeChoice.valueOf(parcel.readString());
        }

        public Object[] newArray(int size) {
            return new OneThreeChoice[size];
        }
    }


}
