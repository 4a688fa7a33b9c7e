package app.identity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city as the city pickers and the identity cards show it: id, title, its region and area, and
 * whether it is listed in bold (important cities head the picker).
 */
public class City implements Parcelable {
    public static final Parcelable.Creator<City> CREATOR = new Parcelable.Creator<City>() {
        @Override
        public City createFromParcel(Parcel parcel) {
            City city = new City();
            city.id = parcel.readInt();
            city.title = parcel.readString();
            city.area = parcel.readString();
            city.region = parcel.readString();
            city.bold = parcel.readInt() != 0;
            city.important = parcel.readInt() != 0;
            return city;
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };

    public int id;
    public String title;
    public String area;
    public String region;
    public boolean bold;
    public boolean important;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeString(area);
        parcel.writeString(region);
        parcel.writeInt(bold ? 1 : 0);
        parcel.writeInt(important ? 1 : 0);
    }

    @Override
    public String toString() {
        return title;
    }
}
