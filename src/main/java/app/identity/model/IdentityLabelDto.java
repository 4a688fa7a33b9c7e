/*
 * Holds a label made of a required name and an optional numeric id. The object is written to a
 * Parcel as the name followed by a null-flagged id. The nested creator reads those fields back in
 * the same sequence.
 */
package app.identity.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.font.Intrinsics;

import parcels.IntParcelHelper;

import kotlinx.parcelize.Parcelize;

import json.SerializedName;

@Parcelize
public final class IdentityLabelDto implements Parcelable {

    public static final Parcelable.Creator<IdentityLabelDto> CREATOR = new IdentityLabelDtoCreator();

    @SerializedName("name")
    private final String name;

    @SerializedName("id")
    private final Integer id;

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        Integer num = this.id;
        if (num == null) {
            parcel.writeInt(0);
        } else {
            // The reader treats any nonzero flag as "id present" and then reads the int value.
            // This call has to write a nonzero flag ahead of the number.
            IntParcelHelper.writeNullableInt(parcel, 1, num);
        }
    }

    public IdentityLabelDto(String str, Integer num) {
        // Only name goes through checkNotNullParameter, while id may be null. hashCode depends on
        // this, since it calls name.hashCode() without a null test.
        Intrinsics.checkNotNullParameter(str, "name");
        this.name = str;
        this.id = num;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String toString() {
        return "IdentityLabelDto(name=" + this.name + ", id=" + this.id + ")";
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdentityLabelDto)) {
            return false;
        }
        IdentityLabelDto identityLabelDto = (IdentityLabelDto) other;
        return Intrinsics.areEqual(this.name, identityLabelDto.name) && Intrinsics.areEqual(this.id, identityLabelDto.id);
    }

    public int hashCode() {
        int iHashCode = this.name.hashCode() * 31;
        Integer num = this.id;
        // A null id adds 0, so a label with name "a" and no id hashes to "a".hashCode() * 31.
        return iHashCode + (num == null ? 0 : num.hashCode());
    }

    public static final class IdentityLabelDtoCreator implements Parcelable.Creator<IdentityLabelDto> {
        @Override // android.os.Parcelable.Creator
        public IdentityLabelDto createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the name is read before the id flag,
            // matching the write order. For an id of 7, a nonzero flag is consumed first, then 7.
            return new IdentityLabelDto(parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
        }

        @Override // android.os.Parcelable.Creator
        public IdentityLabelDto[] newArray(int size) {
            return new IdentityLabelDto[size];
        }
    }
}
