/*
 * Holds a country's id and name. Gson reads them under the SerializedName keys, and Parcelable
 * lets the object cross between Android components.
 */
package geo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A country of the identity card response ("countries"): its id and name.
 */
public final class CountryDto implements Parcelable {
    @SerializedName("id")
    private final int id;
    @SerializedName("name")
    private final String name;

    public CountryDto(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fields go out as int id then string name; createFromParcel must read them back in
        // exactly this order.
        parcel.writeInt(id);
        parcel.writeString(name);
    }

    public static final Creator<CountryDto> CREATOR = new Creator<CountryDto>() {
        @Override
        public CountryDto createFromParcel(Parcel parcel) {
            // Left-to-right argument evaluation makes readInt consume the id before readString
            // takes the name.
            return new CountryDto(parcel.readInt(), parcel.readString());
        }

        @Override
        public CountryDto[] newArray(int size) {
            return new CountryDto[size];
        }
    };
}
