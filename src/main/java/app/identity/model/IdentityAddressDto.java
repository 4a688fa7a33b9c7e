/*
 * Holds one address record. Gson annotations map each field to a JSON key, and a hand-written
 * Parcelable form lets Android components pass the record between them. The constructor rejects
 * null for the full address, label, postal code and specified address, while the id may be null.
 * writeToParcel and the nested creator must keep the same field order: two ints, full address, the
 * label's own inline encoding, postal code, specified address, then the optional id. equals,
 * hashCode and toString cover all seven fields.
 */
package app.identity.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.parcelize.Parcelize;

@Parcelize
public final class IdentityAddressDto implements Parcelable {
    @SerializedName("city_id")
    private final int cityId;
    @SerializedName("country_id")
    private final int countryId;
    @SerializedName("full_address")
    private final String fullAddress;
    @SerializedName("label")
    private final IdentityLabelDto label;
    @SerializedName("postal_code")
    private final String postalCode;
    @SerializedName("specified_address")
    private final String specifiedAddress;
    /**
     * Unlike the other fields this one may be null, and null stays distinct from every number both
     * in the parcel and in equals.
     */
    @SerializedName("id")
    private final Integer id;
    /**
     * Android finds this static field by name when rebuilding instances, and its read order must
     * mirror writeToParcel.
     */
    public static final Parcelable.Creator<IdentityAddressDto> CREATOR = new IdentityAddressDtoCreator();

    public final int getCityId() {
        return cityId;
    }

    public final int getCountryId() {
        return countryId;
    }

    public final String getFullAddress() {
        return fullAddress;
    }

    public final IdentityLabelDto getLabel() {
        return label;
    }

    public final String getPostalCode() {
        return postalCode;
    }

    public final String getSpecifiedAddress() {
        return specifiedAddress;
    }

    public final Integer getId() {
        return id;
    }

    public IdentityAddressDto(int cityId,
                              int countryId,
                              String fullAddress,
                              IdentityLabelDto label,
                              String postalCode,
                              String specifiedAddress,
                              Integer id) {
        Intrinsics.checkNotNullParameter(fullAddress, "fullAddress");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(postalCode, "postalCode");
        Intrinsics.checkNotNullParameter(specifiedAddress, "specifiedAddress");
        this.cityId = cityId;
        this.countryId = countryId;
        this.fullAddress = fullAddress;
        this.label = label;
        this.postalCode = postalCode;
        this.specifiedAddress = specifiedAddress;
        this.id = id;
    }

    /**
     * Returns 0 because none of the written fields carries a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.cityId);
        out.writeInt(this.countryId);
        out.writeString(this.fullAddress);
        // The label writes its own bytes inline into this same parcel, so they sit between
        // fullAddress and postalCode and must be read back at exactly that point.
        this.label.writeToParcel(out, flags);
        out.writeString(this.postalCode);
        out.writeString(this.specifiedAddress);
        // presence flag first, then the value itself
        if (this.id == null) {
            out.writeInt(0);
        } else {
            // For an id of 42 the parcel gets 1 then 42, while null writes only the single 0, so
            // the reader must check the flag before reading a value.
            out.writeInt(1);
            out.writeInt(this.id);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IdentityAddressDto)) {
            return false;
        }
        IdentityAddressDto other = (IdentityAddressDto) o;
        if (this.cityId != other.cityId) {
            return false;
        }
        if (this.countryId != other.countryId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullAddress, other.fullAddress)) {
            return false;
        }
        // Label equality depends on IdentityLabelDto's own equals.
        if (!Intrinsics.areEqual(this.label, other.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postalCode, other.postalCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.specifiedAddress, other.specifiedAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields fold in as result = (field + result) * 31, and overflow simply wraps. For
        // example, cityId 1 and countryId 2 give 31, then (2 + 31) * 31 = 1023. The id is added
        // last with no final multiply, and a null id adds 0.
        int result = this.cityId * 31;
        result = (this.countryId + result) * 31;
        result = (this.fullAddress.hashCode() + result) * 31;
        result = (this.label.hashCode() + result) * 31;
        result = (this.postalCode.hashCode() + result) * 31;
        result = (this.specifiedAddress.hashCode() + result) * 31;
        return result + (this.id == null ? 0 : this.id.hashCode());
    }

    @Override
    public String toString() {
        return "IdentityAddressDto(cityId=" + this.cityId
                + ", countryId=" + this.countryId
                + ", fullAddress=" + this.fullAddress
                + ", label=" + this.label
                + ", postalCode=" + this.postalCode
                + ", specifiedAddress=" + this.specifiedAddress
                + ", id=" + this.id + ")";
    }

    public static final class IdentityAddressDtoCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, which matches the write order. If the parcel
            // yields null for a required string, the constructor check throws. The last argument
            // reads the presence flag and reads a second int only when that flag is nonzero.
            return new IdentityAddressDto(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    IdentityLabelDto.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : parcel.readInt()
            );
        }

        /**
         * Gives the platform a typed array when it unparcels several instances at once.
         */
        public Object[] newArray(int size) {
            return new IdentityAddressDto[size];
        }
    }

}
