/*
 * Carries one identity card as six nullable lists: phones, emails, addresses, countries, cities
 * and limits. Equality, hashing and toString are built from those lists. writeToParcel and the
 * nested creator must agree on one fixed order of the lists. Each list is preceded by a flag,
 * where 0 stands for a null list. A nonzero flag is followed by the size and then the elements.
 * The three identity DTO lists move their elements through each element's own writeToParcel and
 * CREATOR. Countries and cities go through writeParcelable on the way out and
 * ParcelLists.addParcelable on the way in. Reordering any block on one side without the other
 * misreads every list after it.
 */
package app.identity.model;

import android.os.Parcel;
import android.os.Parcelable;

import account.BooleanTextHelper2;

import app.font.Intrinsics;

import util.ParcelListWriter;

import readers.ParcelListReader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import geo.CityDto;
import geo.CountryDto;

import lists.ParcelLists;

import kotlinx.parcelize.Parcelize;

import json.SerializedName;

@Parcelize
public final class IdentityGetCardResponseDto implements Parcelable {

    public static final Parcelable.Creator<IdentityGetCardResponseDto> CREATOR = new IdentityGetCardResponseDtoCreator();

    @SerializedName("addresses")
    private final List<IdentityAddressDto> addresses;

    @SerializedName("cities")
    private final List<CityDto> cities;

    @SerializedName("countries")
    private final List<CountryDto> countries;

    @SerializedName("emails")
    private final List<IdentityEmailDto> emails;

    @SerializedName("limits")
    private final List<IdentityLimitDto> limits;

