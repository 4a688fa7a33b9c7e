/*
 * Holds a city's id and title. Gson fills them from the keys named in SerializedName, and the
 * object travels between Android components as a Parcel.
 */
package geo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A city of the identity card response ("cities"): its id and title.
 */
public final class CityDto implements Parcelable {
    @SerializedName("id")
    private final int id;
    @SerializedName("title")
    private final String title;

    public CityDto(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order, int id then string title, must match the read order in
        // createFromParcel, or restored cities get shifted fields.
        parcel.writeInt(id);
        parcel.writeString(title);
    }

    public static final Creator<CityDto> CREATOR = new Creator<CityDto>() {
        @Override
        public CityDto createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so readInt runs before readString, as
            // written.
            return new CityDto(parcel.readInt(), parcel.readString());
        }

        @Override
        public CityDto[] newArray(int size) {
            return new CityDto[size];
        }
    };
}
