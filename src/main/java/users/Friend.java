package users;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A friend of the user as the API's group descriptions list them (GroupDonutDescription's friends): parcelled with the description; its callers read no field.
 */
public final class Friend implements Parcelable {
    public static final Parcelable.Creator<Friend> CREATOR = new Parcelable.Creator<Friend>() {
        @Override
        public Friend createFromParcel(Parcel parcel) {
            return new Friend();
        }

        @Override
        public Friend[] newArray(int size) {
            return new Friend[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
