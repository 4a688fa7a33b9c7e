/*
 * Carries one picker country between screens as a Parcelable: writeToParcel and CREATOR move the
 * four fields in one fixed order, and equals and hashCode both use all four, so countries that are
 * equal also hash alike.
 */
package app.countries2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A country of the phone-number picker: its id, phone code (without "+"), ISO code and display
 * name. The list is read from the countries_LANG.txt asset by CountryLoader.
 */
public final class Country implements Parcelable {

    /** Used when the loaded list has no "RU" entry. */
    public static final Country DEFAULT = new Country(7, "7", "RU", "Russia");

    /**
     * Reads the fields in writeToParcel's order: id, then phone code, ISO code and name; all three
     * strings use readString, so a changed write order would swap them without error.
     */
    public static final Parcelable.Creator<Country> CREATOR = new Parcelable.Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel parcel) {
            return new Country(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    public final int id;
    public final String phoneCode;
    public final String code;
    public final String name;

    public Country(int id, String phoneCode, String code, String name) {
        this.id = id;
        this.phoneCode = phoneCode;
        this.code = code;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(phoneCode);
        parcel.writeString(code);
        parcel.writeString(name);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Country)) {
            return false;
        }
        Country country = (Country) other;
        // Strings are compared by value, so a Country read back from a parcel equals the one that
        // was written.
        return id == country.id && phoneCode.equals(country.phoneCode) && code.equals(country.code) && name.equals(country.name);
    }

    @Override
    public int hashCode() {
        // Folds the fields with the multiplier 31; for DEFAULT the first step gives 7 * 31 +
        // "7".hashCode() = 217 + 55 = 272, and the later steps go on from there.
        return ((id * 31 + phoneCode.hashCode()) * 31 + code.hashCode()) * 31 + name.hashCode();
    }

    @Override
    public String toString() {
        return "Country(id=" + id + ", phoneCode=" + phoneCode + ", code=" + code + ", name=" + name + ')';
    }
}
