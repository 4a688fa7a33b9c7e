package donut;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One donut statistic of a group (GroupDonutDescription.Disabled's statistics): parcelled with the description; its callers read no field.
 */
public final class EmptySet implements Parcelable {
    public static final Parcelable.Creator<EmptySet> CREATOR = new Parcelable.Creator<EmptySet>() {
        @Override
        public EmptySet createFromParcel(Parcel parcel) {
            return new EmptySet();
        }

        @Override
        public EmptySet[] newArray(int size) {
            return new EmptySet[size];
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
