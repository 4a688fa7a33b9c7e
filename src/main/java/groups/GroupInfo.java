/*
 * Carries one community's id, name, photo and closed flag between Android components as a Parcel.
 * The public CREATOR field is what Android looks up to rebuild it.
 */
package groups;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A community as the groups API returns it: id, name, 100px photo and the is_closed flag.
 */
public final class GroupInfo implements Parcelable {
    public static final Creator CREATOR = new Creator();

    public final long groupId;
    public final String name;
    public final String photo;
    /**
     * Kept as the int the API sends rather than a boolean, and parcelled as an int.
     */
    public final int isClosed;

    public GroupInfo(long groupId, String name, String photo, int isClosed) {
        this.groupId = groupId;
        this.name = name;
        this.photo = photo;
        this.isClosed = isClosed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order long, string, string, int must match createFromParcel's reads exactly.
        parcel.writeLong(groupId);
        parcel.writeString(name);
        parcel.writeString(photo);
        parcel.writeInt(isClosed);
    }

    /**
     * The nested class is itself named Creator, so the Android interface has to be written as
     * Parcelable.Creator here.
     */
    public static final class Creator implements Parcelable.Creator<GroupInfo> {
        @Override
        public GroupInfo createFromParcel(Parcel parcel) {
            return new GroupInfo(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override
        public GroupInfo[] newArray(int size) {
            return new GroupInfo[size];
        }
    }
}
