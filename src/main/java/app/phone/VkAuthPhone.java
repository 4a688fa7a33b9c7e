/*
 * Parcelable value pairing a Country with a phoneWithoutCode string. writeTo writes the country,
 * then the string, and CREATOR reads them back in that order, so the two must change together.
 * equals and hashCode compare both fields.
 */
package app.phone;

import java.io.IOException;
import java.util.Objects;

import app.countries2.Country;
import kotlin.jvm.internal.Intrinsics;
import serialize.Parcel2;
import app.auth.session.ParcelUtils;

public final class VkAuthPhone extends Parcel2.Parcelable {
    public static final Parcel2.ParcelableCreator<VkAuthPhone> CREATOR = new Parcel2.ParcelableCreator<VkAuthPhone>() {
        @Override
        public VkAuthPhone create(Parcel2 s) {
            Intrinsics.checkNotNullParameter(s, "s");
            Country country = (Country) ParcelUtils.readParcelable(Country.class, s);
            String p = s.readString();
            // A null string read here throws, as does a null country at the constructor's checks.
            Intrinsics.checkNotNull(p);
            return new VkAuthPhone(country, p);
        }

        @Override
        public VkAuthPhone[] newArray(int size) {
            return new VkAuthPhone[size];
        }
    };
    public final Country country;

    /**
     * Not final; since hashCode uses it, change it only while the instance is not a key in a
     * hashed collection.
     */
    public String phoneWithoutCode;

    /**
     * Bit 1 of mask keeps the receiver's country and bit 2 keeps its phoneWithoutCode; e.g. mask 1
     * with a new phone string gives the old country and the new phone. A field whose bit is clear
     * must be passed non-null.
     */
    public static VkAuthPhone copy$default(VkAuthPhone vkAuthPhone, Country country, String phoneWithoutCode, int mask) {
        if ((mask & 1) != 0) {
            country = vkAuthPhone.country;
        }
        if ((mask & 2) != 0) {
            phoneWithoutCode = vkAuthPhone.phoneWithoutCode;
        }
        Objects.requireNonNull(vkAuthPhone);
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(phoneWithoutCode, "phoneWithoutCode");
        return new VkAuthPhone(country, phoneWithoutCode);
    }

    @Override
    public void writeTo(Parcel2 s) throws IOException {
        Intrinsics.checkNotNullParameter(s, "s");
        s.writeParcelable(this.country);
        s.writeString(this.phoneWithoutCode);
    }

    public int hashCode() {
        // The country hash times 31 plus the phone hash, so equal pairs hash alike.
        return (this.country.hashCode() * 31) + this.phoneWithoutCode.hashCode();
    }

    public String toString() {
        return "VkAuthPhone(country=" + this.country + ", phoneWithoutCode=" + this.phoneWithoutCode + ')';
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VkAuthPhone)) {
            return false;
        }
        VkAuthPhone vkAuthPhone = (VkAuthPhone) other;
        if (!Intrinsics.areEqual(this.country, vkAuthPhone.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneWithoutCode, vkAuthPhone.phoneWithoutCode)) {
            return false;
        }
        return true;
    }

    public VkAuthPhone(Country country, String phoneWithoutCode) {
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(phoneWithoutCode, "phoneWithoutCode");
        this.country = country;
        this.phoneWithoutCode = phoneWithoutCode;
    }
}