    @SerializedName("phones")
    private final List<IdentityPhoneDto> phones;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order here must match the read order in createFromParcel: phones, emails,
        // addresses, countries, cities, limits.
        List<IdentityPhoneDto> list = this.phones;
        if (list == null) {
            // A lone 0 marks a null list. An empty list is not null, so it takes the other branch
            // and is read back as an empty list.
            parcel.writeInt(0);
        } else {
            // The reader expects a nonzero flag and then the size before the elements. This call
            // has to produce that pair and then hand back an iterator over the list.
            Iterator itWrite = ParcelListWriter.write(parcel, 1, list);
            while (itWrite.hasNext()) {
                ((IdentityPhoneDto) itWrite.next()).writeToParcel(parcel, flags);
            }
        }
        List<IdentityEmailDto> list2 = this.emails;
        if (list2 == null) {
            parcel.writeInt(0);
        } else {
            Iterator itWrite2 = ParcelListWriter.write(parcel, 1, list2);
            while (itWrite2.hasNext()) {
                ((IdentityEmailDto) itWrite2.next()).writeToParcel(parcel, flags);
            }
        }
        List<IdentityAddressDto> list3 = this.addresses;
        if (list3 == null) {
            parcel.writeInt(0);
        } else {
            Iterator itWrite3 = ParcelListWriter.write(parcel, 1, list3);
            while (itWrite3.hasNext()) {
                ((IdentityAddressDto) itWrite3.next()).writeToParcel(parcel, flags);
            }
        }
        List<CountryDto> list4 = this.countries;
        if (list4 == null) {
            parcel.writeInt(0);
        } else {
            Iterator itWrite4 = ParcelListWriter.write(parcel, 1, list4);
            while (itWrite4.hasNext()) {
                // Country and city elements go through writeParcelable instead of a direct
                // writeToParcel. The reader therefore uses ParcelLists.addParcelable for these two
                // lists rather than a CREATOR.
                parcel.writeParcelable((Parcelable) itWrite4.next(), flags);
            }
        }
        List<CityDto> list5 = this.cities;
        if (list5 == null) {
            parcel.writeInt(0);
        } else {
            Iterator itWrite5 = ParcelListWriter.write(parcel, 1, list5);
            while (itWrite5.hasNext()) {
                parcel.writeParcelable((Parcelable) itWrite5.next(), flags);
            }
        }
        List<IdentityLimitDto> list6 = this.limits;
        if (list6 == null) {
            parcel.writeInt(0);
            // Limits is the last block, so a null limits list ends the method right after its
            // flag.
            return;
        }
        Iterator itWrite6 = ParcelListWriter.write(parcel, 1, list6);
        while (itWrite6.hasNext()) {
            ((IdentityLimitDto) itWrite6.next()).writeToParcel(parcel, flags);
        }
    }

    /**
     * The constructor checks none of its lists, so any of the six may be null. Callers of the
     * getters must allow for that.
     */
    public IdentityGetCardResponseDto(List<IdentityPhoneDto> phones, List<IdentityEmailDto> emails, List<IdentityAddressDto> list, List<CountryDto> list2, List<CityDto> list3, List<IdentityLimitDto> list4) {
        this.phones = phones;
        this.emails = emails;
        this.addresses = list;
        this.countries = list2;
        this.cities = list3;
        this.limits = list4;
    }

    public IdentityGetCardResponseDto() {
        // Every list here is null, so writing such an instance to a Parcel produces just six zero
        // flags.
        this(null, null, null, null, null, null);
    }

    public final List<IdentityAddressDto> getAddresses() {
        return this.addresses;
    }

    public final List<CityDto> getCities() {
        return this.cities;
    }

    public final List<CountryDto> getCountries() {
        return this.countries;
    }

    public final List<IdentityEmailDto> getEmails() {
        return this.emails;
    }

    public final List<IdentityLimitDto> getLimits() {
        return this.limits;
    }

    public final List<IdentityPhoneDto> getPhones() {
        return this.phones;
    }

    public String toString() {
        List<IdentityPhoneDto> list = this.phones;
        List<IdentityEmailDto> list2 = this.emails;
        List<IdentityAddressDto> list3 = this.addresses;
        List<CountryDto> list4 = this.countries;
        List<CityDto> list5 = this.cities;
        List<IdentityLimitDto> list6 = this.limits;
        StringBuilder sb = new StringBuilder();
        sb.append("IdentityGetCardResponseDto(phones=");
        sb.append(list);
        sb.append(", emails=");
        sb.append(list2);
        sb.append(", addresses=");
        // BooleanTextHelper2 receives addresses, countries and the labels that sit between them and
        // cities.
        BooleanTextHelper2.append(sb, list3, ", countries=", list4, ", cities=");
        sb.append(list5);
        sb.append(", limits=");
        sb.append(list6);
        sb.append(")");
        return sb.toString();
    }

    public int hashCode() {
        List<IdentityPhoneDto> list = this.phones;
        // Standard 31-multiplier chaining in field order, with a null list counting as 0. An
        // instance with all six lists null hashes to 0.
        int iHashCode = (list == null ? 0 : list.hashCode()) * 31;
        List<IdentityEmailDto> list2 = this.emails;
        int iHashCode2 = (iHashCode + (list2 == null ? 0 : list2.hashCode())) * 31;
        List<IdentityAddressDto> list3 = this.addresses;
        int iHashCode3 = (iHashCode2 + (list3 == null ? 0 : list3.hashCode())) * 31;
        List<CountryDto> list4 = this.countries;
        int iHashCode4 = (iHashCode3 + (list4 == null ? 0 : list4.hashCode())) * 31;
        List<CityDto> list5 = this.cities;
        int iHashCode5 = (iHashCode4 + (list5 == null ? 0 : list5.hashCode())) * 31;
        List<IdentityLimitDto> list6 = this.limits;
        return iHashCode5 + (list6 != null ? list6.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdentityGetCardResponseDto)) {
            return false;
        }
        IdentityGetCardResponseDto identityGetCardResponseDto = (IdentityGetCardResponseDto) other;
        // Compares the same six lists that hashCode mixes, so equal instances always produce equal
        // hash codes.
        return Intrinsics.areEqual(this.phones, identityGetCardResponseDto.phones) && Intrinsics.areEqual(this.emails, identityGetCardResponseDto.emails) && Intrinsics.areEqual(this.addresses, identityGetCardResponseDto.addresses) && Intrinsics.areEqual(this.countries, identityGetCardResponseDto.countries) && Intrinsics.areEqual(this.cities, identityGetCardResponseDto.cities) && Intrinsics.areEqual(this.limits, identityGetCardResponseDto.limits);
    }

    public static final class IdentityGetCardResponseDtoCreator implements Parcelable.Creator<IdentityGetCardResponseDto> {
        @Override // android.os.Parcelable.Creator
        public IdentityGetCardResponseDto createFromParcel(Parcel parcel) {
            // Each list is preceded by a flag; 0 means the list is null.
            ArrayList<IdentityPhoneDto> phones = null;
            if (parcel.readInt() != 0) {
                // The size is read only after a nonzero flag, matching what the writer puts after
                // its flag.
                int size = parcel.readInt();
                phones = new ArrayList<>(size);
                int index = 0;
                // The loop relies on addFromParcel returning the advanced index. With size 0 the
                // body never runs, and the result is an empty list rather than null.
                while (index != size) {
                    index = ParcelListReader.addFromParcel(IdentityPhoneDto.CREATOR, parcel, phones, index, 1);
                }
            }
            ArrayList<IdentityEmailDto> emails = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                emails = new ArrayList<>(size);
                int index = 0;
                while (index != size) {
                    index = ParcelListReader.addFromParcel(IdentityEmailDto.CREATOR, parcel, emails, index, 1);
                }
            }
            ArrayList<IdentityAddressDto> addresses = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                addresses = new ArrayList<>(size);
                int index = 0;
                while (index != size) {
                    index = ParcelListReader.addFromParcel(IdentityAddressDto.CREATOR, parcel, addresses, index, 1);
                }
            }
            ArrayList<CountryDto> countries = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                countries = new ArrayList<>(size);
                int index = 0;
                while (index != size) {
                    // The reading counterpart of writeParcelable for countries; cities below is
                    // handled the same way.
                    index = ParcelLists.addParcelable(IdentityGetCardResponseDto.class, parcel, countries, index, 1);
                }
            }
            ArrayList<CityDto> cities = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                cities = new ArrayList<>(size);
                int index = 0;
                while (index != size) {
                    index = ParcelLists.addParcelable(IdentityGetCardResponseDto.class, parcel, cities, index, 1);
                }
            }
            ArrayList<IdentityLimitDto> limits = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                limits = new ArrayList<>(size);
                int index = 0;
                while (index != size) {
                    index = ParcelListReader.addFromParcel(IdentityLimitDto.CREATOR, parcel, limits, index, 1);
                }
            }
            // The arguments follow the constructor's parameter order, which is also the parcel
            // order.
            return new IdentityGetCardResponseDto(phones, emails, addresses, countries, cities, limits);
        }

        @Override // android.os.Parcelable.Creator
        public IdentityGetCardResponseDto[] newArray(int size) {
            return new IdentityGetCardResponseDto[size];
        }
    }
}
