/*
 * Carries one community's id, name and photo address across a Parcel so it can travel in intents
 * or saved state. writeToParcel and CREATOR must keep the same order (a long, then two strings),
 * or a read would swap the values.
 */
package community;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A community as the pickers show it: its id (handed back as "picked_group_id"), name and photo
 * address.
 */
public final class CommunityGroup implements Parcelable {
    public final long id;
    public final String name;
    public final String photo;

    public CommunityGroup(long id, String name, String photo) {
        this.id = id;
        this.name = name;
        this.photo = photo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(photo);
    }

    public static final Creator<CommunityGroup> CREATOR = new Creator<CommunityGroup>() {
        @Override
        public CommunityGroup createFromParcel(Parcel source) {
            // Reads back in the order writeToParcel wrote: id, name, photo. A name or photo
            // written as null comes back null.
            return new CommunityGroup(source.readLong(), source.readString(), source.readString());
        }

        @Override
        public CommunityGroup[] newArray(int size) {
            return new CommunityGroup[size];
        }
    };
}
