/*
 * Defines a three-constant enum mapped by Gson from the JSON strings "1", "2" and "3", with each
 * constant carrying the matching int. It parcels by constant name and is rebuilt with valueOf, so
 * the names form the parcel format, and a rename breaks reading parcels written under the old
 * name.
 */
package app.identity.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.parcelize.Parcelize;

@Parcelize
public enum TripleChoice implements Parcelable {
    /**
     * The string in each annotation matches the int passed to the constructor, and the two must be
     * kept in step by hand.
     */
    @SerializedName("1") ONE_(1),
    @SerializedName("2") TWO_(2),
    @SerializedName("3") THREE_(3);

    private final int value;
    public static final Parcelable.Creator<TripleChoice> CREATOR = new TripleChoiceCreator();

    public final int getValue() {
        return value;
    }

    private TripleChoice(int value) {
        this.value = value;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The name goes into the parcel, for example TWO_ rather than 2, so the constants' order
        // does not matter.
        out.writeString(this.name());
    }

    public static final class TripleChoiceCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // valueOf throws for a null string or for any name other than the three constants.
            return TripleChoice.valueOf(parcel.readString());
        }

        public Object[] newArray(int size) {
            return new TripleChoice[size];
        }
    }


}
