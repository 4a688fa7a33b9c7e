/*
 * Describes one phone entry: a required label, a required number and an optional id. The label's
 * fields are written inline, followed by the number and then a null-flagged id. The nested creator
 * reads them back by calling the label's creator first, then the number, then the flag and id.
 * Equality and hashing cover all three fields.
 */
package app.identity.model;

import android.os.Parcel;
import android.os.Parcelable;

import util.HashCombiner;

import app.apps.dto.StringAppender;

import app.font.Intrinsics;

import parcels.IntParcelHelper;

import kotlinx.parcelize.Parcelize;

import json.SerializedName;

@Parcelize
public final class IdentityPhoneDto implements Parcelable {

    public static final Parcelable.Creator<IdentityPhoneDto> CREATOR = new IdentityPhoneDtoCreator();

    @SerializedName("id")
    private final Integer id;

    @SerializedName("label")
    private final IdentityLabelDto label;

    @SerializedName("number")
    private final String number;

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The label is written inline, with no class information, so the reader must call
        // IdentityLabelDto.CREATOR directly rather than readParcelable. The label also has to come
        // first, because its fields precede the number.
        this.label.writeToParcel(parcel, flags);
        parcel.writeString(this.number);
        Integer num = this.id;
        if (num == null) {
            parcel.writeInt(0);
        } else {
            // As with the label's id, a nonzero flag must precede the value for createFromParcel
            // to read it back.
            IntParcelHelper.writeNullableInt(parcel, 1, num);
        }
    }

    public IdentityPhoneDto(IdentityLabelDto identityLabelDto, String str, Integer num) {
        Intrinsics.checkNotNullParameter(identityLabelDto, "label");
        Intrinsics.checkNotNullParameter(str, "number");
        this.label = identityLabelDto;
        this.number = str;
        this.id = num;
    }

    public final Integer getId() {
        return this.id;
    }

    public final IdentityLabelDto getLabel() {
        return this.label;
    }

    public final String getNumber() {
        return this.number;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String toString() {
        IdentityLabelDto identityLabelDto = this.label;
        String str = this.number;
        Integer num = this.id;
        return StringAppender.finish(new StringBuilder().append("IdentityPhoneDto(label=").append(identityLabelDto).append(", number=").append(str).append(", id="), num, ")");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdentityPhoneDto)) {
            return false;
        }
        IdentityPhoneDto identityPhoneDto = (IdentityPhoneDto) other;
        return Intrinsics.areEqual(this.label, identityPhoneDto.label) && Intrinsics.areEqual(this.number, identityPhoneDto.number) && Intrinsics.areEqual(this.id, identityPhoneDto.id);
    }

    public int hashCode() {
        // The label's hash is multiplied by 31 and folded together with the number. The id is then
        // added, with a null id contributing 0.
        int iA2 = HashCombiner.combine(this.number, this.label.hashCode() * 31, 31);
        Integer num = this.id;
        return iA2 + (num == null ? 0 : num.hashCode());
    }

    public static final class IdentityPhoneDtoCreator implements Parcelable.Creator<IdentityPhoneDto> {
        @Override // android.os.Parcelable.Creator
        public IdentityPhoneDto createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right: label fields first, then number, then id flag
            // and value. This mirrors writeToParcel exactly.
            return new IdentityPhoneDto(IdentityLabelDto.CREATOR.createFromParcel(parcel), parcel.readString(),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
        }

        @Override // android.os.Parcelable.Creator
        public IdentityPhoneDto[] newArray(int size) {
            return new IdentityPhoneDto[size];
        }
    }
}
