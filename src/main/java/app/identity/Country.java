/*
 * Holds a country's id and name so it can be written to an Android Parcel and rebuilt from one.
 */
package app.identity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A country as the search filters and the identity cards hold it: id and name.
 */
public class Country implements Parcelable {
    public static final Parcelable.Creator<Country> CREATOR = new Parcelable.Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel parcel) {
            Country country = new Country();
            // Reads in the same order writeToParcel writes, id then name. Changing one side
            // without the other mixes the fields up.
            country.id = parcel.readInt();
            country.name = parcel.readString();
            return country;
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    public int id;
    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(name);
    }

    @Override
    public String toString() {
        // Gives the name, so anything that prints the object shows it. It is null when no name was
        // set.
        return name;
    }
}
