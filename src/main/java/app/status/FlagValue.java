package app.status;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A yes/no answer of an API method ({"response": 1} or 0); AuthConverter maps YES to true. DTOs
 * (AppDto) carry it in parcels by its name.
 */
public enum FlagValue implements Parcelable {
    @SerializedName("0") NO,
    @SerializedName("1") YES;

    public static final Parcelable.Creator<FlagValue> CREATOR = new Parcelable.Creator<FlagValue>() {
        @Override
        public FlagValue createFromParcel(Parcel parcel) {
            return FlagValue.valueOf(parcel.readString());
        }

        @Override
        public FlagValue[] newArray(int size) {
            return new FlagValue[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name());
    }
}
