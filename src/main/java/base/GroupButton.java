package base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A link button of an API object (GroupDonutDescription's button and about_button): parcelled with the description; its callers read no field.
 */
public final class GroupButton implements Parcelable {
    public static final Parcelable.Creator<GroupButton> CREATOR = new Parcelable.Creator<GroupButton>() {
        @Override
        public GroupButton createFromParcel(Parcel parcel) {
            return new GroupButton();
        }

        @Override
        public GroupButton[] newArray(int size) {
            return new GroupButton[size];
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
