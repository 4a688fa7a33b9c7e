/*
 * Carries one answer option, an int id and its text, between screens as a Parcelable and from JSON
 * through SerializedName; two options are equal when both id and text match.
 */
package question;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import annotations.SerializedName;

/**
 * One answer a checkboxes or selection question offers: its id and its text.
 */
public final class Variant implements Parcelable {
    public static final Parcelable.Creator<Variant> CREATOR = new Parcelable.Creator<Variant>() {
        @Override
        public Variant createFromParcel(Parcel parcel) {
            // Reads the fields back in the order writeToParcel writes them, int then string;
            // changing one order without the other breaks the rebuilt option.
            return new Variant(parcel.readInt(), parcel.readString());
        }

        @Override
        public Variant[] newArray(int size) {
            return new Variant[size];
        }
    };

    @SerializedName("id")
    public final int id;

    @SerializedName("text")
    public final String text;

    public Variant(int id, String text) {
        this.id = id;
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Variant && id == ((Variant) other).id && Objects.equals(text, ((Variant) other).text);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal options hash alike; a null text
        // counts as 0, so id 2 with null text gives 62.
        return 31 * id + Objects.hashCode(text);
    }
}
